/*
 * Builds G21PurchaseConfirmViewModel objects from seventeen dependency providers. The constructor
 * only stores the providers, so nothing is resolved when the factory is made. get() then asks
 * every provider for one value and hands the results, in a fixed order, to newInstance, which
 * calls the ViewModel constructor. create() is a static wrapper around the constructor, and
 * newInstance also lets code that already holds the dependencies build the ViewModel without any
 * provider. Each get() call yields a new ViewModel object; whether its dependencies are shared
 * between calls is up to what each provider returns.
 */
package jp.co.sellalix.netcvs.customer.feature.order;

import androidx.lifecycle.SavedStateHandle;

import jp.co.sellalix.netcvs.customer.core.domain.RetryCheck;
import jp.co.sellalix.netcvs.customer.core.domain.repository.CouponRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.DeliveryRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.OrderRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.ConfirmG21GoodsStockUseCase;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetCustomerSystemErrorUrlUseCase;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetG21CheckBoxSettingUseCase;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetG21ErrorMessageToG20UseCase;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetG21OrderCustomerInfoUseCase;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetPaymentTextUseCase;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.RefreshMemberInfoUseCase;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.RestoreG21StoreAndCart;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.UpdateG21LocalDbUseCase;
import jp.co.sellalix.netcvs.customer.feature.order.usecase.CreatePaygentConnectionWebViewUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implementing Dagger's Factory, which extends javax.inject.Provider, lets one instance stand
 * wherever a Provider of this ViewModel is wanted. The class keeps no state besides the final
 * provider fields, so the same factory can serve any number of get() calls.
 */
public final class G21PurchaseConfirmViewModel_Factory implements Factory<G21PurchaseConfirmViewModel> {
  /**
   * Each dependency is held as a Provider rather than as a resolved object. Lookup is therefore
   * deferred until get() and repeated on every call, so a SavedStateHandle is requested anew for
   * each ViewModel built.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<PropertyRepository> propertyRepositoryProvider;

  private final Provider<CouponRepository> couponRepositoryProvider;

  private final Provider<RamRepository> ramRepositoryProvider;

  private final Provider<DeliveryRepository> deliveryRepositoryProvider;

  /**
   * This is the one dependency imported from the feature.order.usecase package. The other
   * repositories and use cases come from core.domain, and SavedStateHandle comes from
   * androidx.lifecycle.
   */
  private final Provider<CreatePaygentConnectionWebViewUseCase> createPaygentConnectionWebViewUseCaseProvider;

  private final Provider<GetCustomerSystemErrorUrlUseCase> getCustomerSystemErrorUrlUseCaseProvider;

  private final Provider<RefreshMemberInfoUseCase> refreshMemberInfoUseCaseProvider;

  private final Provider<GetG21OrderCustomerInfoUseCase> getG21OrderCustomerInfoUseCaseProvider;

  private final Provider<UpdateG21LocalDbUseCase> updateG21LocalDbUseCaseProvider;

  private final Provider<RestoreG21StoreAndCart> restoreG21StoreAndCartProvider;

  private final Provider<ConfirmG21GoodsStockUseCase> confirmG21GoodsStockUseCaseProvider;

  private final Provider<GetG21ErrorMessageToG20UseCase> getG21ErrorMessageToG20UseCaseProvider;

  private final Provider<RetryCheck> retryCheckProvider;

  private final Provider<GetPaymentTextUseCase> getPaymentTextUseCaseProvider;

  private final Provider<GetG21CheckBoxSettingUseCase> getG21CheckBoxSettingUseCaseProvider;

