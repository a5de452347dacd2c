/*
 * Builds every repository the customer app uses by choosing, for each interface, between a dummy
 * implementation and a default one backed by the generated API clients, local DAOs and shared
 * helpers. Every provider except the RAM one sends its choice through selectRepository, so the
 * flavor string in RepositoryConst alone decides which family comes back. Callers must pass in the
 * collaborators already built, including other repositories: goods needs a PropertyRepository and
 * the RAM repository, order situation needs a MemberRepository, and many take the RamRepository.
 * Providers keep no state of their own; each call returns fresh instances.
 */
package jp.co.sellalix.netcvs.customer.core.repository.di

import java.time.Clock

import jp.co.sellalix.netcvs.customer.core.analytics.SmcTracker
import jp.co.sellalix.netcvs.customer.core.database.dao.GoodsBrowsingHistoryDao
import jp.co.sellalix.netcvs.customer.core.database.dao.NotificationForAllDao
import jp.co.sellalix.netcvs.customer.core.database.dao.NotificationForTargetDao
import jp.co.sellalix.netcvs.customer.core.database.dao.OrderSituationDao
import jp.co.sellalix.netcvs.customer.core.database.dao.SearchingHistoryDao
import jp.co.sellalix.netcvs.customer.core.database.dao.SharedPrefDao
import jp.co.sellalix.netcvs.customer.core.domain.Dispatcher
import jp.co.sellalix.netcvs.customer.core.domain.SevenNowDispatchers
import jp.co.sellalix.netcvs.customer.core.domain.repository.CartRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.CouponRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.DeliveryRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.GoodsRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.HomeRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.NotificationRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.OrderRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.OrderSituationRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.StoreRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.dummy.DummyCartRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.dummy.DummyCouponRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.dummy.DummyDeliveryRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.dummy.DummyGoodsRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.dummy.DummyHomeRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.dummy.DummyMemberRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.dummy.DummyNotificationRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.dummy.DummyOrderRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.dummy.DummyOrderSituationRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.dummy.DummyPropertyRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.dummy.DummyStoreRepository
import jp.co.sellalix.netcvs.customer.core.network.HandleG90NetworkError
import jp.co.sellalix.netcvs.customer.core.network.NetworkConst
import jp.co.sellalix.netcvs.customer.core.network.dao.GeocodingApi
import jp.co.sellalix.netcvs.customer.core.openapi.api.CustomerGoodsApi
import jp.co.sellalix.netcvs.customer.core.openapi.api.CustomerMembaseApi
import jp.co.sellalix.netcvs.customer.core.openapi.api.CustomerMemberApi
import jp.co.sellalix.netcvs.customer.core.openapi.api.CustomerOrderApi
import jp.co.sellalix.netcvs.customer.core.openapi.api.CustomerOtherApi
import jp.co.sellalix.netcvs.customer.core.openapi.api.CustomerStoreApi
import jp.co.sellalix.netcvs.customer.core.repository.DefaultCartRepository
import jp.co.sellalix.netcvs.customer.core.repository.DefaultCouponRepository
import jp.co.sellalix.netcvs.customer.core.repository.DefaultDeliveryRepository
import jp.co.sellalix.netcvs.customer.core.repository.DefaultGoodsRepository
import jp.co.sellalix.netcvs.customer.core.repository.DefaultHomeRepository
import jp.co.sellalix.netcvs.customer.core.repository.DefaultMemberRepository
import jp.co.sellalix.netcvs.customer.core.repository.DefaultNotificationRepository
import jp.co.sellalix.netcvs.customer.core.repository.DefaultOrderRepository
import jp.co.sellalix.netcvs.customer.core.repository.DefaultOrderSituationRepository
import jp.co.sellalix.netcvs.customer.core.repository.DefaultPropertyRepository
import jp.co.sellalix.netcvs.customer.core.repository.DefaultRamRepository
import jp.co.sellalix.netcvs.customer.core.repository.DefaultStoreRepository
import jp.co.sellalix.netcvs.customer.core.repository.RepositoryConst

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Stateless holder of provider functions; nothing here caches an instance, so whether a repository
 * is shared depends entirely on how the caller stores what these functions return.
 */
object RepositoryModule {

    /** Returns [dummy] for the "dummy" flavor, otherwise [default]. */
    private fun <T> selectRepository(repositoryConst: RepositoryConst, dummy: T, default: T): T {
        // The match is an exact, case-sensitive string comparison: flavor "dummy" yields the dummy
        // argument, while any other value, for example "Dummy", falls through to default. Both
        // arguments are already built before this runs, because Kotlin evaluates call arguments
        // first, so each provider constructs the dummy and the default object on every call and
        // discards one of them.
        return when (repositoryConst.flavor) {
            "dummy" -> dummy
            else -> default
        }
    }

