/*
 * Creates G94AppLinkErrorViewModel from a PropertyRepository provider. get() resolves the provider
 * and hands the repository to newInstance, which calls the constructor. create wraps the
 * constructor.
 */
package jp.co.sellalix.netcvs.customer.feature.error;

import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository;

import javax.inject.Provider;

public final class G94AppLinkErrorViewModel_Factory implements Provider<G94AppLinkErrorViewModel> {
  private final Provider<PropertyRepository> propertyRepositoryProvider;

  public G94AppLinkErrorViewModel_Factory(
      Provider<PropertyRepository> propertyRepositoryProvider) {
    this.propertyRepositoryProvider = propertyRepositoryProvider;
  }

  /**
   * The provider is resolved each time, so every call yields a new view model instance.
   */
  @Override
  public G94AppLinkErrorViewModel get() {
    return newInstance(propertyRepositoryProvider.get());
  }

  public static G94AppLinkErrorViewModel_Factory create(
      Provider<PropertyRepository> propertyRepositoryProvider) {
    return new G94AppLinkErrorViewModel_Factory(propertyRepositoryProvider);
  }

  public static G94AppLinkErrorViewModel newInstance(PropertyRepository propertyRepository) {
    return new G94AppLinkErrorViewModel(propertyRepository);
  }
}
