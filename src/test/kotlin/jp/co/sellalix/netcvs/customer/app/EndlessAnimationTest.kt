package jp.co.sellalix.netcvs.customer.app

import jp.co.sellalix.netcvs.customer.feature.order.PageLoadingWebView
import jp.co.sellalix.netcvs.start.ScreenReport
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

/**
 * Screens that animate without end (G21's delivery pin, the order-accepted dialog's loading loop) let the
 * program go on under Robolectric, from its start: a member's first order by card, up to the dialog after
 * 注文を確定しますか？ → はい. The dialog stays while the card's token page (loaded, a WebView that runs no script here)
 * is asked for the token; its answers are CardOrderTest's.
 */
@Config(shadows = [PageLoadingWebView::class])
class FirstOrderAcceptedTest : LaunchFlowTest() {
    @Test
    fun checkoutOfAFirstOrderReachesTheOrderAcceptedDialog() {
        laterLaunchOfAMember().apply { account.loginSkip = 1 }.cart.putAll(mapOf("4900000000011" to 1, "4900000000042" to 1))
        Robolectric.buildActivity(MainActivity::class.java).setup()
        ScreenReport.await(GREETING)
        ScreenReport.click("カート")
        ScreenReport.await("配送料無料まで")
        ScreenReport.click("レジへ進む")
        // G21 loaded (its totals are built last); a first order: the pin on the map, and the entrance to confirm
        ScreenReport.await("お支払い金額")
        ScreenReport.click("建物の入口は正しいです")
        ScreenReport.click("見本カード")
        listOf("ヤマダ", "タロウ", "090", "0000", "0001", "123").forEachIndexed { i, input -> ScreenReport.type("", input, i) }
        ScreenReport.click("注文をする")
        ScreenReport.await("注文を確定しますか？")
        ScreenReport.click("はい")
        ScreenReport.await("ただいま注文を受付中です")
        ScreenReport.until(3) { false }
        val text = ScreenReport.text()
        assertTrue(text, "ただいま注文を受付中です。\nアプリを閉じずにお待ちください。" in text)
    }
}
