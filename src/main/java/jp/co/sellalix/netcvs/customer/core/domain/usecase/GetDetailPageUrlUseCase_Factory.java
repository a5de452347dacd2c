/*
 * Creates GetDetailPageUrlUseCase instances whose sole dependency is a PropertyRepository: the
 * constructor or create() keeps the provider, and each get() resolves it once and passes it to
 * newInstance, which always builds a new use case.
 */
package jp.co.sellalix.netcvs.customer.core.domain.usecase;

import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository;

import javax.inject.Provider;

public final class GetDetailPageUrlUseCase_Factory implements Provider {
  private final Provider<PropertyRepository> propertyRepositoryProvider;

  public GetDetailPageUrlUseCase_Factory(Provider<PropertyRepository> propertyRepositoryProvider) {
    this.propertyRepositoryProvider = propertyRepositoryProvider;
  }

  @Override
  public GetDetailPageUrlUseCase get() {
    return newInstance(propertyRepositoryProvider.get());
  }

  public static GetDetailPageUrlUseCase_Factory create(
      Provider<PropertyRepository> propertyRepositoryProvider) {
    return new GetDetailPageUrlUseCase_Factory(propertyRepositoryProvider);
  }

  /**
   * Lets a caller pass an already-resolved repository instead of a provider.
   */
  public static GetDetailPageUrlUseCase newInstance(PropertyRepository propertyRepository) {
    return new GetDetailPageUrlUseCase(propertyRepository);
  }
}
