package jp.co.sellalix.netcvs.customer.app;

import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.ValidateWebViewUrlUseCase;

import sc.a_2;

/**
 * Builds a G84WebViewViewModel from four dependencies held as a_2 values. Each get call yields a
 * new view model.
 */
public final class G84WebViewViewModel_Factory implements a_2<G84WebViewViewModel> {
  private final a_2<RamRepository> ramRepositoryProvider;

  private final a_2<MemberRepository> memberRepositoryProvider;

  private final a_2<PropertyRepository> propertyRepositoryProvider;

  private final a_2<ValidateWebViewUrlUseCase> validateWebViewUrlUseCaseProvider;

  /**
   * Only stores references. A null argument surfaces as NullPointerException on the first get.
   */
  public G84WebViewViewModel_Factory(a_2<RamRepository> ramRepositoryProvider,
      a_2<MemberRepository> memberRepositoryProvider,
      a_2<PropertyRepository> propertyRepositoryProvider,
      a_2<ValidateWebViewUrlUseCase> validateWebViewUrlUseCaseProvider) {
    this.ramRepositoryProvider = ramRepositoryProvider;
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.propertyRepositoryProvider = propertyRepositoryProvider;
    this.validateWebViewUrlUseCaseProvider = validateWebViewUrlUseCaseProvider;
  }

  @Override
  public G84WebViewViewModel get() {
    // Dependencies are fetched in newInstance parameter order on each call. Swapping the
    // repository order compiles but wires the wrong values.
    return newInstance(ramRepositoryProvider.get(), memberRepositoryProvider.get(), propertyRepositoryProvider.get(), validateWebViewUrlUseCaseProvider.get());
  }

  public static G84WebViewViewModel_Factory create(a_2<RamRepository> ramRepositoryProvider,
      a_2<MemberRepository> memberRepositoryProvider,
      a_2<PropertyRepository> propertyRepositoryProvider,
      a_2<ValidateWebViewUrlUseCase> validateWebViewUrlUseCaseProvider) {
    // Arguments must stay in the same order as the constructor parameters.
    return new G84WebViewViewModel_Factory(ramRepositoryProvider, memberRepositoryProvider, propertyRepositoryProvider, validateWebViewUrlUseCaseProvider);
  }

  public static G84WebViewViewModel newInstance(RamRepository ramRepository,
      MemberRepository memberRepository, PropertyRepository propertyRepository,
      ValidateWebViewUrlUseCase validateWebViewUrlUseCase) {
    // Always constructs a new view model from already resolved values.
    return new G84WebViewViewModel(ramRepository, memberRepository, propertyRepository, validateWebViewUrlUseCase);
  }
}
