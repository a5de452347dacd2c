/*
 * Builds G71GeneralMessageViewModel instances from five providers: a SavedStateHandle, three
 * repositories and a RetryCheck. The providers are stored once, and each get resolves all five and
 * passes them to newInstance, so every call returns a new view model. Which SavedStateHandle the
 * view model receives is decided entirely by whoever supplies savedStateHandleProvider.
 */
package jp.co.sellalix.netcvs.customer.feature.error;

import androidx.lifecycle.SavedStateHandle;

import jp.co.sellalix.netcvs.customer.core.domain.RetryCheck;
import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository;

import javax.inject.Provider;

public final class G71GeneralMessageViewModel_Factory implements Provider<G71GeneralMessageViewModel> {
  /**
   * The fields are final and keep the providers, not resolved values, so each get asks every
   * provider again.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<PropertyRepository> propertyRepositoryProvider;

  private final Provider<MemberRepository> memberRepositoryProvider;

  private final Provider<RamRepository> ramRepositoryProvider;

  private final Provider<RetryCheck> retryCheckProvider;

  public G71GeneralMessageViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<RamRepository> ramRepositoryProvider,
      Provider<RetryCheck> retryCheckProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.propertyRepositoryProvider = propertyRepositoryProvider;
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.ramRepositoryProvider = ramRepositoryProvider;
    this.retryCheckProvider = retryCheckProvider;
  }

  @Override
  public G71GeneralMessageViewModel get() {
    // The argument order here must match newInstance and the view model constructor, which runs
    // from the saved-state handle through the retry check. Swapping two providers of different
    // types would not compile, but the order still has to be kept in step with the constructor.
    return newInstance(savedStateHandleProvider.get(), propertyRepositoryProvider.get(), memberRepositoryProvider.get(), ramRepositoryProvider.get(), retryCheckProvider.get());
  }

  public static G71GeneralMessageViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<RamRepository> ramRepositoryProvider, Provider<RetryCheck> retryCheckProvider) {
    return new G71GeneralMessageViewModel_Factory(savedStateHandleProvider, propertyRepositoryProvider, memberRepositoryProvider, ramRepositoryProvider, retryCheckProvider);
  }

  /**
   * Direct construction from dependencies that are already resolved. get delegates here, so any
   * change to how the view model is built belongs in this method.
   */
  public static G71GeneralMessageViewModel newInstance(SavedStateHandle savedStateHandle,
      PropertyRepository propertyRepository, MemberRepository memberRepository,
      RamRepository ramRepository, RetryCheck retryCheck) {
    return new G71GeneralMessageViewModel(savedStateHandle, propertyRepository, memberRepository, ramRepository, retryCheck);
  }
}