    /**
     * Default cart repository combines the order and "other" API clients with the RAM repository
     * and the G90 error handler, and runs its work on the injected IO dispatcher; the dummy needs
     * none of these, yet all must still be supplied because both objects are constructed.
     */
    fun provideCartRepository(
        repositoryConst: RepositoryConst,
        customerOrderApi: CustomerOrderApi,
        customerOtherApi: CustomerOtherApi,
        ramRepository: RamRepository,
        handleG90NetworkError: HandleG90NetworkError,
        @Dispatcher(SevenNowDispatchers.IO) ioDispatcher: CoroutineDispatcher
    ): CartRepository = selectRepository(
        repositoryConst,
        DummyCartRepository(),
        DefaultCartRepository(
            customerOrderApi,
            customerOtherApi,
            ramRepository,
            handleG90NetworkError,
            ioDispatcher
        )
    )

    /**
     * Coupon access uses only the order API among the API clients; the default implementation
     * shares the RAM repository with the other providers that receive the same instance.
     */
    fun provideCouponRepository(
        repositoryConst: RepositoryConst,
        customerOrderApi: CustomerOrderApi,
        ramRepository: RamRepository,
        handleG90NetworkError: HandleG90NetworkError,
        @Dispatcher(SevenNowDispatchers.IO) ioDispatcher: CoroutineDispatcher
    ): CouponRepository = selectRepository(
        repositoryConst,
        DummyCouponRepository(),
        DefaultCouponRepository(
            customerOrderApi,
            ramRepository,
            handleG90NetworkError,
            ioDispatcher
        )
    )

    /**
     * Default delivery repository is the only one given the geocoding API together with a key read
     * from repositoryConst, alongside shared preferences and the store API; the dummy ignores
     * both, but the key is still read on every call, since the default object is built regardless
     * of flavor.
     */
    fun provideDeliveryAddressesRepository(
        repositoryConst: RepositoryConst,
        customerStoreApi: CustomerStoreApi,
        ramRepository: RamRepository,
        sharedPrefDao: SharedPrefDao,
        handleG90NetworkError: HandleG90NetworkError,
        geocodingApi: GeocodingApi,
        @Dispatcher(SevenNowDispatchers.IO) ioDispatcher: CoroutineDispatcher
    ): DeliveryRepository = selectRepository(
        repositoryConst,
        DummyDeliveryRepository(),
        DefaultDeliveryRepository(
            customerStoreApi,
            ramRepository,
            sharedPrefDao,
            handleG90NetworkError,
            geocodingApi,
            repositoryConst.geocodingApiKey,
            ioDispatcher
        )
    )

    /**
     * Goods repository has the widest set of inputs: both history DAOs, the goods API, a
     * PropertyRepository, the RAM repository and a Clock. A PropertyRepository must therefore
     * exist before this is called; because the caller supplies it, a dummy-flavor
     * PropertyRepository can end up inside a default GoodsRepository only if the two providers are
     * fed different RepositoryConst values.
     */
    fun provideGoodsRepository(
        repositoryConst: RepositoryConst,
        goodsBrowsingHistoryDao: GoodsBrowsingHistoryDao,
        customerGoodsApi: CustomerGoodsApi,
        propertyRepository: PropertyRepository,
        ramRepository: RamRepository,
        searchingHistoryDao: SearchingHistoryDao,
        clock: Clock,
        handleG90NetworkError: HandleG90NetworkError,
        @Dispatcher(SevenNowDispatchers.IO) ioDispatcher: CoroutineDispatcher
    ): GoodsRepository = selectRepository(
        repositoryConst,
        DummyGoodsRepository(),
        DefaultGoodsRepository(
            goodsBrowsingHistoryDao,
            customerGoodsApi,
            propertyRepository,
            ramRepository,
            searchingHistoryDao,
            clock,
            handleG90NetworkError,
            ioDispatcher
        )
    )

    /**
     * Home repository needs only the goods API, the error handler and the IO dispatcher, making it
     * the smallest network-backed provider here.
     */
    fun provideHomeRepository(
        repositoryConst: RepositoryConst,
        customerGoodsApi: CustomerGoodsApi,
        handleG90NetworkError: HandleG90NetworkError,
        @Dispatcher(SevenNowDispatchers.IO) ioDispatcher: CoroutineDispatcher
    ): HomeRepository = selectRepository(
        repositoryConst,
        DummyHomeRepository(),
        DefaultHomeRepository(
            customerGoodsApi,
            handleG90NetworkError,
            ioDispatcher
        )
    )

    /**
     * Member repository is the only one that receives the SmcTracker; it also reads shared
     * preferences and the RAM repository, and its result is a required input to
     * provideOrderSituationRepository.
     */
    fun provideMemberRepository(
        repositoryConst: RepositoryConst,
        customerMemberApi: CustomerMemberApi,
        sharedPrefDao: SharedPrefDao,
        ramRepository: RamRepository,
        smcTracker: SmcTracker,
        handleG90NetworkError: HandleG90NetworkError,
        @Dispatcher(SevenNowDispatchers.IO) ioDispatcher: CoroutineDispatcher
    ): MemberRepository = selectRepository(
        repositoryConst,
        DummyMemberRepository(),
        DefaultMemberRepository(
            customerMemberApi,
            sharedPrefDao,
            ramRepository,
            smcTracker,
            handleG90NetworkError,
            ioDispatcher
        )
    )

