package jp.co.sellalix.netcvs.customer.feature.home

import jp.co.sellalix.netcvs.customer.app.LaunchFlowTest
import jp.co.sellalix.netcvs.customer.app.MainActivity
import jp.co.sellalix.netcvs.start.ScreenReport
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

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
