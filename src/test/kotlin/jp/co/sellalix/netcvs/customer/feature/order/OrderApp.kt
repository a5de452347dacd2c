package jp.co.sellalix.netcvs.customer.feature.order

import android.net.Uri
import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.navigation.NavHostController
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import jp.co.sellalix.netcvs.customer.app.MainActivity
import jp.co.sellalix.netcvs.customer.app.R
import jp.co.sellalix.netcvs.customer.app.SevenNowApplication
import jp.co.sellalix.netcvs.customer.core.domain.repository.CartRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository
import jp.co.sellalix.netcvs.customer.core.model.TokenRequestInfo
import jp.co.sellalix.netcvs.customer.feature.order.navigation.navigateToG20CartScreen
import jp.co.sellalix.netcvs.customer.feature.order.navigation.navigateToG29CustomerReviewScreen
import jp.co.sellalix.sevennow.stub.Address
import jp.co.sellalix.sevennow.stub.BackendServer
import jp.co.sellalix.sevennow.stub.Line
import jp.co.sellalix.sevennow.stub.Order
import jp.co.sellalix.sevennow.stub.Totals
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The order screens as the app builds them: MainActivity with its Hilt graph and nav host against the stand-in
 * backend; each screen is reached through the app's own navigation and driven through the view model the nav
 * graph gave it (the calls its buttons make).
 */
@RunWith(AndroidJUnit4::class)
@Config(application = SevenNowApplication::class)
abstract class OrderApp {
    protected val app = ApplicationProvider.getApplicationContext<SevenNowApplication>()

    /** The stand-in backend on the port API_BASE_URL names (waits while another test JVM holds it). */
    protected val backend = Uri.parse(app.getString(R.string.API_BASE_URL)).port.let { port ->
        (1..240).firstNotNullOfOrNull { runCatching { BackendServer().start(port) }.getOrElse { Thread.sleep(500); null } }!!
    }
    protected val main = Robolectric.buildActivity(MainActivity::class.java).setup()
    protected val nav = MainActivity::class.java.getDeclaredField("navHostController").apply { isAccessible = true }
        .get(main.get()) as NavHostController

    @After
    fun stop() = backend.stop()

    /** A repository of the app's own Hilt graph. */
    @Suppress("UNCHECKED_CAST")
    protected fun <T> repository(name: String): T = app.generatedComponent().let { c ->
        (c.javaClass.getDeclaredField("provide${name}Provider").apply { isAccessible = true }.get(c) as javax.inject.Provider<T>).get()
    }

    /** Runs the main looper (and the backend's answers) until [read] gives a value. */
    protected fun <T> await(read: () -> T?): T {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            read()?.let { return it }
            Thread.sleep(20)
        }
        error("timed out on ${nav.currentDestination?.route}")
    }

    /** The view model the nav graph gave the current screen. */
    protected inline fun <reified T : ViewModel> screenViewModel(): T = await {
        nav.currentBackStackEntry?.viewModelStore?.let { s -> s.keys().map { s[it] }.filterIsInstance<T>().firstOrNull() }
    }

    private val member by lazy { repository<MemberRepository>("MemberRepository") }

    /** Once the app has started (a first launch shows the tutorial): member1 logged in, delivering to its address from store 100001, with [goods] in the cart. */
    protected fun loggedInWithCart(vararg goods: String) = await { nav.currentDestination?.route?.takeIf { it.startsWith("g02") } }.let { runBlocking(Dispatchers.IO) {
        member.getMemberToken(TokenRequestInfo("verifier", backend.state.signIn.issue("member1"), "nonce", false, "app://login", "1"))
        member.saveAppSessionToken()
        val s = backend.state.session(member.getAppSessionToken())!!
        s.account.addresses.add(Address(1, "1", "1000005", "東京都", "千代田区", "丸の内", "1丁目", "1-1", null, "自宅", "35.6812", "139.7671", "100001"))
        s.addressSeq = 1; s.storeNo = "100001"; s.account.loginSkip = 1
        val cart = repository<CartRepository>("CartRepository")
        goods.forEach { cart.updateCartList(it, 1, false) }
        s
    } }

    /** A placed order of member1 (150 + 550 yen, 8 %), as the checkout leaves it. */
    protected fun placedOrder(): Order {
        val s = loggedInWithCart()
        val st = backend.state
        val lines = listOf(Line(st.goods.getValue("4900000000011"), 1), Line(st.goods.getValue("4900000000042"), 1))
        return Order(st.next("D"), "ORD-1", s.account, st.stores.getValue("100001"), lines, Totals(lines, st.rules, null, 0, 0),
            mapOf("postalCode" to "1000005"), 1, "02", 1, "ヤマダ" to "タロウ", listOf("090", "0000", "0001"), st.now())
            .also { st.orders.add(it) }
    }
}

class G20CartTest : OrderApp() {
    @Test
    fun changingAQuantityInTheCartChangesTheTotal() {
        loggedInWithCart("4900000000011", "4900000000042")
        nav.navigateToG20CartScreen()
        val cart = screenViewModel<G20CartViewModel>()
        // (150 + 550) yen + 8 % + 330 yen delivery + 110 yen small-order fee (below 1,000 yen)
        assertEquals(1196.0, await { cart.uiState.value.g93CustomerReportInfo.taxInTotalPrice?.raw }, 0.0)
        cart.updateGoodsQuantity("4900000000011", 3, false)
        // (450 + 550) yen + 8 % + 330 yen delivery
        assertEquals(1410.0, await { cart.uiState.value.g93CustomerReportInfo.taxInTotalPrice?.raw?.takeIf { it != 1196.0 } }, 0.0)
    }
}

class G29ReviewTest : OrderApp() {
    @Test
    fun reviewIsSent() {
        val order = placedOrder()
        nav.navigateToG29CustomerReviewScreen(order.id)
        val review = screenViewModel<G29CustomerReviewViewModel>()
        await { review.uiState.value.reviewInfoList.takeIf { it.isNotEmpty() } }
        review.updateStep(4, "R01")
        review.updateBoolean(true, "R02")
        review.updateComment("早かったです", "R03")
        review.sendCustomerReview(order.id)
        assertNotNull(await { order.review })
    }
}
