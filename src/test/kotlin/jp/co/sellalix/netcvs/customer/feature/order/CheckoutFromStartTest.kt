package jp.co.sellalix.netcvs.customer.feature.order

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import jp.co.sellalix.netcvs.customer.app.LaunchFlowTest
import jp.co.sellalix.netcvs.customer.app.MainActivity
import jp.co.sellalix.netcvs.customer.app.ReceiveActivity
import jp.co.sellalix.netcvs.start.ScreenReport
import jp.co.sellalix.sevennow.stub.Line
import jp.co.sellalix.sevennow.stub.Order
import jp.co.sellalix.sevennow.stub.Session
import jp.co.sellalix.sevennow.stub.Totals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowWebView
import java.net.URL

/**
 * Robolectric's WebView, whose page loads finish as a device's WebView finishes the stand-in's pages (G21 goes on with
 * its payment messages once its hidden card-token page has loaded); it still runs no JavaScript.
 */
@Implements(WebView::class)
class PageLoadingWebView : ShadowWebView() {
    init { performSuccessfulPageLoadClientCallbacks(); last = this }

    companion object {
        /** The web view made last (G21's hidden card-token page, once G21 is open). */
        var last: PageLoadingWebView? = null
    }
}

/**
 * Checkout from the cart, each job from the program's start: a later launch of member1 (1,200 points, a saved
 * card) with goods in the cart, home, the cart tab, レジへ進む as a user taps them.
 */
@Config(shadows = [PageLoadingWebView::class])
abstract class CheckoutFromStart : LaunchFlowTest() {
    protected val ONIGIRI = "4900000000011"
    protected val BENTO = "4900000000042"
    protected lateinit var launch: ActivityController<MainActivity>
    protected val main get() = launch.get()
    /** The screens the nav host has shown, in order (their route's first word: g20, g21, g37, ...). */
    protected val seen = mutableListOf<String>()

    /** The later launch with [goods] (code to quantity) in the cart and the [session] set so, at G20 with its goods shown. */
    protected fun inCart(vararg goods: Pair<String, Int>, session: Session.() -> Unit = {}) {
        laterLaunchOfAMember().apply { account.loginSkip = 1; cart.putAll(goods); session() }
        launch = Robolectric.buildActivity(MainActivity::class.java).setup()
        ScreenReport.await(GREETING)
        main.navHostController.addOnDestinationChangedListener { _, d, _ -> seen += d.route.orEmpty().substringBefore('_') }
        tap("カート")
        on("g20")
        ScreenReport.await("小計")
    }

    /** [inCart], then レジへ進む: G21 as the cart opens it, its page loaded. */
    protected fun atCheckout(vararg goods: Pair<String, Int>, session: Session.() -> Unit = {}): String {
        inCart(*goods, session = session)
        tap("レジへ進む")
        on("g21")
        return ScreenReport.await("お支払い金額")
    }

    /** At G21: pays by [payment], confirms the address pin and orders (注文をする, then はい in the confirmation). */
    protected fun order(payment: String) {
        tap(payment)
        tap("建物の入口は正しいです")
        tap("注文をする")
        ScreenReport.await("注文を確定しますか")
        tap("はい")
    }

    /**
     * The code-payment page the app opens in the browser: the app goes to the background, the page (the stand-in billing
     * service, which answers as the test set it) sends the browser to the app's deep link, ReceiveActivity takes it and
     * brings MainActivity (singleTask) back with its intent.
     */
    protected fun payInTheBrowser() {
        var page: String? = null
        ScreenReport.until { shadowOf(app).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW }?.let { page = it.dataString } != null }
        launch.pause().stop()
        val back = Uri.parse(Regex("url=([^\"]+)").find(URL(page).readText())!!.groupValues[1])
        val receive = Robolectric.buildActivity(ReceiveActivity::class.java, Intent(Intent.ACTION_VIEW, back)).setup().get()
        launch.restart().newIntent(shadowOf(receive).nextStartedActivity).resume()
    }

    private var lastTap = 0L

    /** Taps [label] once the screen shows it, over a second after the last tap as a person taps (the app's buttons drop quicker taps). */
    protected fun tap(label: String) {
        ScreenReport.await(label)
        ScreenReport.until { System.currentTimeMillis() > lastTap + 1100 }
        ScreenReport.click(label)
        lastTap = System.currentTimeMillis()
    }

    /** Runs until the nav host shows the screen whose route starts with [screen] (g21, g24, ...). */
    protected fun on(screen: String) {
        ScreenReport.until { main.navHostController.currentDestination?.route?.startsWith(screen) == true }
        ScreenReport.until(2) { false }
        val route = main.navHostController.currentDestination?.route
        assertTrue(route + "\n" + ScreenReport.text(), route?.startsWith(screen) == true)
    }
}

