/*
 * Builds the app's network, database and repository graph for JVM tests by calling the same
 * provider functions the app's modules expose, pointed at a BackendServer. Kotlin runs property
 * initializers and the init block in textual order, and that order matters here. The server must
 * exist before the NetworkConst override and the geocoding property read its URL, and member must
 * exist before the later repositories, RetryCheck and the header interceptor use it. Tests drive
 * suspend calls through onMain and must call close to release the database and stop the server.
 */
package jp.co.sellalix.netcvs.customer.feature.init

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import jp.co.sellalix.netcvs.customer.app.di.ConstModule
import jp.co.sellalix.netcvs.customer.core.analytics.TrackerModule
import jp.co.sellalix.netcvs.customer.core.database.di.DaoModule
import jp.co.sellalix.netcvs.customer.core.database.di.DatabaseModule
import jp.co.sellalix.netcvs.customer.core.database.di.PreferencesModule
import jp.co.sellalix.netcvs.customer.core.domain.RetryCheck
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetCustomerSystemErrorUrlUseCase
import jp.co.sellalix.netcvs.customer.core.model.TokenRequestInfo
import jp.co.sellalix.netcvs.customer.core.network.NetworkConst
import jp.co.sellalix.netcvs.customer.core.network.di.ApiModule
import jp.co.sellalix.netcvs.customer.core.network.di.HandlerModule
import jp.co.sellalix.netcvs.customer.core.network.di.RetrofitModule
import jp.co.sellalix.netcvs.customer.core.network.interceptor.DynamicBaseUrlInterceptor
import jp.co.sellalix.netcvs.customer.core.repository.di.RepositoryModule
import jp.co.sellalix.sevennow.stub.BackendServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.robolectric.Shadows.shadowOf
import java.time.Clock

/**
 * The stand-in backend on a free port (its geocoding API too) and the repositories as the app's modules join them
 * against it, with the app's own constants but the base URL.
 */
class InitBackend {
    val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Port 0 lets the system choose a free port; backend.state.baseUrl then holds the address
     * actually bound, so parallel JVMs do not collide.
     */
    val backend = BackendServer().start(0)
    /**
     * Delegation forwards every NetworkConst member to the app's own instance except apiBaseUrl,
     * so only the host changes.
     */
    private val networkConst = object : NetworkConst by ConstModule.provideNetworkConst(context) {
        override val apiBaseUrl = backend.state.baseUrl
    }
    private val constants = ConstModule.provideRepositoryConst(context)
    private val headers = RetrofitModule.provideRequestHeaderInterceptor()
    private val moshi = RetrofitModule.provideMoshiConverterFactory()
    /**
     * The store Retrofit, its OkHttp client and the DynamicBaseUrlInterceptor all receive this
     * overridden networkConst, never the app's original one.
     */
    private val retrofit = RetrofitModule.provideStoreRetrofit(networkConst,
        RetrofitModule.provideOkHttpClient(DynamicBaseUrlInterceptor(networkConst), networkConst, headers), moshi)
    private val geocoding = run {
        // Set inside the same run block, immediately before the geocoding Retrofit is built, so
        // the property is already in place when that provider runs.
        System.setProperty("geocoding.base.url", backend.state.baseUrl)
        ApiModule.provideGeocodingApi(RetrofitModule.provideGeocodingRetrofit(moshi))
    }
    /**
     * Closed in close(); a test that skips close leaves this database open.
     */
    private val db = DatabaseModule.provideSevenNowDatabase(context, ConstModule.provideDatabaseConst(context))
    private val prefs = DaoModule.provideSharedPrefDao(PreferencesModule.provideEncryptedSharedPreferences(context))
    private val handle = HandlerModule.provideHandleG90NetworkError()
    /**
     * Every repository below receives this same dispatcher for its blocking work.
     */
    private val io = Dispatchers.IO
    private val orderApi = ApiModule.provideCustomerOrderApi(retrofit)
    private val otherApi = ApiModule.provideCustomerOtherApi(retrofit)
    private val storeApi = ApiModule.provideCustomerStoreApi(retrofit)
    private val memberApi = ApiModule.provideCustomerMemberApi(retrofit)
    /**
     * One instance shared by member, store, delivery, coupon, cart, order and goods, so tests can
     * read through ram what any of those repositories stored.
     */
    val ram = RepositoryModule.provideRamRepository()
    val karte = TrackerModule.provideKarteTracker()
    val smc = TrackerModule.provideSmcTracker()
    /**
     * Declared before orderSituation, retryCheck and the init block, all of which take or call
     * member; moving it lower would hand them an uninitialised value.
     */
    val member = RepositoryModule.provideMemberRepository(constants, memberApi, prefs, ram, smc, handle, io)
    val property = RepositoryModule.providePropertyRepository(otherApi, constants, prefs, handle, io)
    val store = RepositoryModule.provideStoreRepository(constants, storeApi, ram, handle, io)
    val delivery = RepositoryModule.provideDeliveryAddressesRepository(constants, storeApi, ram, prefs, handle, geocoding, io)
    val coupon = RepositoryModule.provideCouponRepository(constants, orderApi, ram, handle, io)
    val cart = RepositoryModule.provideCartRepository(constants, orderApi, otherApi, ram, handle, io)
    val order = RepositoryModule.provideOrderRepository(constants, networkConst, orderApi, memberApi,
        ApiModule.provideCustomerMembaseApi(retrofit), ram, prefs, handle, io)
    val notification = RepositoryModule.provideNotificationRepository(constants,
        DaoModule.provideNotificationForAllDao(db), DaoModule.provideNotificationForTargetDao(db), io)
    val orderSituation = RepositoryModule.provideOrderSituationRepository(constants, DaoModule.provideOrderSituationDao(db),
        otherApi, member, handle, io)
    /**
     * Uses the JVM's default clock, so any time-based goods behaviour follows the real wall clock,
     * not a fixed one.
     */
    val goods = RepositoryModule.provideGoodsRepository(constants, DaoModule.provideGoodsBrowsingHistoryDao(db),
        ApiModule.provideCustomerGoodsApi(retrofit), property, ram, DaoModule.provideSearchingHistoryDao(db),
        Clock.systemDefaultZone(), handle, io)
    val retryCheck = RetryCheck(member)
    val errorUrl = GetCustomerSystemErrorUrlUseCase(property, ConstModule.provideDomainConst(context))

