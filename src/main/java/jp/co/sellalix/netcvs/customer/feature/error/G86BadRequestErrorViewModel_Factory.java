/*
 * Builds G86BadRequestErrorViewModel instances from a single PropertyRepository provider. Each get
 * resolves that provider again and passes the result to newInstance, so every call returns a new
 * view model.
 */
package jp.co.sellalix.netcvs.customer.feature.error;

import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository;

import javax.inject.Provider;

public final class G86BadRequestErrorViewModel_Factory implements Provider<G86BadRequestErrorViewModel> {
  private final Provider<PropertyRepository> propertyRepositoryProvider;

  public G86BadRequestErrorViewModel_Factory(
      Provider<PropertyRepository> propertyRepositoryProvider) {
    this.propertyRepositoryProvider = propertyRepositoryProvider;
  }

  @Override
  public G86BadRequestErrorViewModel get() {
    return newInstance(propertyRepositoryProvider.get());
  }

  public static G86BadRequestErrorViewModel_Factory create(
      Provider<PropertyRepository> propertyRepositoryProvider) {
    return new G86BadRequestErrorViewModel_Factory(propertyRepositoryProvider);
  }

  /**
   * Direct construction from a repository that is already resolved. get also goes through this
   * method.
   */
  public static G86BadRequestErrorViewModel newInstance(PropertyRepository propertyRepository) {
    return new G86BadRequestErrorViewModel(propertyRepository);
  }
}
