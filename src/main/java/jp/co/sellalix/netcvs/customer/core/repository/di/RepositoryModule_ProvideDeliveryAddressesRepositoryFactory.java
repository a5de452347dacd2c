/*
 * Supplies a DeliveryRepository through RepositoryModule's provideDeliveryAddressesRepository. It
 * combines seven providers: RepositoryConst, the CustomerStoreApi, a RamRepository, a
 * SharedPrefDao, the HandleG90NetworkError handler, a GeocodingApi and a dispatcher. get()
 * resolves them in that order and passes them to the static method of the same name. That method
 * calls the module and rejects a null result. The binding exposes only the DeliveryRepository
 * interface, so the concrete class is chosen inside the module.
 */
package jp.co.sellalix.netcvs.customer.core.repository.di;

import jp.co.sellalix.netcvs.customer.core.database.dao.SharedPrefDao;
import jp.co.sellalix.netcvs.customer.core.domain.repository.DeliveryRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository;
import jp.co.sellalix.netcvs.customer.core.network.HandleG90NetworkError;
import jp.co.sellalix.netcvs.customer.core.network.dao.GeocodingApi;
import jp.co.sellalix.netcvs.customer.core.openapi.api.CustomerStoreApi;
import jp.co.sellalix.netcvs.customer.core.repository.RepositoryConst;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The declared type is Provider of DeliveryRepository even though the methods use the
 * DeliveryAddresses name. Code that injects DeliveryRepository therefore resolves through this
 * factory.
 */
public final class RepositoryModule_ProvideDeliveryAddressesRepositoryFactory implements Provider<DeliveryRepository> {
  private final Provider<RepositoryConst> repositoryConstProvider;

  private final Provider<CustomerStoreApi> customerStoreApiProvider;

  private final Provider<RamRepository> ramRepositoryProvider;

  private final Provider<SharedPrefDao> sharedPrefDaoProvider;

  private final Provider<HandleG90NetworkError> handleG90NetworkErrorProvider;

  /**
   * GeocodingApi comes from the network dao package rather than the openapi package. It is
   * injected the same way as the other inputs, so the binding alone chooses the implementation.
   */
  private final Provider<GeocodingApi> geocodingApiProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public RepositoryModule_ProvideDeliveryAddressesRepositoryFactory(
      Provider<RepositoryConst> repositoryConstProvider,
      Provider<CustomerStoreApi> customerStoreApiProvider,
      Provider<RamRepository> ramRepositoryProvider,
      Provider<SharedPrefDao> sharedPrefDaoProvider,
      Provider<HandleG90NetworkError> handleG90NetworkErrorProvider,
      Provider<GeocodingApi> geocodingApiProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.repositoryConstProvider = repositoryConstProvider;
    this.customerStoreApiProvider = customerStoreApiProvider;
    this.ramRepositoryProvider = ramRepositoryProvider;
    this.sharedPrefDaoProvider = sharedPrefDaoProvider;
    this.handleG90NetworkErrorProvider = handleG90NetworkErrorProvider;
    this.geocodingApiProvider = geocodingApiProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public DeliveryRepository get() {
    // Java evaluates the seven arguments left to right, starting with RepositoryConst and ending
    // with the dispatcher. Nothing is cached, so each call reaches the module again.
    return provideDeliveryAddressesRepository(repositoryConstProvider.get(), customerStoreApiProvider.get(), ramRepositoryProvider.get(), sharedPrefDaoProvider.get(), handleG90NetworkErrorProvider.get(), geocodingApiProvider.get(), ioDispatcherProvider.get());
  }

  public static RepositoryModule_ProvideDeliveryAddressesRepositoryFactory create(
      Provider<RepositoryConst> repositoryConstProvider,
      Provider<CustomerStoreApi> customerStoreApiProvider,
      Provider<RamRepository> ramRepositoryProvider,
      Provider<SharedPrefDao> sharedPrefDaoProvider,
      Provider<HandleG90NetworkError> handleG90NetworkErrorProvider,
      Provider<GeocodingApi> geocodingApiProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // Keeps the providers only; none is resolved until get() runs.
    return new RepositoryModule_ProvideDeliveryAddressesRepositoryFactory(repositoryConstProvider, customerStoreApiProvider, ramRepositoryProvider, sharedPrefDaoProvider, handleG90NetworkErrorProvider, geocodingApiProvider, ioDispatcherProvider);
  }

  /**
   * The parameters are in the module method's order, so adding a dependency means changing the
   * module signature, this method, get() and create together.
   */
  public static DeliveryRepository provideDeliveryAddressesRepository(
      RepositoryConst repositoryConst, CustomerStoreApi customerStoreApi, RamRepository ramRepository,
      SharedPrefDao sharedPrefDao, HandleG90NetworkError handleG90NetworkError,
      GeocodingApi geocodingApi, CoroutineDispatcher ioDispatcher) {
    // Reached through RepositoryModule's single INSTANCE, so this class holds no module.
    DeliveryRepository deliveryRepository = RepositoryModule.INSTANCE.provideDeliveryAddressesRepository(repositoryConst, customerStoreApi, ramRepository, sharedPrefDao, handleG90NetworkError, geocodingApi, ioDispatcher);
    // Throws a NullPointerException through Dagger's Preconditions if the module returned null, so
    // DeliveryRepository consumers never see null.
    Preconditions.checkNotNullFromProvides(deliveryRepository);
    return deliveryRepository;
  }
}
