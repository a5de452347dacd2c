/*
 * Builds G90NetworkErrorViewModel from one PropertyRepository. get() resolves the stored provider
 * and passes the result to newInstance, which calls the constructor. create builds the factory
 * from that provider.
 */
package jp.co.sellalix.netcvs.customer.feature.error;

import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository;

import javax.inject.Provider;

public final class G90NetworkErrorViewModel_Factory implements Provider<G90NetworkErrorViewModel> {
  private final Provider<PropertyRepository> propertyRepositoryProvider;

  public G90NetworkErrorViewModel_Factory(
      Provider<PropertyRepository> propertyRepositoryProvider) {
    this.propertyRepositoryProvider = propertyRepositoryProvider;
  }

  /**
   * Resolves the provider on every call, so each call builds a separate view model.
   */
  @Override
  public G90NetworkErrorViewModel get() {
    return newInstance(propertyRepositoryProvider.get());
  }

  public static G90NetworkErrorViewModel_Factory create(
      Provider<PropertyRepository> propertyRepositoryProvider) {
    return new G90NetworkErrorViewModel_Factory(propertyRepositoryProvider);
  }

  public static G90NetworkErrorViewModel newInstance(PropertyRepository propertyRepository) {
    return new G90NetworkErrorViewModel(propertyRepository);
  }
}
