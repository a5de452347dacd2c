package jp.co.sellalix.netcvs.customer.feature.init;

import jp.co.sellalix.netcvs.customer.core.domain.RetryCheck;
import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.StoreRepository;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetG41ZoomLevelUseCase;

import sc.a_2;

public final class G41CorrectAddressMapViewModel_Factory implements a_2 {
  /**
   * Each dependency is held as a provider and resolved only when get() runs, never while the
   * factory is built.
   */
  private final a_2<StoreRepository> storeRepositoryProvider;

  private final a_2<PropertyRepository> propertyRepositoryProvider;

  private final a_2<MemberRepository> memberRepositoryProvider;

  private final a_2<RamRepository> ramRepositoryProvider;

  private final a_2<GetG41ZoomLevelUseCase> getG41ZoomLevelUseCaseProvider;

  private final a_2<RetryCheck> retryCheckProvider;

  /**
   * Parameter order here, in create and in newInstance must stay aligned, because values pass
   * between them by position.
   */
  public G41CorrectAddressMapViewModel_Factory(a_2<StoreRepository> storeRepositoryProvider,
      a_2<PropertyRepository> propertyRepositoryProvider,
      a_2<MemberRepository> memberRepositoryProvider,
      a_2<RamRepository> ramRepositoryProvider,
      a_2<GetG41ZoomLevelUseCase> getG41ZoomLevelUseCaseProvider,
      a_2<RetryCheck> retryCheckProvider) {
    this.storeRepositoryProvider = storeRepositoryProvider;
    this.propertyRepositoryProvider = propertyRepositoryProvider;
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.ramRepositoryProvider = ramRepositoryProvider;
    this.getG41ZoomLevelUseCaseProvider = getG41ZoomLevelUseCaseProvider;
    this.retryCheckProvider = retryCheckProvider;
  }

  @Override
  public G41CorrectAddressMapViewModel get() {
    // Builds a new G41CorrectAddressMapViewModel on every call. A provider that throws stops
    // construction and nothing is returned.
    return newInstance(storeRepositoryProvider.get(), propertyRepositoryProvider.get(), memberRepositoryProvider.get(), ramRepositoryProvider.get(), getG41ZoomLevelUseCaseProvider.get(), retryCheckProvider.get());
  }

  public static G41CorrectAddressMapViewModel_Factory create(
      a_2<StoreRepository> storeRepositoryProvider,
      a_2<PropertyRepository> propertyRepositoryProvider,
      a_2<MemberRepository> memberRepositoryProvider,
      a_2<RamRepository> ramRepositoryProvider,
      a_2<GetG41ZoomLevelUseCase> getG41ZoomLevelUseCaseProvider,
      a_2<RetryCheck> retryCheckProvider) {
    return new G41CorrectAddressMapViewModel_Factory(storeRepositoryProvider, propertyRepositoryProvider, memberRepositoryProvider, ramRepositoryProvider, getG41ZoomLevelUseCaseProvider, retryCheckProvider);
  }

  public static G41CorrectAddressMapViewModel newInstance(StoreRepository storeRepository,
      PropertyRepository propertyRepository, MemberRepository memberRepository,
      RamRepository ramRepository, GetG41ZoomLevelUseCase getG41ZoomLevelUseCase,
      RetryCheck retryCheck) {
    // Arguments reach the view model constructor unchanged, so that constructor alone decides how
    // nulls are handled.
    return new G41CorrectAddressMapViewModel(storeRepository, propertyRepository, memberRepository, ramRepository, getG41ZoomLevelUseCase, retryCheck);
  }
}
