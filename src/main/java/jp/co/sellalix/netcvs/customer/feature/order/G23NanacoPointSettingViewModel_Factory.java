/*
 * Builds G23NanacoPointSettingViewModel objects from six providers: a SavedStateHandle, four
 * repositories and a RetryCheck. The constructor only stores the providers. get() resolves each
 * provider once per call and passes the values to newInstance, which calls the ViewModel
 * constructor. Each get() therefore returns a new ViewModel, and any sharing of its dependencies
 * is left to the providers.
 */
package jp.co.sellalix.netcvs.customer.feature.order;

import androidx.lifecycle.SavedStateHandle;

import jp.co.sellalix.netcvs.customer.core.domain.RetryCheck;
import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.OrderRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class G23NanacoPointSettingViewModel_Factory implements Factory<G23NanacoPointSettingViewModel> {
  /**
   * Kept as a Provider so that a SavedStateHandle is requested for each ViewModel built, not once
   * for the factory.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<PropertyRepository> propertyRepositoryProvider;

  private final Provider<MemberRepository> memberRepositoryProvider;

  private final Provider<RamRepository> ramRepositoryProvider;

  private final Provider<RetryCheck> retryCheckProvider;

  /**
   * Stores the six providers as given, without calling or null-checking them; a null one fails
   * only when get() uses it.
   */
  public G23NanacoPointSettingViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<RamRepository> ramRepositoryProvider,
      Provider<RetryCheck> retryCheckProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.propertyRepositoryProvider = propertyRepositoryProvider;
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.ramRepositoryProvider = ramRepositoryProvider;
    this.retryCheckProvider = retryCheckProvider;
  }

  @Override
  public G23NanacoPointSettingViewModel get() {
    // Providers are called left to right, from savedStateHandle to retryCheck, and a throwing
    // provider prevents the later calls. Here MemberRepository comes before RamRepository, the
    // reverse of the G22 factory, so the two parameter lists are not in the same order.
    return newInstance(savedStateHandleProvider.get(), orderRepositoryProvider.get(), propertyRepositoryProvider.get(), memberRepositoryProvider.get(), ramRepositoryProvider.get(), retryCheckProvider.get());
  }

  public static G23NanacoPointSettingViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<RamRepository> ramRepositoryProvider,
      Provider<RetryCheck> retryCheckProvider) {
    return new G23NanacoPointSettingViewModel_Factory(savedStateHandleProvider, orderRepositoryProvider, propertyRepositoryProvider, memberRepositoryProvider, ramRepositoryProvider, retryCheckProvider);
  }

  /**
   * Lets code that already holds all six dependencies build the ViewModel directly. Arguments are
   * forwarded unchanged in constructor order.
   */
  public static G23NanacoPointSettingViewModel newInstance(SavedStateHandle savedStateHandle,
      OrderRepository orderRepository, PropertyRepository propertyRepository,
      MemberRepository memberRepository, RamRepository ramRepository, RetryCheck retryCheck) {
    return new G23NanacoPointSettingViewModel(savedStateHandle, orderRepository, propertyRepository, memberRepository, ramRepository, retryCheck);
  }
}
