/*
 * Builds NotificationViewModel instances from six providers: a SavedStateHandle, a
 * MemberRepository, a NotificationRepository, a RamRepository, a PropertyRepository and a
 * GetDetailPageUrlUseCase. The constructor and create() only store the providers, while get()
 * resolves all six and passes them to newInstance, which calls the view model's constructor.
 * Nothing is cached, so each get() returns a new view model built from fresh provider calls.
 */
package jp.co.sellalix.netcvs.customer.app.notification;

import androidx.lifecycle.SavedStateHandle;

import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.NotificationRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetDetailPageUrlUseCase;

import javax.inject.Provider;

public final class NotificationViewModel_Factory implements Provider {
  /**
   * Supplies the first argument handed to the view model's constructor.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<MemberRepository> memberRepositoryProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<RamRepository> ramRepositoryProvider;

  private final Provider<PropertyRepository> propertyRepositoryProvider;

  private final Provider<GetDetailPageUrlUseCase> getDetailPageUrlUseCaseProvider;

  public NotificationViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<RamRepository> ramRepositoryProvider,
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<GetDetailPageUrlUseCase> getDetailPageUrlUseCaseProvider) {
    // The providers are only stored and not called, so building the factory resolves no
    // dependency.
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.ramRepositoryProvider = ramRepositoryProvider;
    this.propertyRepositoryProvider = propertyRepositoryProvider;
    this.getDetailPageUrlUseCaseProvider = getDetailPageUrlUseCaseProvider;
  }

  @Override
  public NotificationViewModel get() {
    // The providers are queried left to right in parameter order. If any of them throws, later
    // providers are not read and no view model is built.
    return newInstance(savedStateHandleProvider.get(), memberRepositoryProvider.get(), notificationRepositoryProvider.get(), ramRepositoryProvider.get(), propertyRepositoryProvider.get(), getDetailPageUrlUseCaseProvider.get());
  }

  public static NotificationViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<RamRepository> ramRepositoryProvider,
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<GetDetailPageUrlUseCase> getDetailPageUrlUseCaseProvider) {
    // Takes the same six providers as the constructor and gives callers a static entry point
    // beside newInstance.
    return new NotificationViewModel_Factory(savedStateHandleProvider, memberRepositoryProvider, notificationRepositoryProvider, ramRepositoryProvider, propertyRepositoryProvider, getDetailPageUrlUseCaseProvider);
  }

  public static NotificationViewModel newInstance(SavedStateHandle savedStateHandle,
      MemberRepository memberRepository, NotificationRepository notificationRepository,
      RamRepository ramRepository, PropertyRepository propertyRepository,
      GetDetailPageUrlUseCase getDetailPageUrlUseCase) {
    // Callers that already hold the six dependencies can build a view model here without going
    // through any provider.
    return new NotificationViewModel(savedStateHandle, memberRepository, notificationRepository, ramRepository, propertyRepository, getDetailPageUrlUseCase);
  }
}
