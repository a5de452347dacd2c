/*
 * Builds the app's network, database, preference and repository objects by hand from the DI
 * modules' provider functions, pointed at a BackendServer, and checks the home and favourites view
 * models against its seeded data. Fields are built in declaration order: retrofit needs
 * networkConst and the header interceptor, and the repositories need retrofit, prefs and ram. The
 * init block then sets up Firebase and the headers and fetches an app session token, so every test
 * starts with one. Each test starts view-model work, and awaitMain pumps the main looper until a
 * job completes or state fills; after each test the database is closed and the server stopped.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import jp.co.sellalix.netcvs.customer.core.analytics.TrackerModule
import jp.co.sellalix.netcvs.customer.core.database.DatabaseConst
import jp.co.sellalix.netcvs.customer.core.database.di.DaoModule
import jp.co.sellalix.netcvs.customer.core.database.di.DatabaseModule
import jp.co.sellalix.netcvs.customer.core.database.di.PreferencesModule
import jp.co.sellalix.netcvs.customer.core.domain.RetryCheck
import jp.co.sellalix.netcvs.customer.core.domain.usecase.AddToCartUseCase
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetG07CouponListUseCase
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetG07DeliveryInfoUseCase
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetG07FeatureDataUseCase
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetG07FeatureShelfTypeUseCase
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetG07PopularCategoryUseCase
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetG07ShelfNameListUseCase
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetGoodsListForGoodsRowUseCase
import jp.co.sellalix.netcvs.customer.core.domain.usecase.UpdateFavoriteUseCase
import jp.co.sellalix.netcvs.customer.core.model.GoodsShelfTitle
import jp.co.sellalix.netcvs.customer.core.model.TokenRequestInfo
import jp.co.sellalix.netcvs.customer.core.network.NetworkConst
import jp.co.sellalix.netcvs.customer.core.network.NetworkConstActivityLifecycleData
import jp.co.sellalix.netcvs.customer.core.network.di.ApiModule
import jp.co.sellalix.netcvs.customer.core.network.di.HandlerModule
import jp.co.sellalix.netcvs.customer.core.network.di.RetrofitModule
import jp.co.sellalix.netcvs.customer.core.network.interceptor.DynamicBaseUrlInterceptor
import jp.co.sellalix.netcvs.customer.core.repository.RepositoryConst
import jp.co.sellalix.netcvs.customer.core.repository.di.RepositoryModule
import jp.co.sellalix.sevennow.stub.BackendServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Clock

/** G07 home and G16 favourites over the app's repositories, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeFeatureTest {
    /**
     * JUnit makes a fresh instance for each test, so each test gets its own server; its base URL
     * becomes apiBaseUrl, and stop() ends it.
     */
    private val backend = BackendServer().start(0)
    /**
     * Keeps the changed domain in memory; networkConstActivityLifecycleData is rebuilt from
     * changedDomain on every read, and restoring lifecycle data does nothing.
     */
    private val networkConst = object : NetworkConst {
        override var changedDomain: String? = null
        override val networkConstActivityLifecycleData get() = NetworkConstActivityLifecycleData(changedDomain)
        override val flavor = "prd"
        override val apiBaseUrl = backend.state.baseUrl
        override fun changeDomain(domain: String?) { changedDomain = domain }
        override fun setNetworkConstActivityLifecycleData(restoreData: NetworkConstActivityLifecycleData) {}
    }
    private val repositoryConst = object : RepositoryConst {
        override val flavor = "prd"
        override val versionCode = 240600001
        override val geocodingApiKey = "key"
    }
    /**
     * Kept as a field because init must call initialize on the same instance the OkHttp client
     * holds.
     */
    private val headers = RetrofitModule.provideRequestHeaderInterceptor()
    private val retrofit = RetrofitModule.provideStoreRetrofit(networkConst,
        RetrofitModule.provideOkHttpClient(DynamicBaseUrlInterceptor(networkConst), networkConst, headers),
        RetrofitModule.provideMoshiConverterFactory())
    /**
     * A file database opened with a fixed key, closed in stop() after each test.
     */
    private val db = DatabaseModule.provideSevenNowDatabase(ApplicationProvider.getApplicationContext(),
        object : DatabaseConst { override val dbKey = "test-key"; override val flavor = "prd" })
    /**
     * One preferences DAO shared by the member, property, delivery-address and order repositories.
     */
    private val prefs = DaoModule.provideSharedPrefDao(
        PreferencesModule.provideEncryptedSharedPreferences(ApplicationProvider.getApplicationContext()))
    /**
     * One RAM repository handed to the repositories and the view models, so anything they keep in
     * it is shared.
     */
    private val ram = RepositoryModule.provideRamRepository()
    private val handle = HandlerModule.provideHandleG90NetworkError()
    /**
     * Dispatcher for every repository and for the runBlocking calls in init and logIn.
     */
    private val io = Dispatchers.IO
    private val member = RepositoryModule.provideMemberRepository(repositoryConst, ApiModule.provideCustomerMemberApi(retrofit),
        prefs, ram, TrackerModule.provideSmcTracker(), handle, io)
    private val cart = RepositoryModule.provideCartRepository(repositoryConst, ApiModule.provideCustomerOrderApi(retrofit),
        ApiModule.provideCustomerOtherApi(retrofit), ram, handle, io)
    private val property = RepositoryModule.providePropertyRepository(ApiModule.provideCustomerOtherApi(retrofit), repositoryConst,
        prefs, handle, io)
    /**
     * Takes property, so property must be declared above it; property initializers run top to
     * bottom.
     */
    private val goods = RepositoryModule.provideGoodsRepository(repositoryConst, DaoModule.provideGoodsBrowsingHistoryDao(db),
        ApiModule.provideCustomerGoodsApi(retrofit), property, ram, DaoModule.provideSearchingHistoryDao(db),
        Clock.systemDefaultZone(), handle, io)
    /**
     * A single RetryCheck over member, shared by the favourite and cart use cases in both tests.
     */
    private val retryCheck = RetryCheck(member)

    init {
        FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext())
        // The token is read from member at each request, and orEmpty sends an empty string while
        // none is held.
        headers.initialize(version = "1.0.0", appName = "ANDROID_APL", getAppSessionToken = { member.getAppSessionToken().orEmpty() })
        // Blocks construction until the backend has answered, so every test begins with an app
        // session token.
        runBlocking(io) { member.fetchAppSessionToken() }
    }

    @After
    fun stop() {
        db.close()
        backend.stop()
    }

    /** Runs the main looper (where the view models work) until read gives a value. */
    private fun <T> awaitMain(read: () -> T?): T {
        // 200 rounds with a 25 ms sleep give roughly five seconds of waiting, plus the looper's
        // own work, before failing.
        repeat(200) {
            // Runs every task queued on the main looper, where the view models' coroutines
            // continue.
            shadowOf(Looper.getMainLooper()).idle()
            // Returns from awaitMain with the first non-null value read gives.
            read()?.let { return it }
            Thread.sleep(25)
        }
        // Throws IllegalStateException, which fails the test.
        error("timed out")
    }

    /** Guest home as G07HomeScreenState starts it: the seed's key-visual fair, fair banner, fair shelf and goods shelves. */
    @Test
    fun homeShowsTheSeededFairsAndShelves() {
        // The home repository is built only here because only G07HomeViewModel and its use cases
        // need it.
        val home = RepositoryModule.provideHomeRepository(repositoryConst, ApiModule.provideCustomerGoodsApi(retrofit), handle, io)
        val model = G07HomeViewModel(SavedStateHandle(), goods, home, member, property, ram,
            RepositoryModule.provideDeliveryAddressesRepository(repositoryConst, ApiModule.provideCustomerStoreApi(retrofit), ram, prefs,
                handle, ApiModule.provideGeocodingApi(retrofit), io),
            RepositoryModule.provideOrderRepository(repositoryConst, networkConst, ApiModule.provideCustomerOrderApi(retrofit),
                ApiModule.provideCustomerMemberApi(retrofit), ApiModule.provideCustomerMembaseApi(retrofit), ram, prefs, handle, io),
            GetG07ShelfNameListUseCase(home), GetG07DeliveryInfoUseCase(home), GetG07PopularCategoryUseCase(goods, property),
            GetG07CouponListUseCase(RepositoryModule.provideCouponRepository(repositoryConst, ApiModule.provideCustomerOrderApi(retrofit),
                ram, handle, io), Clock.systemDefaultZone()),
            GetG07FeatureDataUseCase(home, property), GetG07FeatureShelfTypeUseCase(home, property), GetGoodsListForGoodsRowUseCase(goods),
            UpdateFavoriteUseCase(goods, member, retryCheck), AddToCartUseCase(cart, member, ram, retryCheck), retryCheck)
        val init = model.initUiAsync(false)
        // takeIf yields null until init completes, which keeps awaitMain pumping.
        awaitMain { init.takeIf { it.isCompleted } }
        val state = model.uiState.value
        assertEquals(listOf("おにぎりフェア"), state.keyVisualItems.map { it.title })
        assertEquals(listOf("新作スイーツ"), state.featureContentTypeDataList.map { it.title })
        // The cast throws if the shelf title is not Division7; one shelf with 4 goods is expected.
        assertEquals(listOf("朝のおともに" to 4), state.featureShelfTypeRowDataList.map {
            (it.goodsShelfTitle as GoodsShelfTitle.Division7).title to it.goodsList.size })
        // Compared as sets, so neither order nor duplicates of new arrivals matter.
        assertEquals(setOf("梅おかかおにぎり", "ふんわりメロンパン", "抹茶のロールケーキ", "ほうじ茶ラテ", "レモンサワー 350ml", "濃厚チーズケーキ"),
            state.newArrivalRowData.goodsList.map { it.name.name }.toSet())
        // Only the first two store recommendations are checked, in order.
        assertEquals(listOf("手巻おにぎり 焼しゃけ", "手巻おにぎり ツナマヨ"), state.storeRecommendationRowData.goodsList.take(2).map { it.name.name })
    }

    private fun logIn() = runBlocking(io) {
        // Signs in with a code the backend issues for member1; the other arguments are fixed
        // strings.
        member.getMemberToken(TokenRequestInfo("verifier", backend.state.signIn.issue("member1"), "nonce", false, "app://login", "1"))
        // Saves the app session token once the member token is in hand.
        member.saveAppSessionToken()
    }

    @Test
    fun favouriteAddedShowsInG16() {
        logIn()
        val model = G16FavoritesViewModel(SavedStateHandle(), goods, property, ram, member, retryCheck,
            UpdateFavoriteUseCase(goods, member, retryCheck), AddToCartUseCase(cart, member, ram, retryCheck))
        // currentState = false means the goods is not yet a favourite, so the update adds it.
        val update = model.updateFavorite("4900000000035", currentState = false)
        awaitMain { update.takeIf { it.isCompleted } }
        // Called only after the update has completed, so the list it loads already holds the new
        // favourite.
        model.init()
        // Waits for a non-empty list, since it starts empty while loading.
        val shown = awaitMain { model.uiState.value.enterStoreHandlingGoodsList.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("梅おかかおにぎり"), shown.map { it.goods.name.name })
    }
}
