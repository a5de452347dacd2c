package jp.co.sellalix.netcvs.customer.feature.order

import android.content.Intent
import jp.co.sellalix.netcvs.customer.app.LaunchFlowTest
import jp.co.sellalix.netcvs.customer.app.MainActivity
import jp.co.sellalix.netcvs.start.ScreenReport
import jp.co.sellalix.sevennow.stub.Goods
import jp.co.sellalix.sevennow.stub.Line
import jp.co.sellalix.sevennow.stub.Order
import jp.co.sellalix.sevennow.stub.Session
import jp.co.sellalix.sevennow.stub.Totals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * A member's earlier orders from the program's start (MainActivity against the stand-in backend): history,
 * order detail, payment change, cancel, reorder and review, each reached through the screens a user taps.
 */
abstract class OrderDetailFlow : LaunchFlowTest() {
    protected val salad = backend.state.goods.getValue("4900000000011")

    /** An order of member1 from store 100001, placed at [at] ("yyyy/MM/dd HH:mm:ss"), one of each [goods]. */
    protected fun order(at: String, vararg goods: Goods): Order = backend.state.let { st ->
        val lines = goods.map { Line(it, 1) }
        Order(st.next("D"), st.next("ORD-"), st.members.getValue("member1"), st.stores.getValue("100001"), lines,
            Totals(lines, st.rules, null, 0, 0), mapOf("postalCode" to "1000001", "prefecture" to "東京都", "address1" to "見本区中央1丁目"),
            1, "02", 1, "ヤマダ" to "タロウ", listOf("090", "0000", "0001"), at).also { st.orders.add(it) }
    }

    protected lateinit var session: Session

    /** A later launch of member1, who has agreed to stay logged in (home asks nothing). */
    private fun launch(): MainActivity {
        session = laterLaunchOfAMember().apply { account.loginSkip = 1 }
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { ScreenReport.await(GREETING) }
    }

    /** Launches the app, and touches on home its order status button: the modal lists the member's orders, one showing [shows]. */
    protected fun launchToOrderModal(shows: String): MainActivity = launch().also {
        ScreenReport.touch("注文状況")
        ScreenReport.await(shows)
    }

    /** Launches the app and opens the order history from my page. */
    protected fun launchToHistory(): MainActivity = launch().also {
        ScreenReport.click("マイページ")
        // home has left (its 注文履歴一覧へ) and the menu is usable once the member shows (a logged-out page greys it out)
        it.settleOn("g31_my_page_route")
        ScreenReport.await("ハナコ")
        ScreenReport.click("注文履歴")
        ScreenReport.await("注文確認")
    }

    protected fun MainActivity.awaitRoute(prefix: String) {
        ScreenReport.until { navHostController.currentDestination?.route?.startsWith(prefix) == true }
        assertTrue(navHostController.currentDestination?.route, navHostController.currentDestination?.route?.startsWith(prefix) == true)
    }
}

class G15OrderHistoryFlowTest : OrderDetailFlow() {
    @Test
    fun historyListsTheOrdersNewestFirstAndOpensTheOneTapped() {
        val delivered = order("2026/04/01 12:30:00", salad).apply { status = "10"; deliveryStatus = "90" }
        val placed = order("2026/04/03 18:05:00", salad)
        val main = launchToHistory()
        val text = ScreenReport.await("2026/4/1")
        // newest first (an item ends with its button), each with its date and its stage; none needs a change
        val items = text.split("注文確認")
        assertTrue(text, listOf(placed.orderNo, "2026/4/3（金）18:05", "在庫確認中").all { it in items[0] })
        assertTrue(text, listOf(delivered.orderNo, "2026/4/1（水）12:30", "お届け完了").all { it in items[1] } && "変更が必要です" !in text)
        ScreenReport.click("注文確認")
        main.awaitRoute("g25_order_confirm_route_for_my_page")
        assertTrue(ScreenReport.await(placed.orderNo), placed.orderNo in ScreenReport.text())
    }
}

class G29ReviewFromOrderModalTest : OrderDetailFlow() {
    @Test
    fun deliveredOrderOffersTheQuestionnaireWhoseQuestionsShow() {
        order("2026/04/01 12:30:00", salad).apply { status = "10"; deliveryStatus = "90" }
        launchToOrderModal("アンケートに回答する")
        ScreenReport.click("アンケートに回答する")
        val text = ScreenReport.await("ご意見・ご要望")
        assertTrue(text, listOf("配達の満足度を教えてください", "また利用したいですか", "ご意見・ご要望").all { it in text })
    }
}

class G25CancelFlowTest : OrderDetailFlow() {
    @Test
    fun cancelEndsOnTheCancellationMessage() {
        val placed = order("2026/04/03 18:05:00", salad)
        launchToOrderModal("在庫を確認中")
        ScreenReport.click("在庫を確認中")
        ScreenReport.await("注文をキャンセルする")
        ScreenReport.click("注文をキャンセルする")
        ScreenReport.await("はい")
        ScreenReport.click("はい")
        val text = ScreenReport.await("ご注文のキャンセルを承りました")
        assertTrue(text, "ご注文のキャンセルを承りました" in text)
        assertEquals("90", placed.status)
    }
}

class G25ReorderFlowTest : OrderDetailFlow() {
    @Test
    fun deliveredOrderOffersReorderPerGoodsAndReorderPutsTheGoodsInTheCart() {
        val gone = Goods("4900000009999", "販売を終えた見本", 120)
        order("2026/04/01 12:30:00", salad, gone).apply { status = "10"; deliveryStatus = "90" }
        val main = launchToHistory()
        ScreenReport.click("注文確認")
        val text = ScreenReport.await("販売終了")
        assertTrue(text, "再注文" in text && "販売終了" in text)
        // G15 gone, the goods scrolled into sight (G18 grows from the goods' picture where it stands), 再注文 opens them,
        // and they go in the cart
        ScreenReport.until(3) { false }
        ScreenReport.scrollTo(salad.name)
        ScreenReport.until(2) { false }
        ScreenReport.click("再注文")
        main.awaitRoute("g18")
        ScreenReport.await("カートに入れる")
        ScreenReport.click("カートに入れる")
        ScreenReport.until { session.cart.isNotEmpty() }
        assertEquals(mapOf(salad.cd to 1), session.cart.toMap())
    }
}

class G26ChangePaymentFlowTest : OrderDetailFlow() {
    @Test
    fun anotherMethodPickedOpensTheCodePaymentPage() {
        val failed = order("2026/04/03 18:05:00", salad).apply { status = "22"; haltedAt = "2026/04/03 18:20:00" }
        launchToOrderModal("お支払いでエラー")
        ScreenReport.click("お支払いでエラー")
        // the deadline counted from when the payment stopped, and the minutes the app's setting gives
        val g25 = ScreenReport.await("18:35まで")
        assertTrue(g25, "18:35まで】" in g25 && "15分以内に支払い方法を変更してください。" in g25)
        ScreenReport.click("支払い方法を変更する")
        // loaded (its answer picks the order's method), with the member's card listed
        ScreenReport.await("**** 1111")
        ScreenReport.click("PayPay")
        ScreenReport.click("変更の確定")
        ScreenReport.await("はい")
        ScreenReport.click("はい")
        val page = ScreenReport.until { shadowOf(app).peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
            .let { shadowOf(app).nextStartedActivity?.dataString }
        assertEquals("20", failed.payment)
        assertTrue(page, page!!.startsWith("${backend.state.baseUrl}static/codepay?codePaymentManagementNo=${failed.codeNo}"))
    }
}
