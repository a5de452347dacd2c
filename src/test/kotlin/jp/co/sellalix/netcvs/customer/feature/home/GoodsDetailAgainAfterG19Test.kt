package jp.co.sellalix.netcvs.customer.feature.home

import jp.co.sellalix.netcvs.customer.app.LaunchFlowTest
import jp.co.sellalix.netcvs.customer.app.MainActivity
import jp.co.sellalix.netcvs.start.ScreenReport
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

/**
 * A second G18 after G19, from the program's start (a member's later launch): each panel swiped into view on
 * its shelf and touched where it stands, as a finger does (a panel off the screen hands G18 no image bounds).
 */
@Config(qualifiers = "h2400dp") // the 売れ筋 shelf on the screen
class GoodsDetailAgainAfterG19Test : LaunchFlowTest() {
    private fun open(panel: String) {
        ScreenReport.scrollTo(panel)
        ScreenReport.until(2) { false } // the swipe's scroll ends (a touch on a moving shelf stops it, opening nothing)
        ScreenReport.touch(panel)
    }

    @Test
    fun aSecondPanelAfterG19OpensG18WithItsGoods() {
        laterLaunchOfAMember().account.loginSkip = 1
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ScreenReport.await(GREETING)
        open("まんぷく幕の内弁当")
        ScreenReport.await("熱量:720kcal")
        ScreenReport.until(2) { false }
        ScreenReport.click("カートに入れる")
        ScreenReport.await("追加数量\n1") // G19, its cart answer come
        ScreenReport.until(2) { false }
        ScreenReport.click("閉じる")
        ScreenReport.until(2) { false } // the sheet slides down (it stays composed, off the screen)
        main.onBackPressedDispatcher.onBackPressed()
        ScreenReport.await(GREETING)
        open("なめらかプリン")
        // its detail and, a second later, its footer (both wait for the image's move to end)
        ScreenReport.until { ScreenReport.text().let { "熱量:210kcal" in it && "カートに入れる" in it } }
        val text = ScreenReport.text()
        assertTrue(text, "熱量:210kcal" in text && "カートに入れる" in text)
    }
}
