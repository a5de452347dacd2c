/*
 * Builds DeeplinkViewModel instances from two providers. The public constructor and create() only
 * store the providers, so no dependency is resolved until get() runs. Each get() asks both
 * providers again, passes the results to newInstance, and returns a new view model.
 */
package jp.co.sellalix.netcvs.customer.app.customtabs;

import android.app.Application;

import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository;

import javax.inject.Provider;

public final class DeeplinkViewModel_Factory implements Provider {
  private final Provider<RamRepository> ramRepositoryProvider;

  private final Provider<Application> applicationProvider;

  public DeeplinkViewModel_Factory(Provider<RamRepository> ramRepositoryProvider,
      Provider<Application> applicationProvider) {
    this.ramRepositoryProvider = ramRepositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DeeplinkViewModel get() {
    // The repository provider is read before the application provider, matching the order of
    // newInstance's parameters.
    return newInstance(ramRepositoryProvider.get(), applicationProvider.get());
  }

  public static DeeplinkViewModel_Factory create(Provider<RamRepository> ramRepositoryProvider,
      Provider<Application> applicationProvider) {
    return new DeeplinkViewModel_Factory(ramRepositoryProvider, applicationProvider);
  }

  public static DeeplinkViewModel newInstance(RamRepository ramRepository, Application application) {
    return new DeeplinkViewModel(ramRepository, application);
  }
}
