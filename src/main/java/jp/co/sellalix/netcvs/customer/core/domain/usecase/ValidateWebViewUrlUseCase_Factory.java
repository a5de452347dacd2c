/*
 * Holds a Provider for a PropertyRepository. Each get call resolves that provider and constructs a
 * new ValidateWebViewUrlUseCase with the result. The static create method wraps a provider, while
 * newInstance takes a repository that is already available.
 */
package jp.co.sellalix.netcvs.customer.core.domain.usecase;

import javax.inject.Provider;

import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository;

public final class ValidateWebViewUrlUseCase_Factory implements Provider<ValidateWebViewUrlUseCase> {
  private final Provider<PropertyRepository> propertyRepositoryProvider;

  public ValidateWebViewUrlUseCase_Factory(Provider<PropertyRepository> propertyRepositoryProvider) {
    this.propertyRepositoryProvider = propertyRepositoryProvider;
  }

  @Override
  public ValidateWebViewUrlUseCase get() {
    // The provider is consulted on each call rather than once, so the repository it yields can
    // differ between instances.
    return newInstance(propertyRepositoryProvider.get());
  }

  public static ValidateWebViewUrlUseCase_Factory create(
      Provider<PropertyRepository> propertyRepositoryProvider) {
    return new ValidateWebViewUrlUseCase_Factory(propertyRepositoryProvider);
  }

  public static ValidateWebViewUrlUseCase newInstance(PropertyRepository propertyRepository) {
    return new ValidateWebViewUrlUseCase(propertyRepository);
  }
}
