/*
 * Fills the notification and property repository fields of a FirebaseMessagingService from two
 * providers. The providers are stored at construction, and injectMembers asks each one for a value
 * at the moment it runs. It then hands those values to the static setters, which assign the fields
 * directly, so those fields must be reachable from this package. The static create and setter
 * methods also let other wiring code use them without holding an injector instance.
 */
package jp.co.sellalix.netcvs.customer.app.service;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.sellalix.netcvs.customer.core.domain.repository.NotificationRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository;

public final class FirebaseMessagingService_MembersInjector implements MembersInjector<FirebaseMessagingService> {
  private final Provider<NotificationRepository> repositoryProvider;

  private final Provider<PropertyRepository> propertyRepoProvider;

  public FirebaseMessagingService_MembersInjector(
      Provider<NotificationRepository> repositoryProvider,
      Provider<PropertyRepository> propertyRepoProvider) {
    this.repositoryProvider = repositoryProvider;
    this.propertyRepoProvider = propertyRepoProvider;
  }

  public static MembersInjector<FirebaseMessagingService> create(
      Provider<NotificationRepository> repositoryProvider,
      Provider<PropertyRepository> propertyRepoProvider) {
    return new FirebaseMessagingService_MembersInjector(repositoryProvider, propertyRepoProvider);
  }

  public void injectMembers(FirebaseMessagingService instance) {
    // get() is called on every injection, so whether instances are shared depends on the provider
    // behind it.
    injectRepository(instance, repositoryProvider.get());
    injectPropertyRepo(instance, propertyRepoProvider.get());
  }

  public static void injectRepository(FirebaseMessagingService instance,
      NotificationRepository repository) {
    instance.repository = repository;
  }

  public static void injectPropertyRepo(FirebaseMessagingService instance,
      PropertyRepository propertyRepo) {
    instance.propertyRepo = propertyRepo;
  }
}