class OutOfStockCartRowTest : CheckoutFromStart() {
    @Test
    fun outOfStockGoodsShowSoldOutOnTheirRow() {
        inCart(ONIGIRI to 1, BENTO to 1)
        @Suppress("UNCHECKED_CAST")
        (backend.state.stores.getValue("100001").unhandled as MutableList<String>).add(BENTO)
        tap("レジへ進む")
        val text = ScreenReport.await("【品切れ】")
        // the message heads the bento's row (the goods the store no longer has), not the onigiri's
        assertTrue(text, Regex("【品切れ】商品を削除してください。\\s*\\[まんぷく幕の内弁当").containsMatchIn(text))
    }
}

class G21FirstOpeningTest : CheckoutFromStart() {
    @Test
    fun checkoutShowsAddressPointsCardAndTotalsOnItsFirstOpening() {
        val text = atCheckout(ONIGIRI to 1, BENTO to 1)
        // address, nanaco points, the saved card, and (150 + 550) yen + 8 % + 440 yen delivery (small-order fee in)
        listOf("〒100-0001", "東京都見本区中央1丁目1-1", "1,200 P", "**** 1111", "お支払い金額\n1,196円").forEach { assertTrue(text, it in text) }
    }
}

class G23NanacoPointsTest : CheckoutFromStart() {
    @Test
    fun pointsWithinTheBalanceAreTakenAndMoreAreRefused() {
        atCheckout(ONIGIRI to 1, BENTO to 2)
        tap("ポイントを利用")
        tap("利用ポイントを設定する")
        on("g23")
        tap("一部のポイントを利用する")
        ScreenReport.type("", "1300")
        tap("設定する")
        val refused = ScreenReport.await("ポイント残高が不足しています")
        assertTrue(refused, "ポイント残高が不足しています" in refused)
        ScreenReport.type("", "100")
        tap("設定する")
        on("g21")
        // (150 + 1,100) yen + 8 % + 330 yen delivery = 1,680 yen, less 100 points
        val text = ScreenReport.await("1,580円")
        assertTrue(text, "100 P 利用" in text && "お支払い金額\n1,580円" in text)
    }
}

class G21SecurityCodeTest : CheckoutFromStart() {
    /** Card payment: a missing or two-digit security code is refused (three digits: CardOrderTest.kt). */
    @Test
    fun shortSecurityCodesAreRefused() {
        atCheckout(ONIGIRI to 1, BENTO to 1)
        tap("**** 1111")
        tap("建物の入口は正しいです")
        for (code in listOf("", "12")) {
            ScreenReport.type("", code, index = 5)
            tap("注文をする")
            ScreenReport.until { "[•" !in ScreenReport.text() }
            // refused: the message, and the entered code cleared
            val text = ScreenReport.await("セキュリティコードに誤りがございます")
            assertTrue(text, "セキュリティコードに誤りがございます" in text && "[•" !in text && "注文を確定しますか" !in text)
        }
    }
}

