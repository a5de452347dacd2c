/*
 * Creates G97ForceUpdateViewModel from a PropertyRepository provider. get() resolves the provider
 * and gives the repository to newInstance, which calls the constructor. create builds the factory
 * from that provider.
 */
package jp.co.sellalix.netcvs.customer.feature.error;

import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository;

import javax.inject.Provider;

public final class G97ForceUpdateViewModel_Factory implements Provider<G97ForceUpdateViewModel> {
  private final Provider<PropertyRepository> propertyRepositoryProvider;

  public G97ForceUpdateViewModel_Factory(Provider<PropertyRepository> propertyRepositoryProvider) {
    this.propertyRepositoryProvider = propertyRepositoryProvider;
  }

  /**
   * Resolves the provider per call, so repeated calls return different view model instances.
   */
  @Override
  public G97ForceUpdateViewModel get() {
    return newInstance(propertyRepositoryProvider.get());
  }

  public static G97ForceUpdateViewModel_Factory create(
      Provider<PropertyRepository> propertyRepositoryProvider) {
    return new G97ForceUpdateViewModel_Factory(propertyRepositoryProvider);
  }

  public static G97ForceUpdateViewModel newInstance(PropertyRepository propertyRepository) {
    return new G97ForceUpdateViewModel(propertyRepository);
  }
}
