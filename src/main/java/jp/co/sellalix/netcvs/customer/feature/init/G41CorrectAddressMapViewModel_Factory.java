/*
 * Builds G41CorrectAddressMapViewModel objects for Dagger from six stored providers. It keeps the
 * providers from the constructor or create(), and each get() resolves them in declaration order
 * and passes them to newInstance. A new view model is built on every get(), and no resolved
 * dependency is cached by the factory. The six parameter types are all distinct, so an ordering
 * mismatch with the view model constructor is a compile error.
 */
package jp.co.sellalix.netcvs.customer.feature.init;

import jp.co.sellalix.netcvs.customer.core.domain.RetryCheck;
import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.StoreRepository;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetG41ZoomLevelUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class G41CorrectAddressMapViewModel_Factory implements Factory<G41CorrectAddressMapViewModel> {
  private final Provider<StoreRepository> storeRepositoryProvider;

  private final Provider<PropertyRepository> propertyRepositoryProvider;

  private final Provider<MemberRepository> memberRepositoryProvider;

  private final Provider<RamRepository> ramRepositoryProvider;

  /**
   * Unlike the other dependencies this is a use case, but it is resolved the same way, once per
   * get() call.
   */
  private final Provider<GetG41ZoomLevelUseCase> getG41ZoomLevelUseCaseProvider;

  private final Provider<RetryCheck> retryCheckProvider;

  /**
   * Only stores the providers, so building the factory has no side effects on the dependencies.
   */
  public G41CorrectAddressMapViewModel_Factory(Provider<StoreRepository> storeRepositoryProvider,
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<RamRepository> ramRepositoryProvider,
      Provider<GetG41ZoomLevelUseCase> getG41ZoomLevelUseCaseProvider,
      Provider<RetryCheck> retryCheckProvider) {
    this.storeRepositoryProvider = storeRepositoryProvider;
    this.propertyRepositoryProvider = propertyRepositoryProvider;
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.ramRepositoryProvider = ramRepositoryProvider;
    this.getG41ZoomLevelUseCaseProvider = getG41ZoomLevelUseCaseProvider;
    this.retryCheckProvider = retryCheckProvider;
  }

  /**
   * The store repository is resolved first and the retry check last. If a provider throws, no view
   * model is created and the providers after it are not called.
   */
  @Override
  public G41CorrectAddressMapViewModel get() {
    return newInstance(storeRepositoryProvider.get(), propertyRepositoryProvider.get(), memberRepositoryProvider.get(), ramRepositoryProvider.get(), getG41ZoomLevelUseCaseProvider.get(), retryCheckProvider.get());
  }

  public static G41CorrectAddressMapViewModel_Factory create(
      Provider<StoreRepository> storeRepositoryProvider,
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<RamRepository> ramRepositoryProvider,
      Provider<GetG41ZoomLevelUseCase> getG41ZoomLevelUseCaseProvider,
      Provider<RetryCheck> retryCheckProvider) {
    return new G41CorrectAddressMapViewModel_Factory(storeRepositoryProvider, propertyRepositoryProvider, memberRepositoryProvider, ramRepositoryProvider, getG41ZoomLevelUseCaseProvider, retryCheckProvider);
  }

  /**
   * Direct construction from resolved instances, shared by get() so that both paths produce
   * identically wired view models.
   */
  public static G41CorrectAddressMapViewModel newInstance(StoreRepository storeRepository,
      PropertyRepository propertyRepository, MemberRepository memberRepository,
      RamRepository ramRepository, GetG41ZoomLevelUseCase getG41ZoomLevelUseCase,
      RetryCheck retryCheck) {
    return new G41CorrectAddressMapViewModel(storeRepository, propertyRepository, memberRepository, ramRepository, getG41ZoomLevelUseCase, retryCheck);
  }
}