    init {
        // Runs after every property above has been built, since Kotlin executes initializers and
        // init blocks in source order.
        FirebaseApp.initializeApp(context)
        // The lambda reads member's current token on each request; before any session is fetched
        // the null token becomes an empty string.
        headers.initialize(version = "1.0.0", appName = "ANDROID_APL", getAppSessionToken = { member.getAppSessionToken().orEmpty() })
    }

    /** A guest's session, as the app fetches it at start. */
    fun startSession() = onMain { member.fetchAppSessionToken() }

    /** A member's login: the token request, then the session token saved as RetryCheck saves it. */
    fun logIn(code: String) = onMain {
        member.fetchAppSessionToken()
        member.getMemberToken(TokenRequestInfo("verifier", backend.state.signIn.issue(code), "nonce", false, "app://login", "1"))
        member.saveAppSessionToken()
    }

    /** Runs block on the main thread, where the view models work, idling the main looper until it is done. */
    fun <T> onMain(block: suspend () -> T): T {
        // Stays null until block finishes; wrapping in Result carries an exception back to the
        // test thread, where getOrThrow rethrows it.
        var result: Result<T>? = null
        // Under Robolectric, Dispatchers.Main posts to the paused main looper, so nothing in block
        // runs until the loop below idles it.
        CoroutineScope(Dispatchers.Main).launch { result = runCatching { block() } }
        // 400 rounds with a 25 ms sleep give roughly ten seconds before giving up.
        repeat(400) {
            // Runs every task queued on the main looper, including continuations that return there
            // after IO work.
            shadowOf(Looper.getMainLooper()).idle()
            // A non-local return from repeat, possible because repeat is inline, ends onMain as
            // soon as a result exists.
            result?.let { return it.getOrThrow() }
            Thread.sleep(25)
        }
        error("timed out")
    }

    /**
     * Closes the database first, then stops the server.
     */
    fun close() {
        db.close()
        backend.stop()
    }
}