    /**
     * Notification repository is built from the two notification DAOs and the dispatcher only,
     * with no API client and no network error handler, so the default variant works only with
     * local data.
     */
    fun provideNotificationRepository(
        repositoryConst: RepositoryConst,
        notificationForAllDao: NotificationForAllDao,
        notificationForTargetDao: NotificationForTargetDao,
        @Dispatcher(SevenNowDispatchers.IO) ioDispatcher: CoroutineDispatcher
    ): NotificationRepository = selectRepository(
        repositoryConst,
        DummyNotificationRepository(),
        DefaultNotificationRepository(
            notificationForAllDao,
            notificationForTargetDao,
            ioDispatcher
        )
    )

    /**
     * Parameter order differs from the constructor call: networkConst is declared second here but
     * passed sixth to DefaultOrderRepository, so adding or reordering parameters must keep the
     * constructor's positional order, not the order of this signature. This provider uses three
     * API clients: order, member and membase.
     */
    fun provideOrderRepository(
        repositoryConst: RepositoryConst,
        networkConst: NetworkConst,
        customerOrderApi: CustomerOrderApi,
        customerMemberApi: CustomerMemberApi,
        customerMembaseApi: CustomerMembaseApi,
        ramRepository: RamRepository,
        sharedPrefDao: SharedPrefDao,
        handleG90NetworkError: HandleG90NetworkError,
        @Dispatcher(SevenNowDispatchers.IO) ioDispatcher: CoroutineDispatcher
    ): OrderRepository = selectRepository(
        repositoryConst,
        DummyOrderRepository(),
        DefaultOrderRepository(
            customerOrderApi,
            customerMemberApi,
            customerMembaseApi,
            ramRepository,
            sharedPrefDao,
            networkConst,
            handleG90NetworkError,
            ioDispatcher
        )
    )

    /**
     * Depends on an already built MemberRepository, so provideMemberRepository has to run first;
     * the result mixes the order situation DAO with the "other" API client.
     */
    fun provideOrderSituationRepository(
        repositoryConst: RepositoryConst,
        orderSituationDao: OrderSituationDao,
        customerOtherApi: CustomerOtherApi,
        memberRepository: MemberRepository,
        handleG90NetworkError: HandleG90NetworkError,
        @Dispatcher(SevenNowDispatchers.IO) ioDispatcher: CoroutineDispatcher
    ): OrderSituationRepository = selectRepository(
        repositoryConst,
        DummyOrderSituationRepository(),
        DefaultOrderSituationRepository(
            orderSituationDao,
            customerOtherApi,
            memberRepository,
            handleG90NetworkError,
            ioDispatcher
        )
    )

    /**
     * Unlike every other provider, customerOtherApi comes before repositoryConst in this
     * signature, and repositoryConst is also passed whole into DefaultPropertyRepository, so that
     * class reads its settings itself instead of receiving single fields as the delivery
     * repository does.
     */
    fun providePropertyRepository(
        customerOtherApi: CustomerOtherApi,
        repositoryConst: RepositoryConst,
        sharedPrefDao: SharedPrefDao,
        handleG90NetworkError: HandleG90NetworkError,
        @Dispatcher(SevenNowDispatchers.IO) ioDispatcher: CoroutineDispatcher
    ): PropertyRepository = selectRepository(
        repositoryConst,
        DummyPropertyRepository(),
        DefaultPropertyRepository(
            repositoryConst,
            customerOtherApi,
            sharedPrefDao,
            handleG90NetworkError,
            ioDispatcher
        )
    )

    /**
     * No flavor switch: a DefaultRamRepository is returned in every flavor, and each call creates
     * a new one, so providers see one shared RAM store only if the caller keeps and reuses a
     * single instance.
     */
    fun provideRamRepository(): RamRepository = DefaultRamRepository()

    /**
     * Store repository reuses the store API also given to the delivery provider, plus the RAM
     * repository, the error handler and the IO dispatcher, following the same dummy-or-default
     * choice as the rest.
     */
    fun provideStoreRepository(
        repositoryConst: RepositoryConst,
        customerStoreApi: CustomerStoreApi,
        ramRepository: RamRepository,
        handleG90NetworkError: HandleG90NetworkError,
        @Dispatcher(SevenNowDispatchers.IO) ioDispatcher: CoroutineDispatcher
    ): StoreRepository = selectRepository(
        repositoryConst,
        DummyStoreRepository(),
        DefaultStoreRepository(
            customerStoreApi,
            ramRepository,
            handleG90NetworkError,
            ioDispatcher
        )
    )
}
