/*
 * Produces G95NetworkErrorViewModel from a single PropertyRepository. get() resolves the stored
 * provider and forwards the result to newInstance. create builds a new factory around that
 * provider.
 */
package jp.co.sellalix.netcvs.customer.feature.error;

import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository;

import javax.inject.Provider;

public final class G95NetworkErrorViewModel_Factory implements Provider<G95NetworkErrorViewModel> {
  private final Provider<PropertyRepository> propertyRepositoryProvider;

  public G95NetworkErrorViewModel_Factory(
      Provider<PropertyRepository> propertyRepositoryProvider) {
    this.propertyRepositoryProvider = propertyRepositoryProvider;
  }

  /**
   * Each call asks the provider again and builds a fresh view model; nothing is cached here.
   */
  @Override
  public G95NetworkErrorViewModel get() {
    return newInstance(propertyRepositoryProvider.get());
  }

  public static G95NetworkErrorViewModel_Factory create(
      Provider<PropertyRepository> propertyRepositoryProvider) {
    return new G95NetworkErrorViewModel_Factory(propertyRepositoryProvider);
  }

  public static G95NetworkErrorViewModel newInstance(PropertyRepository propertyRepository) {
    return new G95NetworkErrorViewModel(propertyRepository);
  }
}
