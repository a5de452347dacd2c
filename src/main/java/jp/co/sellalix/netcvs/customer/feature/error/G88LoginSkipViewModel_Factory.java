/*
 * Builds G88LoginSkipViewModel instances from property repository, member repository and
 * RetryCheck providers. The constructor stores the providers, and each get resolves all three
 * afresh and passes them to newInstance. As a result, every call returns a new view model and
 * nothing is cached.
 */
package jp.co.sellalix.netcvs.customer.feature.error;

import jp.co.sellalix.netcvs.customer.core.domain.RetryCheck;
import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository;

import javax.inject.Provider;

public final class G88LoginSkipViewModel_Factory implements Provider<G88LoginSkipViewModel> {
  private final Provider<PropertyRepository> propertyRepositoryProvider;

  private final Provider<MemberRepository> memberRepositoryProvider;

  private final Provider<RetryCheck> retryCheckProvider;

  public G88LoginSkipViewModel_Factory(Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<RetryCheck> retryCheckProvider) {
    this.propertyRepositoryProvider = propertyRepositoryProvider;
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.retryCheckProvider = retryCheckProvider;
  }

  @Override
  public G88LoginSkipViewModel get() {
    // The order here, property repository, member repository and then the retry check, must match
    // newInstance and the view model constructor.
    return newInstance(propertyRepositoryProvider.get(), memberRepositoryProvider.get(), retryCheckProvider.get());
  }

  public static G88LoginSkipViewModel_Factory create(
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<RetryCheck> retryCheckProvider) {
    return new G88LoginSkipViewModel_Factory(propertyRepositoryProvider, memberRepositoryProvider, retryCheckProvider);
  }

  /**
   * Direct construction from dependencies that are already resolved. get goes through this same
   * method.
   */
  public static G88LoginSkipViewModel newInstance(PropertyRepository propertyRepository,
      MemberRepository memberRepository, RetryCheck retryCheck) {
    return new G88LoginSkipViewModel(propertyRepository, memberRepository, retryCheck);
  }
}
