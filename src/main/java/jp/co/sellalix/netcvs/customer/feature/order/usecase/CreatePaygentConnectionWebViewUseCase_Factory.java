/*
 * Builds CreatePaygentConnectionWebViewUseCase instances for Dagger from a stored
 * PropertyRepository provider. create wraps a provider in a new factory, and newInstance is the
 * single constructor call that both get and callers with a repository in hand go through.
 */
package jp.co.sellalix.netcvs.customer.feature.order.usecase;

import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreatePaygentConnectionWebViewUseCase_Factory
    implements Factory<CreatePaygentConnectionWebViewUseCase> {
  private final Provider<PropertyRepository> propertyRepositoryProvider;

  public CreatePaygentConnectionWebViewUseCase_Factory(
      Provider<PropertyRepository> propertyRepositoryProvider) {
    this.propertyRepositoryProvider = propertyRepositoryProvider;
  }

  public static CreatePaygentConnectionWebViewUseCase_Factory create(
      Provider<PropertyRepository> propertyRepositoryProvider) {
    return new CreatePaygentConnectionWebViewUseCase_Factory(propertyRepositoryProvider);
  }

  public static CreatePaygentConnectionWebViewUseCase newInstance(
      PropertyRepository propertyRepository) {
    return new CreatePaygentConnectionWebViewUseCase(propertyRepository);
  }

  @Override
  public CreatePaygentConnectionWebViewUseCase get() {
    // Nothing is cached here: each get asks the provider again and builds a fresh use case, so
    // repository sharing depends only on the provider's own scope.
    return newInstance(propertyRepositoryProvider.get());
  }
}