  /**
   * Stores the seventeen providers exactly as passed, without calling or null-checking any of
   * them. A null provider is not noticed here; it only surfaces as a NullPointerException when
   * get() dereferences its field.
   */
  public G21PurchaseConfirmViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<CouponRepository> couponRepositoryProvider,
      Provider<RamRepository> ramRepositoryProvider,
      Provider<DeliveryRepository> deliveryRepositoryProvider,
      Provider<CreatePaygentConnectionWebViewUseCase> createPaygentConnectionWebViewUseCaseProvider,
      Provider<GetCustomerSystemErrorUrlUseCase> getCustomerSystemErrorUrlUseCaseProvider,
      Provider<RefreshMemberInfoUseCase> refreshMemberInfoUseCaseProvider,
      Provider<GetG21OrderCustomerInfoUseCase> getG21OrderCustomerInfoUseCaseProvider,
      Provider<UpdateG21LocalDbUseCase> updateG21LocalDbUseCaseProvider,
      Provider<RestoreG21StoreAndCart> restoreG21StoreAndCartProvider,
      Provider<ConfirmG21GoodsStockUseCase> confirmG21GoodsStockUseCaseProvider,
      Provider<GetG21ErrorMessageToG20UseCase> getG21ErrorMessageToG20UseCaseProvider,
      Provider<RetryCheck> retryCheckProvider,
      Provider<GetPaymentTextUseCase> getPaymentTextUseCaseProvider,
      Provider<GetG21CheckBoxSettingUseCase> getG21CheckBoxSettingUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.propertyRepositoryProvider = propertyRepositoryProvider;
    this.couponRepositoryProvider = couponRepositoryProvider;
    this.ramRepositoryProvider = ramRepositoryProvider;
    this.deliveryRepositoryProvider = deliveryRepositoryProvider;
    this.createPaygentConnectionWebViewUseCaseProvider = createPaygentConnectionWebViewUseCaseProvider;
    this.getCustomerSystemErrorUrlUseCaseProvider = getCustomerSystemErrorUrlUseCaseProvider;
    this.refreshMemberInfoUseCaseProvider = refreshMemberInfoUseCaseProvider;
    this.getG21OrderCustomerInfoUseCaseProvider = getG21OrderCustomerInfoUseCaseProvider;
    this.updateG21LocalDbUseCaseProvider = updateG21LocalDbUseCaseProvider;
    this.restoreG21StoreAndCartProvider = restoreG21StoreAndCartProvider;
    this.confirmG21GoodsStockUseCaseProvider = confirmG21GoodsStockUseCaseProvider;
    this.getG21ErrorMessageToG20UseCaseProvider = getG21ErrorMessageToG20UseCaseProvider;
    this.retryCheckProvider = retryCheckProvider;
    this.getPaymentTextUseCaseProvider = getPaymentTextUseCaseProvider;
    this.getG21CheckBoxSettingUseCaseProvider = getG21CheckBoxSettingUseCaseProvider;
  }

  /**
   * Resolves every dependency and builds one new ViewModel per call. Two calls give two distinct
   * ViewModel objects even if the providers hand back the same repository instances.
   */
  @Override
  public G21PurchaseConfirmViewModel get() {
    // Java evaluates these arguments left to right, so the SavedStateHandle provider is called
    // first and the GetG21CheckBoxSettingUseCase provider last. If, say, the fifth provider
    // (RamRepository) throws, the remaining twelve are never called and no ViewModel is created.
    // The argument order must line up one for one with newInstance's parameter list.
    return newInstance(savedStateHandleProvider.get(), orderRepositoryProvider.get(), propertyRepositoryProvider.get(), couponRepositoryProvider.get(), ramRepositoryProvider.get(), deliveryRepositoryProvider.get(), createPaygentConnectionWebViewUseCaseProvider.get(), getCustomerSystemErrorUrlUseCaseProvider.get(), refreshMemberInfoUseCaseProvider.get(), getG21OrderCustomerInfoUseCaseProvider.get(), updateG21LocalDbUseCaseProvider.get(), restoreG21StoreAndCartProvider.get(), confirmG21GoodsStockUseCaseProvider.get(), getG21ErrorMessageToG20UseCaseProvider.get(), retryCheckProvider.get(), getPaymentTextUseCaseProvider.get(), getG21CheckBoxSettingUseCaseProvider.get());
  }

  /**
   * Static shortcut for the constructor, taking the same seventeen providers in the same order. It
   * caches nothing, so two calls return two separate factory objects.
   */
  public static G21PurchaseConfirmViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<CouponRepository> couponRepositoryProvider,
      Provider<RamRepository> ramRepositoryProvider,
      Provider<DeliveryRepository> deliveryRepositoryProvider,
      Provider<CreatePaygentConnectionWebViewUseCase> createPaygentConnectionWebViewUseCaseProvider,
      Provider<GetCustomerSystemErrorUrlUseCase> getCustomerSystemErrorUrlUseCaseProvider,
      Provider<RefreshMemberInfoUseCase> refreshMemberInfoUseCaseProvider,
      Provider<GetG21OrderCustomerInfoUseCase> getG21OrderCustomerInfoUseCaseProvider,
      Provider<UpdateG21LocalDbUseCase> updateG21LocalDbUseCaseProvider,
      Provider<RestoreG21StoreAndCart> restoreG21StoreAndCartProvider,
      Provider<ConfirmG21GoodsStockUseCase> confirmG21GoodsStockUseCaseProvider,
      Provider<GetG21ErrorMessageToG20UseCase> getG21ErrorMessageToG20UseCaseProvider,
      Provider<RetryCheck> retryCheckProvider,
      Provider<GetPaymentTextUseCase> getPaymentTextUseCaseProvider,
      Provider<GetG21CheckBoxSettingUseCase> getG21CheckBoxSettingUseCaseProvider) {
    return new G21PurchaseConfirmViewModel_Factory(savedStateHandleProvider, orderRepositoryProvider, propertyRepositoryProvider, couponRepositoryProvider, ramRepositoryProvider, deliveryRepositoryProvider, createPaygentConnectionWebViewUseCaseProvider, getCustomerSystemErrorUrlUseCaseProvider, refreshMemberInfoUseCaseProvider, getG21OrderCustomerInfoUseCaseProvider, updateG21LocalDbUseCaseProvider, restoreG21StoreAndCartProvider, confirmG21GoodsStockUseCaseProvider, getG21ErrorMessageToG20UseCaseProvider, retryCheckProvider, getPaymentTextUseCaseProvider, getG21CheckBoxSettingUseCaseProvider);
  }

  /**
   * Builds the ViewModel from already resolved dependencies, so code that holds the objects
   * directly can construct it without providers. get() also goes through this method, which keeps
   * the ViewModel constructor call in one place.
   */
  public static G21PurchaseConfirmViewModel newInstance(SavedStateHandle savedStateHandle,
      OrderRepository orderRepository, PropertyRepository propertyRepository,
      CouponRepository couponRepository, RamRepository ramRepository,
      DeliveryRepository deliveryRepository,
      CreatePaygentConnectionWebViewUseCase createPaygentConnectionWebViewUseCase,
      GetCustomerSystemErrorUrlUseCase getCustomerSystemErrorUrlUseCase,
      RefreshMemberInfoUseCase refreshMemberInfoUseCase,
      GetG21OrderCustomerInfoUseCase getG21OrderCustomerInfoUseCase,
      UpdateG21LocalDbUseCase updateG21LocalDbUseCase, RestoreG21StoreAndCart restoreG21StoreAndCart,
      ConfirmG21GoodsStockUseCase confirmG21GoodsStockUseCase,
      GetG21ErrorMessageToG20UseCase getG21ErrorMessageToG20UseCase, RetryCheck retryCheck,
      GetPaymentTextUseCase getPaymentTextUseCase,
      GetG21CheckBoxSettingUseCase getG21CheckBoxSettingUseCase) {
    // Arguments are forwarded unchanged and unchecked in the constructor's order, so a null
    // dependency reaches the ViewModel as null.
    return new G21PurchaseConfirmViewModel(savedStateHandle, orderRepository, propertyRepository, couponRepository, ramRepository, deliveryRepository, createPaygentConnectionWebViewUseCase, getCustomerSystemErrorUrlUseCase, refreshMemberInfoUseCase, getG21OrderCustomerInfoUseCase, updateG21LocalDbUseCase, restoreG21StoreAndCart, confirmG21GoodsStockUseCase, getG21ErrorMessageToG20UseCase, retryCheck, getPaymentTextUseCase, getG21CheckBoxSettingUseCase);
  }
}
