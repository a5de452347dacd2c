/*
 * Creates DefaultDeliveryRepository instances for Dagger through its Factory interface. Seven
 * providers are stored: the store API, RamRepository, SharedPrefDao, the G90 error handler, the
 * geocoding API, a String geocoding key and the IO dispatcher. get() pulls one value from each and
 * forwards them to newInstance, which calls the repository constructor. create() and the
 * constructor only record the providers.
 */
package jp.co.sellalix.netcvs.customer.core.repository;

import jp.co.sellalix.netcvs.customer.core.database.dao.SharedPrefDao;
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository;
import jp.co.sellalix.netcvs.customer.core.network.HandleG90NetworkError;
import jp.co.sellalix.netcvs.customer.core.network.dao.GeocodingApi;
import jp.co.sellalix.netcvs.customer.core.openapi.api.CustomerStoreApi;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DefaultDeliveryRepository_Factory implements Factory<DefaultDeliveryRepository> {
  private final Provider<CustomerStoreApi> storeApiProvider;

  private final Provider<RamRepository> ramRepositoryProvider;

  private final Provider<SharedPrefDao> sharedPrefDaoProvider;

  private final Provider<HandleG90NetworkError> handleG90NetworkErrorProvider;

  private final Provider<GeocodingApi> geocodingApiProvider;

  /**
   * This is the only String in the list, so it is placed purely by position: the sixth argument in
   * get() feeds the geocodingApiKey parameter of newInstance.
   */
  private final Provider<String> geocodingApiKeyProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Providers are kept as given with no null check. A null one throws a NullPointerException only
   * when get() reaches it.
   */
  public DefaultDeliveryRepository_Factory(Provider<CustomerStoreApi> storeApiProvider,
      Provider<RamRepository> ramRepositoryProvider,
      Provider<SharedPrefDao> sharedPrefDaoProvider,
      Provider<HandleG90NetworkError> handleG90NetworkErrorProvider,
      Provider<GeocodingApi> geocodingApiProvider, Provider<String> geocodingApiKeyProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.storeApiProvider = storeApiProvider;
    this.ramRepositoryProvider = ramRepositoryProvider;
    this.sharedPrefDaoProvider = sharedPrefDaoProvider;
    this.handleG90NetworkErrorProvider = handleG90NetworkErrorProvider;
    this.geocodingApiProvider = geocodingApiProvider;
    this.geocodingApiKeyProvider = geocodingApiKeyProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public DefaultDeliveryRepository get() {
    // Arguments are evaluated left to right, so the store API provider is asked first and the
    // dispatcher last. Each call builds a new repository from whatever values the providers return
    // at that moment.
    return newInstance(storeApiProvider.get(), ramRepositoryProvider.get(), sharedPrefDaoProvider.get(), handleG90NetworkErrorProvider.get(), geocodingApiProvider.get(), geocodingApiKeyProvider.get(), ioDispatcherProvider.get());
  }

  public static DefaultDeliveryRepository_Factory create(
      Provider<CustomerStoreApi> storeApiProvider, Provider<RamRepository> ramRepositoryProvider,
      Provider<SharedPrefDao> sharedPrefDaoProvider,
      Provider<HandleG90NetworkError> handleG90NetworkErrorProvider,
      Provider<GeocodingApi> geocodingApiProvider, Provider<String> geocodingApiKeyProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new DefaultDeliveryRepository_Factory(storeApiProvider, ramRepositoryProvider, sharedPrefDaoProvider, handleG90NetworkErrorProvider, geocodingApiProvider, geocodingApiKeyProvider, ioDispatcherProvider);
  }

  public static DefaultDeliveryRepository newInstance(CustomerStoreApi api, RamRepository repository,
      SharedPrefDao dao, HandleG90NetworkError handleG90NetworkError, GeocodingApi geocodingApi,
      String geocodingApiKey, CoroutineDispatcher ioDispatcher) {
    // The parameter names of newInstance (api, repository, dao) differ from the field names but
    // follow the same order, from the store API first to the dispatcher last.
    return new DefaultDeliveryRepository(api, repository, dao, handleG90NetworkError, geocodingApi, geocodingApiKey, ioDispatcher);
  }
}
