/*
 * Builds G33AboutPurchaseCigaretteViewModel instances from seven dependencies, each reached
 * through its own Provider. The constructor only stores the providers. Every get() call then asks
 * each one for a value and passes the results to newInstance, which invokes the view model
 * constructor. create is a static route to the same constructor, and newInstance lets code that
 * already holds the dependencies build a view model without any providers. Apart from the stored
 * providers nothing is kept between calls, so whether repositories are shared or fresh depends on
 * what each provider returns.
 */
package jp.co.sellalix.netcvs.customer.feature.cigarette;

import androidx.lifecycle.SavedStateHandle;

import jp.co.sellalix.netcvs.customer.core.domain.RetryCheck;
import jp.co.sellalix.netcvs.customer.core.domain.repository.DeliveryRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.StoreRepository;

import javax.inject.Provider;

public final class G33AboutPurchaseCigaretteViewModel_Factory implements Provider<G33AboutPurchaseCigaretteViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<PropertyRepository> propertyRepositoryProvider;

  private final Provider<DeliveryRepository> deliveryRepositoryProvider;

  private final Provider<RamRepository> ramRepositoryProvider;

  private final Provider<StoreRepository> storeRepositoryProvider;

  private final Provider<MemberRepository> memberRepositoryProvider;

  private final Provider<RetryCheck> retryCheckProvider;

  /**
   * Storing the providers without calling them means no dependency is resolved until get() runs,
   * so building this factory is cheap and cannot fail on a missing repository.
   */
  public G33AboutPurchaseCigaretteViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<DeliveryRepository> deliveryRepositoryProvider,
      Provider<RamRepository> ramRepositoryProvider,
      Provider<StoreRepository> storeRepositoryProvider,
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<RetryCheck> retryCheckProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.propertyRepositoryProvider = propertyRepositoryProvider;
    this.deliveryRepositoryProvider = deliveryRepositoryProvider;
    this.ramRepositoryProvider = ramRepositoryProvider;
    this.storeRepositoryProvider = storeRepositoryProvider;
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.retryCheckProvider = retryCheckProvider;
  }

  /**
   * Each call returns a new view model, because newInstance uses new. Java evaluates the arguments
   * left to right, so the SavedStateHandle provider is asked first and the RetryCheck provider
   * last. If any provider throws, the later ones are never called and no view model is made.
   */
  @Override
  public G33AboutPurchaseCigaretteViewModel get() {
    return newInstance(savedStateHandleProvider.get(), propertyRepositoryProvider.get(), deliveryRepositoryProvider.get(), ramRepositoryProvider.get(), storeRepositoryProvider.get(), memberRepositoryProvider.get(), retryCheckProvider.get());
  }

  /**
   * Returns a new factory on every call with no caching. It is equivalent to calling the
   * constructor with the same seven providers.
   */
  public static G33AboutPurchaseCigaretteViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<DeliveryRepository> deliveryRepositoryProvider,
      Provider<RamRepository> ramRepositoryProvider,
      Provider<StoreRepository> storeRepositoryProvider,
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<RetryCheck> retryCheckProvider) {
    return new G33AboutPurchaseCigaretteViewModel_Factory(savedStateHandleProvider, propertyRepositoryProvider, deliveryRepositoryProvider, ramRepositoryProvider, storeRepositoryProvider, memberRepositoryProvider, retryCheckProvider);
  }

  /**
   * Passes the arguments straight to the constructor in the same order, with no null checks here.
   */
  public static G33AboutPurchaseCigaretteViewModel newInstance(SavedStateHandle savedStateHandle,
      PropertyRepository propertyRepository, DeliveryRepository deliveryRepository,
      RamRepository ramRepository, StoreRepository storeRepository,
      MemberRepository memberRepository, RetryCheck retryCheck) {
    return new G33AboutPurchaseCigaretteViewModel(savedStateHandle, propertyRepository, deliveryRepository, ramRepository, storeRepository, memberRepository, retryCheck);
  }
}
