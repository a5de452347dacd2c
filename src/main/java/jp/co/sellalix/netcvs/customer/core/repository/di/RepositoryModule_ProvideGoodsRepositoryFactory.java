/*
 * Supplies a GoodsRepository through RepositoryModule's provideGoodsRepository. It draws on nine
 * providers: RepositoryConst, a GoodsBrowsingHistoryDao, the CustomerGoodsApi, a
 * PropertyRepository, a RamRepository, a SearchingHistoryDao, a java.time Clock, the
 * HandleG90NetworkError handler and a dispatcher. get() resolves them in that order and passes
 * them through the static provideGoodsRepository. That method calls the module and refuses a null
 * result. Callers see only the GoodsRepository interface.
 */
package jp.co.sellalix.netcvs.customer.core.repository.di;

import java.time.Clock;

import jp.co.sellalix.netcvs.customer.core.database.dao.GoodsBrowsingHistoryDao;
import jp.co.sellalix.netcvs.customer.core.database.dao.SearchingHistoryDao;
import jp.co.sellalix.netcvs.customer.core.domain.repository.GoodsRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository;
import jp.co.sellalix.netcvs.customer.core.network.HandleG90NetworkError;
import jp.co.sellalix.netcvs.customer.core.openapi.api.CustomerGoodsApi;
import jp.co.sellalix.netcvs.customer.core.repository.RepositoryConst;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideGoodsRepositoryFactory implements Provider<GoodsRepository> {
  private final Provider<RepositoryConst> repositoryConstProvider;

  private final Provider<GoodsBrowsingHistoryDao> goodsBrowsingHistoryDaoProvider;

  private final Provider<CustomerGoodsApi> customerGoodsApiProvider;

  /**
   * The goods binding depends on another repository interface, PropertyRepository. Resolving it
   * may build that repository through its own factory first, so a cycle between the two bindings
   * would fail inside this get().
   */
  private final Provider<PropertyRepository> propertyRepositoryProvider;

  private final Provider<RamRepository> ramRepositoryProvider;

  private final Provider<SearchingHistoryDao> searchingHistoryDaoProvider;

  /**
   * The Clock reaches the module as an injected value rather than being read from the system here.
   * The binding alone decides which clock the repository receives.
   */
  private final Provider<Clock> clockProvider;

  private final Provider<HandleG90NetworkError> handleG90NetworkErrorProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public RepositoryModule_ProvideGoodsRepositoryFactory(
      Provider<RepositoryConst> repositoryConstProvider,
      Provider<GoodsBrowsingHistoryDao> goodsBrowsingHistoryDaoProvider,
      Provider<CustomerGoodsApi> customerGoodsApiProvider,
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<RamRepository> ramRepositoryProvider,
      Provider<SearchingHistoryDao> searchingHistoryDaoProvider, Provider<Clock> clockProvider,
      Provider<HandleG90NetworkError> handleG90NetworkErrorProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.repositoryConstProvider = repositoryConstProvider;
    this.goodsBrowsingHistoryDaoProvider = goodsBrowsingHistoryDaoProvider;
    this.customerGoodsApiProvider = customerGoodsApiProvider;
    this.propertyRepositoryProvider = propertyRepositoryProvider;
    this.ramRepositoryProvider = ramRepositoryProvider;
    this.searchingHistoryDaoProvider = searchingHistoryDaoProvider;
    this.clockProvider = clockProvider;
    this.handleG90NetworkErrorProvider = handleG90NetworkErrorProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GoodsRepository get() {
    // Nine providers are resolved on each call, in the constructor's order. A failure in any of
    // them, for example while building the PropertyRepository, ends the call before the module
    // runs, and nothing is stored between calls.
    return provideGoodsRepository(repositoryConstProvider.get(), goodsBrowsingHistoryDaoProvider.get(), customerGoodsApiProvider.get(), propertyRepositoryProvider.get(), ramRepositoryProvider.get(), searchingHistoryDaoProvider.get(), clockProvider.get(), handleG90NetworkErrorProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Only stores the providers, so nothing is resolved until get() is called.
   */
  public static RepositoryModule_ProvideGoodsRepositoryFactory create(
      Provider<RepositoryConst> repositoryConstProvider,
      Provider<GoodsBrowsingHistoryDao> goodsBrowsingHistoryDaoProvider,
      Provider<CustomerGoodsApi> customerGoodsApiProvider,
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<RamRepository> ramRepositoryProvider,
      Provider<SearchingHistoryDao> searchingHistoryDaoProvider, Provider<Clock> clockProvider,
      Provider<HandleG90NetworkError> handleG90NetworkErrorProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new RepositoryModule_ProvideGoodsRepositoryFactory(repositoryConstProvider, goodsBrowsingHistoryDaoProvider, customerGoodsApiProvider, propertyRepositoryProvider, ramRepositoryProvider, searchingHistoryDaoProvider, clockProvider, handleG90NetworkErrorProvider, ioDispatcherProvider);
  }

  /**
   * Static so callers can reach the module binding with values already resolved. This is the one
   * place that maps the nine arguments onto the module method, so both lists must change together.
   */
  public static GoodsRepository provideGoodsRepository(RepositoryConst repositoryConst,
      GoodsBrowsingHistoryDao goodsBrowsingHistoryDao, CustomerGoodsApi customerGoodsApi,
      PropertyRepository propertyRepository, RamRepository ramRepository,
      SearchingHistoryDao searchingHistoryDao, Clock clock,
      HandleG90NetworkError handleG90NetworkError, CoroutineDispatcher ioDispatcher) {
    // The module is used through its single INSTANCE, and this class holds no module state.
    GoodsRepository goodsRepository = RepositoryModule.INSTANCE.provideGoodsRepository(repositoryConst, goodsBrowsingHistoryDao, customerGoodsApi, propertyRepository, ramRepository, searchingHistoryDao, clock, handleG90NetworkError, ioDispatcher);
    // A null from the module becomes a NullPointerException through Dagger's Preconditions, so
    // injected GoodsRepository values are never null.
    Preconditions.checkNotNullFromProvides(goodsRepository);
    return goodsRepository;
  }
}
