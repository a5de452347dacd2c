package jp.co.sellalix.netcvs.customer.core.domain.usecase;

import javax.inject.Provider;

import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository;

/**
 * Creates a new RestoreG21StoreAndCart for each get call, with the single RamRepository obtained
 * from the stored provider at that moment. The static create method wraps a provider, and
 * newInstance takes a ready repository.
 */
public final class RestoreG21StoreAndCart_Factory implements Provider<RestoreG21StoreAndCart> {
  private final Provider<RamRepository> ramRepositoryProvider;

  public RestoreG21StoreAndCart_Factory(Provider<RamRepository> ramRepositoryProvider) {
    this.ramRepositoryProvider = ramRepositoryProvider;
  }

  @Override
  public RestoreG21StoreAndCart get() {
    return newInstance(ramRepositoryProvider.get());
  }

  public static RestoreG21StoreAndCart_Factory create(
      Provider<RamRepository> ramRepositoryProvider) {
    return new RestoreG21StoreAndCart_Factory(ramRepositoryProvider);
  }

  public static RestoreG21StoreAndCart newInstance(RamRepository ramRepository) {
    return new RestoreG21StoreAndCart(ramRepository);
  }
}
