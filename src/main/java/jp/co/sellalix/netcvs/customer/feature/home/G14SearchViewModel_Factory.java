/*
 * Creates G14SearchViewModel instances from six providers: the saved state handle, four
 * repositories and RetryCheck, with no use cases. The constructor and create store the providers.
 * Each get resolves them all in field order and passes the values to newInstance, which calls the
 * view model constructor.
 */
package jp.co.sellalix.netcvs.customer.feature.home;

import androidx.lifecycle.SavedStateHandle;

import jp.co.sellalix.netcvs.customer.core.domain.RetryCheck;
import jp.co.sellalix.netcvs.customer.core.domain.repository.GoodsRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository;

import javax.inject.Provider;

public final class G14SearchViewModel_Factory implements Provider<G14SearchViewModel> {
  /**
   * Providers rather than values are kept, so the repositories are looked up only when get runs.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GoodsRepository> goodsRepositoryProvider;

  private final Provider<PropertyRepository> propertyRepositoryProvider;

  private final Provider<RamRepository> ramRepositoryProvider;

  private final Provider<MemberRepository> memberRepositoryProvider;

  private final Provider<RetryCheck> retryCheckProvider;

  /**
   * Stores the six providers without calling them. A null provider is not rejected here and only
   * throws NullPointerException in get.
   */
  public G14SearchViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GoodsRepository> goodsRepositoryProvider,
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<RamRepository> ramRepositoryProvider,
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<RetryCheck> retryCheckProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.goodsRepositoryProvider = goodsRepositoryProvider;
    this.propertyRepositoryProvider = propertyRepositoryProvider;
    this.ramRepositoryProvider = ramRepositoryProvider;
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.retryCheckProvider = retryCheckProvider;
  }

  @Override
  public G14SearchViewModel get() {
    // Resolves all six again on each call, in the order handle, goods, property, RAM, member,
    // retry. newInstance's parameters follow the same order, and the distinct types make a swap a
    // compile error.
    return newInstance(savedStateHandleProvider.get(), goodsRepositoryProvider.get(), propertyRepositoryProvider.get(), ramRepositoryProvider.get(), memberRepositoryProvider.get(), retryCheckProvider.get());
  }

  /**
   * Static equivalent of the constructor. Each call yields a separate factory.
   */
  public static G14SearchViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GoodsRepository> goodsRepositoryProvider,
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<RamRepository> ramRepositoryProvider,
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<RetryCheck> retryCheckProvider) {
    return new G14SearchViewModel_Factory(savedStateHandleProvider, goodsRepositoryProvider, propertyRepositoryProvider, ramRepositoryProvider, memberRepositoryProvider, retryCheckProvider);
  }

  /**
   * Forwards six ready values to the view model constructor, in the same order, with no null
   * checks.
   */
  public static G14SearchViewModel newInstance(SavedStateHandle savedStateHandle,
      GoodsRepository goodsRepository, PropertyRepository propertyRepository,
      RamRepository ramRepository, MemberRepository memberRepository, RetryCheck retryCheck) {
    return new G14SearchViewModel(savedStateHandle, goodsRepository, propertyRepository, ramRepository, memberRepository, retryCheck);
  }
}
