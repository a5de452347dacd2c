/*
 * Builds DefaultGoodsRepository instances for Dagger through its Factory interface. It holds eight
 * providers: the browsing-history DAO, the goods API, PropertyRepository, RamRepository, the
 * search-history DAO, a java.time Clock, the G90 error handler and the IO dispatcher. get() draws
 * one value from each in that order and passes them to newInstance, which runs the repository
 * constructor. The constructor and create() do no lookup of their own.
 */
package jp.co.sellalix.netcvs.customer.core.repository;

import java.time.Clock;

import jp.co.sellalix.netcvs.customer.core.database.dao.GoodsBrowsingHistoryDao;
import jp.co.sellalix.netcvs.customer.core.database.dao.SearchingHistoryDao;
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository;
import jp.co.sellalix.netcvs.customer.core.network.HandleG90NetworkError;
import jp.co.sellalix.netcvs.customer.core.openapi.api.CustomerGoodsApi;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DefaultGoodsRepository_Factory implements Factory<DefaultGoodsRepository> {
  private final Provider<GoodsBrowsingHistoryDao> goodsBrowsingHistoryDaoProvider;

  private final Provider<CustomerGoodsApi> goodsApiProvider;

  private final Provider<PropertyRepository> propertyRepositoryProvider;

  private final Provider<RamRepository> ramRepositoryProvider;

  private final Provider<SearchingHistoryDao> searchingHistoryDaoProvider;

  /**
   * Clock is injected like any other dependency, so whatever Clock the provider yields is the one
   * handed to the repository. In a test, for example, that can be Clock.fixed(...).
   */
  private final Provider<Clock> clockProvider;

  private final Provider<HandleG90NetworkError> handleG90NetworkErrorProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Providers are stored without validation. A null provider is noticed only as a
   * NullPointerException when get() calls it.
   */
  public DefaultGoodsRepository_Factory(
      Provider<GoodsBrowsingHistoryDao> goodsBrowsingHistoryDaoProvider,
      Provider<CustomerGoodsApi> goodsApiProvider,
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<RamRepository> ramRepositoryProvider,
      Provider<SearchingHistoryDao> searchingHistoryDaoProvider, Provider<Clock> clockProvider,
      Provider<HandleG90NetworkError> handleG90NetworkErrorProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.goodsBrowsingHistoryDaoProvider = goodsBrowsingHistoryDaoProvider;
    this.goodsApiProvider = goodsApiProvider;
    this.propertyRepositoryProvider = propertyRepositoryProvider;
    this.ramRepositoryProvider = ramRepositoryProvider;
    this.searchingHistoryDaoProvider = searchingHistoryDaoProvider;
    this.clockProvider = clockProvider;
    this.handleG90NetworkErrorProvider = handleG90NetworkErrorProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public DefaultGoodsRepository get() {
    // The eight provider calls run left to right, browsing-history DAO first and dispatcher last,
    // and then a new repository is constructed. Calling get() twice yields two separate
    // repositories.
    return newInstance(goodsBrowsingHistoryDaoProvider.get(), goodsApiProvider.get(), propertyRepositoryProvider.get(), ramRepositoryProvider.get(), searchingHistoryDaoProvider.get(), clockProvider.get(), handleG90NetworkErrorProvider.get(), ioDispatcherProvider.get());
  }

  public static DefaultGoodsRepository_Factory create(
      Provider<GoodsBrowsingHistoryDao> goodsBrowsingHistoryDaoProvider,
      Provider<CustomerGoodsApi> goodsApiProvider,
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<RamRepository> ramRepositoryProvider,
      Provider<SearchingHistoryDao> searchingHistoryDaoProvider, Provider<Clock> clockProvider,
      Provider<HandleG90NetworkError> handleG90NetworkErrorProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new DefaultGoodsRepository_Factory(goodsBrowsingHistoryDaoProvider, goodsApiProvider, propertyRepositoryProvider, ramRepositoryProvider, searchingHistoryDaoProvider, clockProvider, handleG90NetworkErrorProvider, ioDispatcherProvider);
  }

  /**
   * The parameter names here (dao, api) are shorter than the field names, but the positions line
   * up one to one with the provider fields. The argument order in get() is what decides which
   * value reaches which parameter.
   */
  public static DefaultGoodsRepository newInstance(GoodsBrowsingHistoryDao dao,
      CustomerGoodsApi api, PropertyRepository propertyRepository, RamRepository ramRepository,
      SearchingHistoryDao searchingHistoryDao, Clock clock,
      HandleG90NetworkError handleG90NetworkError, CoroutineDispatcher ioDispatcher) {
    return new DefaultGoodsRepository(dao, api, propertyRepository, ramRepository, searchingHistoryDao, clock, handleG90NetworkError, ioDispatcher);
  }
}
