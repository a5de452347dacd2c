/*
 * Builds G83InAppBrowserViewModel instances from three repository providers and an Application
 * provider. The providers are stored at construction, and each get resolves all four in
 * declaration order and calls newInstance, so every call produces a new view model. The factory
 * itself caches nothing.
 */
package jp.co.sellalix.netcvs.customer.feature.error;

import android.app.Application;

import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository;

import javax.inject.Provider;

public final class G83InAppBrowserViewModel_Factory implements Provider<G83InAppBrowserViewModel> {
  private final Provider<RamRepository> ramRepositoryProvider;

  private final Provider<PropertyRepository> propertyRepositoryProvider;

  private final Provider<MemberRepository> memberRepositoryProvider;

  private final Provider<Application> applicationProvider;

  public G83InAppBrowserViewModel_Factory(Provider<RamRepository> ramRepositoryProvider,
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<Application> applicationProvider) {
    this.ramRepositoryProvider = ramRepositoryProvider;
    this.propertyRepositoryProvider = propertyRepositoryProvider;
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public G83InAppBrowserViewModel get() {
    // The order used here, RAM repository, property repository, member repository and then the
    // application, has to match newInstance and the view model constructor.
    return newInstance(ramRepositoryProvider.get(), propertyRepositoryProvider.get(), memberRepositoryProvider.get(), applicationProvider.get());
  }

  public static G83InAppBrowserViewModel_Factory create(
      Provider<RamRepository> ramRepositoryProvider,
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<Application> applicationProvider) {
    return new G83InAppBrowserViewModel_Factory(ramRepositoryProvider, propertyRepositoryProvider, memberRepositoryProvider, applicationProvider);
  }

  /**
   * Builds the view model directly from dependencies that are already resolved. get uses this same
   * path.
   */
  public static G83InAppBrowserViewModel newInstance(RamRepository ramRepository,
      PropertyRepository propertyRepository, MemberRepository memberRepository,
      Application application) {
    return new G83InAppBrowserViewModel(ramRepository, propertyRepository, memberRepository, application);
  }
}
