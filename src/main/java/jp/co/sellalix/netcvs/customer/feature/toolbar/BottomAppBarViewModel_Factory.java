/*
 * Supplies BottomAppBarViewModel instances to Dagger from seven providers, one for each
 * constructor argument. The constructor or create only stores the providers. Each get call then
 * resolves all seven and passes the results to newInstance, which calls the view model constructor
 * directly. Argument order in create, the constructor, newInstance and get mirrors the view model
 * constructor, so adding a dependency means updating all four.
 */
package jp.co.sellalix.netcvs.customer.feature.toolbar;

import androidx.lifecycle.SavedStateHandle;

import jp.co.sellalix.netcvs.customer.core.domain.RetryCheck;
import jp.co.sellalix.netcvs.customer.core.domain.repository.CartRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.CouponRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BottomAppBarViewModel_Factory implements Factory<BottomAppBarViewModel> {
  /**
   * Providers are resolved inside get, never in the constructor, so building the factory does not
   * require any dependency to exist yet.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<CouponRepository> couponRepositoryProvider;

  private final Provider<CartRepository> cartRepositoryProvider;

  private final Provider<MemberRepository> memberRepositoryProvider;

  private final Provider<PropertyRepository> propertyRepositoryProvider;

  private final Provider<RamRepository> ramRepositoryProvider;

  private final Provider<RetryCheck> retryCheckProvider;

  public BottomAppBarViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CouponRepository> couponRepositoryProvider,
      Provider<CartRepository> cartRepositoryProvider,
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<RamRepository> ramRepositoryProvider, Provider<RetryCheck> retryCheckProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.couponRepositoryProvider = couponRepositoryProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.propertyRepositoryProvider = propertyRepositoryProvider;
    this.ramRepositoryProvider = ramRepositoryProvider;
    this.retryCheckProvider = retryCheckProvider;
  }

  /**
   * Static entry point equivalent to the constructor. It adds no checks, so null providers are
   * accepted here and fail only when get dereferences them.
   */
  public static BottomAppBarViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CouponRepository> couponRepositoryProvider,
      Provider<CartRepository> cartRepositoryProvider,
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<RamRepository> ramRepositoryProvider, Provider<RetryCheck> retryCheckProvider) {
    return new BottomAppBarViewModel_Factory(savedStateHandleProvider, couponRepositoryProvider, cartRepositoryProvider, memberRepositoryProvider, propertyRepositoryProvider, ramRepositoryProvider, retryCheckProvider);
  }

  /**
   * Bypasses the providers entirely. Callers that already hold concrete dependencies can build the
   * view model with it, and get routes through it so construction lives in one place.
   */
  public static BottomAppBarViewModel newInstance(SavedStateHandle savedStateHandle,
      CouponRepository couponRepository, CartRepository cartRepository,
      MemberRepository memberRepository, PropertyRepository propertyRepository,
      RamRepository ramRepository, RetryCheck retryCheck) {
    return new BottomAppBarViewModel(savedStateHandle, couponRepository, cartRepository, memberRepository, propertyRepository, ramRepository, retryCheck);
  }

  @Override
  public BottomAppBarViewModel get() {
    // Providers are resolved left to right in constructor order, with one get each, and a new view
    // model is returned on every call. An exception from any provider propagates before
    // construction happens.
    return newInstance(savedStateHandleProvider.get(), couponRepositoryProvider.get(), cartRepositoryProvider.get(), memberRepositoryProvider.get(), propertyRepositoryProvider.get(), ramRepositoryProvider.get(), retryCheckProvider.get());
  }
}
