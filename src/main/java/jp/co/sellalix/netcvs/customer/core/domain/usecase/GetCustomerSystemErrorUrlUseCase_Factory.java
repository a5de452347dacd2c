/*
 * Creates GetCustomerSystemErrorUrlUseCase instances from a PropertyRepository provider and a
 * DomainConst provider. Each get() resolves both, repository first, and passes them to
 * newInstance, which always constructs a new use case; the constructor and create() only store the
 * providers.
 */
package jp.co.sellalix.netcvs.customer.core.domain.usecase;

import jp.co.sellalix.netcvs.customer.core.domain.DomainConst;
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository;

import javax.inject.Provider;

public final class GetCustomerSystemErrorUrlUseCase_Factory implements Provider {
  private final Provider<PropertyRepository> propertyRepositoryProvider;

  /**
   * DomainConst comes through a provider like the repository, so this factory neither creates nor
   * caches it itself.
   */
  private final Provider<DomainConst> domainConstProvider;

  public GetCustomerSystemErrorUrlUseCase_Factory(
      Provider<PropertyRepository> propertyRepositoryProvider, Provider<DomainConst> domainConstProvider) {
    this.propertyRepositoryProvider = propertyRepositoryProvider;
    this.domainConstProvider = domainConstProvider;
  }

  @Override
  public GetCustomerSystemErrorUrlUseCase get() {
    return newInstance(propertyRepositoryProvider.get(), domainConstProvider.get());
  }

  public static GetCustomerSystemErrorUrlUseCase_Factory create(
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<DomainConst> domainConstProvider) {
    return new GetCustomerSystemErrorUrlUseCase_Factory(propertyRepositoryProvider, domainConstProvider);
  }

  public static GetCustomerSystemErrorUrlUseCase newInstance(PropertyRepository propertyRepository,
      DomainConst domainConst) {
    return new GetCustomerSystemErrorUrlUseCase(propertyRepository, domainConst);
  }
}
