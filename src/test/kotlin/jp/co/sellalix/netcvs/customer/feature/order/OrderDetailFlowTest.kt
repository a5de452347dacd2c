package jp.co.sellalix.netcvs.customer.feature.order

import android.content.Intent
import jp.co.sellalix.netcvs.customer.app.LaunchFlowTest
import jp.co.sellalix.netcvs.customer.app.MainActivity
import jp.co.sellalix.netcvs.start.ScreenReport
import jp.co.sellalix.sevennow.stub.Goods
import jp.co.sellalix.sevennow.stub.Line
import jp.co.sellalix.sevennow.stub.Order
import jp.co.sellalix.sevennow.stub.Totals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Issue 22: a member's earlier orders from the program's start (MainActivity against the stand-in backend): history,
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

    /** Launches the app, and taps on home its order status button: the modal lists the member's orders. */
    protected fun launchToOrderModal(): MainActivity {
        laterLaunchOfAMember()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ScreenReport.await(GREETING)
        ScreenReport.touch("注文状況")
        ScreenReport.await("ご注文状況")
        return main
    }

    /** Launches the app and opens the order history from my page. */
    protected fun launchToHistory(): MainActivity {
        laterLaunchOfAMember()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ScreenReport.await(GREETING)
        ScreenReport.click("マイページ")
        // the menu is usable once the member shows (a logged-out page greys it out)
        ScreenReport.await("ハナコ")
        ScreenReport.click("注文履歴")
        ScreenReport.await("注文確認")
        return main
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
        val toChange = order("2026/04/03 18:05:00", salad).apply { status = "22" }
        val main = launchToHistory()
        val text = ScreenReport.await("2026/4/1")
        // newest first (an item ends with its button), each with its date and label: the app's mark for a payment to change
        val items = text.split("注文確認")
        assertTrue(text, listOf(toChange.orderNo, "2026/4/3（金）18:05", "変更が必要です").all { it in items[0] })
        assertTrue(text, listOf(delivered.orderNo, "2026/4/1（水）12:30", "お届け完了").all { it in items[1] } && "変更が必要です" !in items[1])
        ScreenReport.click("注文確認")
        main.awaitRoute("g25_order_confirm_route_for_my_page")
        assertTrue(ScreenReport.await(toChange.orderNo), toChange.orderNo in ScreenReport.text())
    }
}

class G29ReviewFromOrderModalTest : OrderDetailFlow() {
    @Test
    fun deliveredOrderOffersTheQuestionnaireWhoseQuestionsShow() {
        order("2026/04/01 12:30:00", salad).apply { status = "10"; deliveryStatus = "90" }
        launchToOrderModal()
        ScreenReport.click("アンケートに回答する")
        val text = ScreenReport.await("ご意見・ご要望")
        assertTrue(text, listOf("配達の満足度を教えてください", "また利用したいですか", "ご意見・ご要望").all { it in text })
    }
}

class G25ReorderFlowTest : OrderDetailFlow() {
    @Test
    fun deliveredOrderOffersReorderPerGoodsAndReorderOpensTheGoods() {
        val gone = Goods("4900000009999", "販売を終えた見本", 120)
        order("2026/04/01 12:30:00", salad, gone).apply { status = "10"; deliveryStatus = "90" }
        val main = launchToHistory()
        ScreenReport.click("注文確認")
        val text = ScreenReport.await("販売終了")
        assertTrue(text, "再注文" in text && "販売終了" in text)
        ScreenReport.click("再注文")
        main.awaitRoute("g18")
    }
}

class G26ChangePaymentFlowTest : OrderDetailFlow() {
    @Test
    fun anotherMethodPickedOpensTheCodePaymentPage() {
        val failed = order("2026/04/03 18:05:00", salad).apply { status = "22"; haltedAt = "2026/04/03 18:20:00" }
        launchToOrderModal()
        ScreenReport.click("お支払いでエラー")
        // the deadline counted from when the payment stopped, and the minutes the app's setting gives
        val g25 = ScreenReport.await("18:35まで")
        assertTrue(g25, "18:35まで】" in g25 && "15分以内に支払い方法を変更してください。" in g25)
        ScreenReport.click("支払い方法を変更する")
        ScreenReport.await("変更の確定")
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