class G22CampaignCodeTest : CheckoutFromStart() {
    @Test
    fun anExistingCampaignCodeTakesItsDiscountAndAnUnknownOneIsNotValid() {
        lateinit var session: Session
        atCheckout(ONIGIRI to 1, BENTO to 3) { session = this }
        tap("キャンペーンコードを利用")
        tap("キャンペーンコードを入力する")
        on("g22")
        ScreenReport.type("", "NOSUCH")
        tap("設定")
        val unknown = ScreenReport.await("有効ではありません")
        assertTrue(unknown, "入力されたキャンペーンコードは有効ではありません。" in unknown)
        ScreenReport.type("", "HARU200")
        tap("設定")
        ScreenReport.await("春のキャンペーン")
        // the backend no longer holds the looked-up code: its error shows once, and not again when the app comes back
        session.pendingCampaign = null
        tap("上記キャンペーンコードを利用する")
        ScreenReport.await("申し訳ございません")
        ScreenReport.touch("OK")
        ScreenReport.until { "申し訳ございません" !in ScreenReport.text() }
        launch.pause().stop()
        launch.restart().resume()
        ScreenReport.until(5) { "申し訳ございません" in ScreenReport.text() }
        assertTrue(ScreenReport.text(), "申し訳ございません" !in ScreenReport.text())
        tap("設定")
        ScreenReport.until { session.pendingCampaign != null }
        tap("上記キャンペーンコードを利用する")
        on("g21")
        // (150 + 1,650) yen + 8 % = 1,944 yen, free delivery, less the campaign's 200 yen
        val text = ScreenReport.await("1,744円")
        assertTrue(text, "お支払い金額\n1,744円" in text)
    }
}

class CodePaymentPaidTest : CheckoutFromStart() {
    @Test
    fun aPaidCodePaymentReachesTheOrderCompleteAndTheBackendHoldsTheOrder() {
        atCheckout(ONIGIRI to 1, BENTO to 1)
        backend.state.billing.codePaymentResult = "incomm_comp"
        order("PayPay")
        payInTheBrowser()
        on("g24")
        assertEquals(listOf("g21", "g37", "g24"), seen.dropWhile { it != "g21" }.distinct())
        val o = backend.state.orders.single()
        assertEquals(listOf(ONIGIRI to 1, BENTO to 1), o.lines.map { it.goods.cd to it.qty })
        assertEquals(listOf("20", "1196", "00"), listOf(o.payment, o.totals.totalIn.toString(), o.situation))
        // G24 shows the order and where it goes
        val text = ScreenReport.await("注文を受け付けました")
        assertTrue(text, o.orderNo in text && "東京都見本区中央1丁目1-1" in text && "お支払い金額\n1,196円" in text)
    }
}

class CodePaymentUnpaidTest : CheckoutFromStart() {
    /** The page's own answer: unpaid. */
    @Test
    fun anUnpaidCodePaymentReturnsToCheckoutWithItsMessage() {
        atCheckout(ONIGIRI to 1, BENTO to 1)
        order("PayPay")
        payInTheBrowser()
        ScreenReport.until { "g38" in seen }
        on("g21")
        val text = ScreenReport.await("決済ができませんでした")
        assertTrue(seen.toString() + text, "g38" in seen && "ご指定のお支払い方法では決済ができませんでした。" in text)
    }
}

class CodePaymentCancelledTest : CheckoutFromStart() {
    @Test
    fun aCancelledCodePaymentReturnsToCheckoutWithTheGoods() {
        atCheckout(ONIGIRI to 1, BENTO to 1)
        backend.state.billing.codePaymentResult = "incomm_cancel"
        order("PayPay")
        payInTheBrowser()
        ScreenReport.until { "g39" in seen }
        on("g21")
        val text = ScreenReport.await("1,196円")
        // the order is cancelled and its goods are back in the cart, at the same total
        assertTrue(seen.toString() + text, "g39" in seen && "お支払い金額\n1,196円" in text && backend.state.orders.single().status == "90")
    }
}

class G21ReorderPaymentTest : CheckoutFromStart() {
    /** A reorder keeps its order's payment: one paid by code payment offers the payment methods, not the card-reorder text. */
    @Test
    fun aReorderOfACodePaymentOrderDoesNotShowCard() {
        val text = atCheckout(ONIGIRI to 1, BENTO to 1) {
            val st = backend.state
            val lines = listOf(Line(st.goods.getValue(ONIGIRI), 1))
            reorderOf = Order(st.next("D"), "ORD-1", account, st.stores.getValue("100001"), lines, Totals(lines, st.rules, null, 0, 0),
                emptyMap(), 1, "20", null, "ヤマダ" to "ハナコ", listOf("090", "0000", "0001"), st.now()).also { st.orders.add(it) }
            reorder = true
        }
        assertTrue(text, "[PayPay" in text && "（注文時にお支払い）" !in text)
    }
}
