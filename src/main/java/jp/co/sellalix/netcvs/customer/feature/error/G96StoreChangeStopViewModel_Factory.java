/*
 * Builds G96StoreChangeStopViewModel from one PropertyRepository provider. get() resolves the
 * provider and passes the repository to newInstance, which calls the constructor. create makes a
 * new factory around that provider.
 */
package jp.co.sellalix.netcvs.customer.feature.error;

import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository;

import javax.inject.Provider;

public final class G96StoreChangeStopViewModel_Factory implements Provider<G96StoreChangeStopViewModel> {
  private final Provider<PropertyRepository> propertyRepositoryProvider;

  public G96StoreChangeStopViewModel_Factory(
      Provider<PropertyRepository> propertyRepositoryProvider) {
    this.propertyRepositoryProvider = propertyRepositoryProvider;
  }

  /**
   * A new view model is built on each call, using whatever the provider returns at that moment.
   */
  @Override
  public G96StoreChangeStopViewModel get() {
    return newInstance(propertyRepositoryProvider.get());
  }

  public static G96StoreChangeStopViewModel_Factory create(
      Provider<PropertyRepository> propertyRepositoryProvider) {
    return new G96StoreChangeStopViewModel_Factory(propertyRepositoryProvider);
  }

  public static G96StoreChangeStopViewModel newInstance(PropertyRepository propertyRepository) {
    return new G96StoreChangeStopViewModel(propertyRepository);
  }
}
