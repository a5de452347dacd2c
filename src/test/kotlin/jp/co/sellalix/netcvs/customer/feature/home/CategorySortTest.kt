package jp.co.sellalix.netcvs.customer.feature.home

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.ViewGroup
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import jp.co.sellalix.netcvs.customer.app.LaunchFlowTest
import jp.co.sellalix.netcvs.customer.app.MainActivity
import jp.co.sellalix.netcvs.customer.core.ui.theme.Green
import jp.co.sellalix.netcvs.start.ScreenReport
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** A category's sort button (G13) opens G17, and the order chosen there orders the category's goods; its search bar opens G12. */
@Config(qualifiers = "h1200dp")
class CategorySortTest : LaunchFlowTest() {
    @Test
    fun g17FromACategoryOrdersItsGoodsByPrice() {
        laterLaunchOfAMember()
        Robolectric.buildActivity(MainActivity::class.java).setup().get().home()
        ScreenReport.click("探す", 1) // the bottom bar's tab
        shows("カテゴリで探す")
        ScreenReport.click("飲料")
        var text = shows("新着順", "ほうじ茶ラテ", "おいしい天然水")
        assertTrue(text, text.indexOf("ほうじ茶ラテ") < text.indexOf("おいしい天然水")) // new goods first
        ScreenReport.click("新着順")
        shows("並び順の変更")
        ScreenReport.click("価格(安い順)")
        ScreenReport.until { ScreenReport.text().let { it.indexOf("おいしい天然水") in 0 until it.indexOf("ほうじ茶ラテ") } }
        text = shows("価格(安い順)")
        // お茶・水 by price: 100, 120, 150 yen
        assertTrue(text, text.indexOf("おいしい天然水") < text.indexOf("すっきり緑茶") && text.indexOf("すっきり緑茶") < text.indexOf("ほうじ茶ラテ"))
        ScreenReport.click("アイテムを探す") // G13's own search bar opens the keyword input (G12's field takes the focus)
        shows("キーワードで探す")
    }
}

/**
 * A category's list (G13) scrolled by a swipe and by a tab: the top bar underlines the second category whose row stands
 * at the list's top.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CategoryScrollTest : LaunchFlowTest() {
    @Test
    fun theTopBarUnderlinesTheRowAtTheTopOfTheList() {
        laterLaunchOfAMember()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get().home()
        ScreenReport.click("探す", 1) // the bottom bar's tab
        shows("カテゴリで探す")
        ScreenReport.click("飲料")
        shows("新着順", "ほうじ茶ラテ", "お茶・水", "コーヒー")
        // the list: the sort order, then お茶・水's row, then コーヒー's; a swipe brings お茶・水's row to the top
        main.scrollListTo(1)
        assertTrue("お茶・水 not underlined", main.underlined("お茶・水") && !main.underlined("コーヒー"))
        // the tab scrolls its row to the top, a strip of the row above left showing
        main.tab("コーヒー").config[SemanticsActions.OnClick].action!!()
        ScreenReport.until(2) { false }
        assertTrue("コーヒー not underlined", main.underlined("コーヒー") && !main.underlined("お茶・水"))
    }

    private fun MainActivity.root() =
        ((findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest)
            .semanticsOwner.rootSemanticsNode

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    /** Scrolls the screen's list until its item [index] stands at its top, as a swipe does, and lets the screen settle. */
    private fun MainActivity.scrollListTo(index: Int) {
        root().all().first { SemanticsActions.ScrollToIndex in it.config }.config[SemanticsActions.ScrollToIndex].action!!(index)
        ScreenReport.until(2) { false }
    }

    private fun MainActivity.tab(label: String) = root().all().first {
        SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == label } == true
    }

    /** Whether the tab that shows [label] has the green line under it, as the window draws it. */
    private fun MainActivity.underlined(label: String): Boolean {
        val shot = Bitmap.createBitmap(window.decorView.width, window.decorView.height, Bitmap.Config.ARGB_8888)
        window.decorView.draw(Canvas(shot))
        val at = tab(label).boundsInWindow
        return shot.getPixel(at.center.x.toInt(), at.bottom.toInt() - 1) == Green.toArgb()
    }
}
