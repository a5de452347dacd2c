/*
 * Supplies G84WebViewViewModel instances by keeping a Provider for each of its four constructor
 * arguments. The constructor and create only store them. get resolves all four in parameter order
 * and hands the values to newInstance, which invokes the view model constructor.
 */
package jp.co.sellalix.netcvs.customer.app;

import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.ValidateWebViewUrlUseCase;

import javax.inject.Provider;

/**
 * Builds a G84WebViewViewModel from four dependencies held as Provider values. Each get call yields a
 * new view model.
 */
public final class G84WebViewViewModel_Factory implements Provider<G84WebViewViewModel> {
  private final Provider<RamRepository> ramRepositoryProvider;

  private final Provider<MemberRepository> memberRepositoryProvider;

  private final Provider<PropertyRepository> propertyRepositoryProvider;

  private final Provider<ValidateWebViewUrlUseCase> validateWebViewUrlUseCaseProvider;

  public G84WebViewViewModel_Factory(Provider<RamRepository> ramRepositoryProvider,
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<ValidateWebViewUrlUseCase> validateWebViewUrlUseCaseProvider) {
    this.ramRepositoryProvider = ramRepositoryProvider;
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.propertyRepositoryProvider = propertyRepositoryProvider;
    this.validateWebViewUrlUseCaseProvider = validateWebViewUrlUseCaseProvider;
  }

  @Override
  public G84WebViewViewModel get() {
    // Each provider is queried once per call, in constructor parameter order. An exception from
    // any of them stops construction and propagates to the caller.
    return newInstance(ramRepositoryProvider.get(), memberRepositoryProvider.get(), propertyRepositoryProvider.get(), validateWebViewUrlUseCaseProvider.get());
  }

  public static G84WebViewViewModel_Factory create(Provider<RamRepository> ramRepositoryProvider,
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<ValidateWebViewUrlUseCase> validateWebViewUrlUseCaseProvider) {
    // Builds a new factory on every call, and no instance is cached.
    return new G84WebViewViewModel_Factory(ramRepositoryProvider, memberRepositoryProvider, propertyRepositoryProvider, validateWebViewUrlUseCaseProvider);
  }

  public static G84WebViewViewModel newInstance(RamRepository ramRepository,
      MemberRepository memberRepository, PropertyRepository propertyRepository,
      ValidateWebViewUrlUseCase validateWebViewUrlUseCase) {
    // Values are passed by position and must stay in the order of G84WebViewViewModel's
    // constructor parameters.
    return new G84WebViewViewModel(ramRepository, memberRepository, propertyRepository, validateWebViewUrlUseCase);
  }
}
