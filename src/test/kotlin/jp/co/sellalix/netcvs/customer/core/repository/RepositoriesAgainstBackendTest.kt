/*
 * Runs the repositories built by RepositoryModule under Robolectric against a BackendServer on a
 * free port, with the same Retrofit, OkHttp, encrypted-preferences and error-handler providers the
 * app uses. Fields are built in declaration order: first the backend, whose base URL feeds
 * networkConst, then one Retrofit, one preferences DAO and one RAM repository that the
 * repositories share. The init block starts Firebase and ties the header interceptor's token
 * lookup to the member repository, so every later request carries whatever session token member
 * holds. JUnit makes a new instance for each test, so each test gets its own backend and stops it
 * in stop.
 */
package jp.co.sellalix.netcvs.customer.core.repository

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import jp.co.sellalix.netcvs.customer.core.analytics.TrackerModule
import jp.co.sellalix.netcvs.customer.core.database.di.DaoModule
import jp.co.sellalix.netcvs.customer.core.database.di.PreferencesModule
import jp.co.sellalix.netcvs.customer.core.domain.RetryCheck
import jp.co.sellalix.netcvs.customer.core.model.TokenRequestInfo
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.exception.SevenNowApiException
import jp.co.sellalix.netcvs.customer.core.network.NetworkConst
import jp.co.sellalix.netcvs.customer.core.network.NetworkConstActivityLifecycleData
import jp.co.sellalix.netcvs.customer.core.network.di.ApiModule
import jp.co.sellalix.netcvs.customer.core.network.di.HandlerModule
import jp.co.sellalix.netcvs.customer.core.network.di.RetrofitModule
import jp.co.sellalix.netcvs.customer.core.network.interceptor.DynamicBaseUrlInterceptor
import jp.co.sellalix.netcvs.customer.core.repository.di.RepositoryModule
import jp.co.sellalix.sevennow.stub.BackendServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The repositories as RepositoryModule joins them, over the app's Retrofit/OkHttp/encrypted-prefs wiring, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RepositoriesAgainstBackendTest {
    /**
     * The backend starts during construction, since networkConst below reads its base URL. Port 0
     * picks a free port.
     */
    private val backend = BackendServer().start(0)
    /**
     * changedDomain starts null, so DynamicBaseUrlInterceptor sends every request to the backend's
     * base URL unchanged.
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
     * The interceptor is created here without setup. It is initialized in init, once member
     * exists, because its token lookup reads from member.
     */
    private val headers = RetrofitModule.provideRequestHeaderInterceptor()
    private val retrofit = RetrofitModule.provideStoreRetrofit(networkConst,
        RetrofitModule.provideOkHttpClient(DynamicBaseUrlInterceptor(networkConst), networkConst, headers),
        RetrofitModule.provideMoshiConverterFactory())
    private val prefs = DaoModule.provideSharedPrefDao(
        PreferencesModule.provideEncryptedSharedPreferences(ApplicationProvider.getApplicationContext()))
    /**
     * One RamRepository goes to member, cart and order, so a transaction token stored through one
     * is seen by the others; the order test depends on this.
     */
    private val ram = RepositoryModule.provideRamRepository()
    private val handle = HandlerModule.provideHandleG90NetworkError()
    private val io = Dispatchers.IO
    /**
     * All four repositories share one Retrofit. The preferences DAO goes to member, order and
     * property, and only order also receives networkConst.
     */
    private val member = RepositoryModule.provideMemberRepository(repositoryConst, ApiModule.provideCustomerMemberApi(retrofit),
        prefs, ram, TrackerModule.provideSmcTracker(), handle, io)
    private val cart = RepositoryModule.provideCartRepository(repositoryConst, ApiModule.provideCustomerOrderApi(retrofit),
        ApiModule.provideCustomerOtherApi(retrofit), ram, handle, io)
    private val order = RepositoryModule.provideOrderRepository(repositoryConst, networkConst, ApiModule.provideCustomerOrderApi(retrofit),
        ApiModule.provideCustomerMemberApi(retrofit), ApiModule.provideCustomerMembaseApi(retrofit), ram, prefs, handle, io)
    private val property = RepositoryModule.providePropertyRepository(ApiModule.provideCustomerOtherApi(retrofit), repositoryConst,
        prefs, handle, io)

    init {
        // As at the app's start: Firebase (behind the Crashlytics keys the member repository sets) from the app's resources.
        FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext())
        // When member holds no token, orEmpty turns the null into an empty string for the header.
        headers.initialize(version = "1.0.0", appName = "ANDROID_APL", getAppSessionToken = { member.getAppSessionToken().orEmpty() })
    }

    @After
    fun stop() = backend.stop()

    /** What the app does at start and on login: a session token, then the login token request (saved, as RetryCheck saves it). */
    private suspend fun logIn() {
        // The session token must come first so the login request carries it.
        // backend.state.signIn.issue gives the sign-in code for member1 that the token request
        // exchanges, and the saved token is what later requests send.
        member.fetchAppSessionToken()
        member.getMemberToken(TokenRequestInfo("verifier", backend.state.signIn.issue("member1"), "nonce", false, "app://login", "1"))
        member.saveAppSessionToken()
    }

    @Test
    fun memberLogsInAndOut() = runBlocking {
        assertFalse(member.isLoggedIn())
        logIn()
        assertTrue(member.isLoggedIn())
        // getMemberInfo works only after logIn, and the hash checked here is member1's record on
        // the backend.
        assertEquals("a1b2c3d4e5f60718293a4b5c6d7e8f90", member.getMemberInfo(true, false, false).commonMemberIdHash)

        // Logging out takes both steps: the server logout, then deleting the stored token.
        // Afterwards getAppSessionToken returns an empty string, not null.
        member.logoutRequest()
        member.deleteAppSessionToken()
        assertFalse(member.isLoggedIn())
        assertEquals("", member.getAppSessionToken())
    }

    @Test
    fun cartIsUpdatedAndReadBack() = runBlocking {
        // Only a session token is fetched, with no login, so the cart calls run in an anonymous
        // session.
        member.fetchAppSessionToken()
        // Two goods are added with 2 and 1 units, then the second is deleted. That leaves one line
        // of goods 4900000000011 with 2 units.
        cart.updateCartList("4900000000011", 2, false)
        cart.updateCartList("4900000000028", 1, false)
        cart.deleteCartList("4900000000028")

        val read = cart.initCartInfo(false)
        assertEquals(listOf("4900000000011"), read.cartInfo!!.addGoodsInfoList.map { it.goodsCd })
        // getDisplayCartCount counts units, not lines: the single line of quantity 2 gives 2.
        assertEquals(2, cart.getDisplayCartCount())
        // initCartInfo leaves its returned transaction token in the shared RAM repository.
        assertEquals(read.transactionToken, ram.transactionToken)
    }

    @Test
    fun orderStepsPassTheTransactionTokenOn() = runBlocking {
        logIn()
        cart.updateCartList("4900000000011", 1, false)
        // The purchase confirm screen needs the logged-in member and a non-empty cart. Its family
        // name ヤマダ comes from member1's data on the backend.
        val confirm = order.getPurchaseConfirmInitializeDisplay(null, null, false)!!
        assertEquals("ヤマダ", confirm.familyName)
        assertEquals(confirm.requestTransactionToken, ram.transactionToken)

        // The next step spends the stored single-use token and stores the one it is given.
        val validation = cart.validationOrder(confirm.cartInfo!!.reCalcTotalBean!!.taxExDeliveryFee!!)
        assertNotEquals(confirm.requestTransactionToken, ram.transactionToken)
        assertEquals(validation.requestTransactionToken, ram.transactionToken)
    }

    /**
     * Two resources for the lookup test: the backend replaces CS_G20_040 but not CS_G99_999.
     */
    private enum class Strings(override val defaultValue: String) : StringResource {
        CS_G20_040("default 40"), CS_G99_999("default 999");
        override val id: String get() = name
    }

    @Test
    fun propertyRepositoryLoadsSettingsAndReplacementStrings() = runBlocking {
        // Before anything is fetched, a resource resolves to its defaultValue.
        assertEquals("default 40", property.getStringResources(listOf(Strings.CS_G20_040))[Strings.CS_G20_040])
        // Both fetches must finish before the lookups below can return backend values.
        property.fetchSettingValues()
        property.fetchReplacementStrings()

        // Code master values are read by code id alone, as with 0160, or by code id plus a detail
        // id, as with 0169 and TITLE.
        assertEquals("50", property.getCodeMasterValue1("0160"))
        assertEquals("たばこのご購入について", property.getCodeMasterWithCodeDetailId("0169", "TITLE"))
        // faq.url is expected to contain the backend's own base URL, so the expected value follows
        // whichever port the backend got.
        assertEquals("${backend.state.baseUrl}static/faq.html", property.getProperty("faq.url"))
        val strings = property.getStringResources(Strings.values().toList())
        assertEquals("お届け可能金額まで、あと", strings[Strings.CS_G20_040])
        // A resource the backend does not replace keeps its default even after the fetch.
        assertEquals("default 999", strings[Strings.CS_G99_999])
    }

    @Test
    fun expiredSessionLeadsToAFreshAppSessionToken() = runBlocking {
        // After login and a cart of 3 units, the backend is told to expire the current session
        // token.
        logIn()
        cart.updateCartList("4900000000011", 3, false)
        val expired = member.getAppSessionToken()!!
        backend.state.expire(expired)

        // The next cart call throws Unauthorized instead of returning, and runCatching keeps the
        // exception so it can be given to RetryCheck.
        val error = runCatching { cart.getDisplayCartCount() }.exceptionOrNull()
        assertTrue(error is SevenNowApiException.Unauthorized)
        // RetryCheck is built with the member repository and is called with the error and the call
        // to repeat; it returns a Result. Since the retry yields 3 and member gets a new token
        // while still logged in, both the cart and the login survive the token renewal.
        val count = RetryCheck(member)(error!!) { cart.getDisplayCartCount() }

        assertEquals(3, count.getOrThrow())
        assertNotEquals(expired, member.getAppSessionToken())
        assertTrue(member.isLoggedIn())
    }
}
