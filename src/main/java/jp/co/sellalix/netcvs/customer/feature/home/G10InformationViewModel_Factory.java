/*
 * Holds nine javax.inject providers for the constructor arguments of G10InformationViewModel,
 * among them a java.time.Clock and a KarteTracker. The constructor and create only store the
 * providers. get resolves each one once, in declaration order, and passes the results to
 * newInstance, which alone calls the view model constructor. Because the Clock arrives like any
 * other dependency, whoever builds the view model through newInstance decides which time source it
 * receives.
 */
package jp.co.sellalix.netcvs.customer.feature.home;

import androidx.lifecycle.SavedStateHandle;

import java.time.Clock;

import jp.co.sellalix.netcvs.customer.core.analytics.KarteTracker;
import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.NotificationRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetDetailPageUrlUseCase;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.ValidateWebViewUrlUseCase;

import javax.inject.Provider;

/**
 * get is declared to return G10InformationViewModel, so code holding this class sees the specific
 * type despite the raw Provider interface.
 */
public final class G10InformationViewModel_Factory implements Provider {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<PropertyRepository> propertyRepositoryProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<MemberRepository> memberRepositoryProvider;

  private final Provider<RamRepository> ramRepositoryProvider;

  private final Provider<GetDetailPageUrlUseCase> getDetailPageUrlUseCaseProvider;

  private final Provider<ValidateWebViewUrlUseCase> validateWebViewUrlUseCaseProvider;

  /**
   * The time source is injected rather than read from the system inside this class; the value
   * returned by clockProvider is passed to the view model unchanged.
   */
  private final Provider<Clock> clockProvider;

  private final Provider<KarteTracker> karteTrackerProvider;

  /**
   * Stores all nine providers without calling any of them, so construction cannot fail on a
   * missing dependency. A null provider only throws once get is called.
   */
  public G10InformationViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<RamRepository> ramRepositoryProvider,
      Provider<GetDetailPageUrlUseCase> getDetailPageUrlUseCaseProvider,
      Provider<ValidateWebViewUrlUseCase> validateWebViewUrlUseCaseProvider,
      Provider<Clock> clockProvider, Provider<KarteTracker> karteTrackerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.propertyRepositoryProvider = propertyRepositoryProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.ramRepositoryProvider = ramRepositoryProvider;
    this.getDetailPageUrlUseCaseProvider = getDetailPageUrlUseCaseProvider;
    this.validateWebViewUrlUseCaseProvider = validateWebViewUrlUseCaseProvider;
    this.clockProvider = clockProvider;
    this.karteTrackerProvider = karteTrackerProvider;
  }

  /**
   * Builds a new G10InformationViewModel on each call. Providers are asked left to right,
   * savedStateHandle first and karteTracker last. If, for example, the clock provider throws, the
   * seven results already obtained are dropped, the tracker provider is never asked, and no view
   * model is made. Whether instances are shared between view models depends on the providers, not
   * on this method.
   */
  @Override
  public G10InformationViewModel get() {
    return newInstance(savedStateHandleProvider.get(), propertyRepositoryProvider.get(), notificationRepositoryProvider.get(), memberRepositoryProvider.get(), ramRepositoryProvider.get(), getDetailPageUrlUseCaseProvider.get(), validateWebViewUrlUseCaseProvider.get(), clockProvider.get(), karteTrackerProvider.get());
  }

  /**
   * Static form of the constructor, taking the same nine providers in the same order; each call
   * yields a separate factory.
   */
  public static G10InformationViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<RamRepository> ramRepositoryProvider,
      Provider<GetDetailPageUrlUseCase> getDetailPageUrlUseCaseProvider,
      Provider<ValidateWebViewUrlUseCase> validateWebViewUrlUseCaseProvider,
      Provider<Clock> clockProvider, Provider<KarteTracker> karteTrackerProvider) {
    return new G10InformationViewModel_Factory(savedStateHandleProvider, propertyRepositoryProvider, notificationRepositoryProvider, memberRepositoryProvider, ramRepositoryProvider, getDetailPageUrlUseCaseProvider, validateWebViewUrlUseCaseProvider, clockProvider, karteTrackerProvider);
  }

  /**
   * Builds the view model from resolved objects with no providers involved. A caller can pass, for
   * instance, Clock.fixed(...) here to fix the time the view model sees. Any change to the view
   * model constructor must be mirrored in this signature and in get.
   */
  public static G10InformationViewModel newInstance(SavedStateHandle savedStateHandle,
      PropertyRepository propertyRepository, NotificationRepository notificationRepository,
      MemberRepository memberRepository, RamRepository ramRepository,
      GetDetailPageUrlUseCase getDetailPageUrlUseCase,
      ValidateWebViewUrlUseCase validateWebViewUrlUseCase, Clock clock,
      KarteTracker karteTracker) {
    // Forwards every argument positionally and unchanged, with no null checks.
    return new G10InformationViewModel(savedStateHandle, propertyRepository, notificationRepository, memberRepository, ramRepository, getDetailPageUrlUseCase, validateWebViewUrlUseCase, clock, karteTracker);
  }
}
