package jp.co.sellalix.netcvs.customer.feature.home

import android.app.NotificationManager
import com.google.firebase.messaging.RemoteMessage
import jp.co.sellalix.netcvs.customer.app.LaunchFlowTest
import jp.co.sellalix.netcvs.customer.app.MainActivity
import jp.co.sellalix.netcvs.customer.app.service.FirebaseMessagingService
import jp.co.sellalix.netcvs.customer.core.database.SharedPrefKey
import jp.co.sellalix.netcvs.customer.core.database.di.DaoModule
import jp.co.sellalix.netcvs.customer.core.database.di.PreferencesModule
import jp.co.sellalix.netcvs.start.ScreenReport
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The home jobs from the program's start (a member's later launch), one class a launch (LaunchFlowTest). */
internal fun MainActivity.home(): MainActivity = apply { ScreenReport.await("ご来店ありがとうございます。") }

/**
 * The screen's text once it holds every one of [shown] (at most 30 s) and its transition has ended (the screen it
 * replaces leaves the tree), checked to hold them.
 */
internal fun shows(vararg shown: String): String {
    ScreenReport.until { ScreenReport.text().let { t -> shown.all { it in t } } }
    ScreenReport.until(2) { false }
    return ScreenReport.text().also { t -> shown.forEach { assertTrue("\"$it\" not shown in:\n$t", it in t) } }
}

@Config(qualifiers = "h1200dp")
class HomeDeliveryStatusAndCouponBoxTest : LaunchFlowTest() {
    @Test
    fun homeShowsItsDeliveryStatusAndTheCouponBannerOpensG09() {
        laterLaunchOfAMember()
        Robolectric.buildActivity(MainActivity::class.java).setup().get().home()
        shows("お届け先", "東京都見本区中央1丁目1-1", "見本ストア 中央一丁目店 からお届けします", "注文可能時間　0:00 ～ 23:59")
        ScreenReport.click("クーポン配布中")
        // G09 lists the member's two coupons, each with its period
        val text = shows("クーポンボックス", "（2件）", "1,000円以上で100円引き", "配送料無料クーポン")
        assertTrue(text, Regex("2099年12月31日まで").findAll(text).count() == 2)
    }
}

@Config(qualifiers = "h1200dp")
class SearchCategoriesTest : LaunchFlowTest() {
    @Test
    fun g14CategoriesOpenG13WithTheirOwnGoods() {
        laterLaunchOfAMember()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get().home()
        ScreenReport.click("探す", 1) // the bottom bar's tab (home's search bar アイテムを探す is the first)
        shows("カテゴリで探す", "おにぎり・お弁当", "飲料", "日用品")
        ScreenReport.click("パン・スイーツ")
        var text = shows("ふんわりメロンパン", "なめらかプリン")
        assertTrue(text, "見本たばこ" !in text && "手巻おにぎり" !in text)
        main.onBackPressedDispatcher.onBackPressed()
        shows("カテゴリで探す")
        ScreenReport.click("おにぎり・お弁当")
        // a sale goods shows its regular price and the discounted one
        text = shows("手巻おにぎり 焼しゃけ", "鶏の照焼弁当", "530円", "498円")
        assertTrue(text, "ふんわりメロンパン" !in text && "見本たばこ" !in text)
    }
}

/** Types [keyword] into the keyword field as a keyboard does, then presses the action key. */
private fun search(keyword: String) = ScreenReport.type("", keyword, submit = true)

class KeywordSearchTest : LaunchFlowTest() {
    @Test
    fun twoKeywordsShowTheirResultsAndTheHistoryHoldsTheFirst() {
        laterLaunchOfAMember()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get().home()
        ScreenReport.click("アイテムを探す")
        shows("キーワードで探す", "検索履歴")
        search("おにぎり")
        val text = shows("おすすめ順", "手巻おにぎり 焼しゃけ", "手巻おにぎり ツナマヨ", "梅おかかおにぎり")
        assertTrue(text, "ふんわりメロンパン" !in text)
        main.onBackPressedDispatcher.onBackPressed()
        main.home()
        ScreenReport.click("アイテムを探す")
        shows("検索履歴", "おにぎり")
        search("見つからない品")
        shows("おすすめ順", "該当する商品が見つかりませんでした")
    }
}

class KeywordWithQuerySignsTest : LaunchFlowTest() {
    @Test
    fun g12SearchesTheWholeKeywordAndItsStoreLabelOpensTheStoreSelection() {
        laterLaunchOfAMember()
        Robolectric.buildActivity(MainActivity::class.java).setup().get().home()
        ScreenReport.click("アイテムを探す")
        shows("キーワードで探す")
        // an ampersand is part of the keyword, not the end of the route's argument
        search("梅&おかか")
        shows("おすすめ順", "梅&おかか", "該当する商品が見つかりませんでした")
        // the bar's delivery label has its height under the search bar, so a finger reaches it
        ScreenReport.touch("見本ストア 中央一丁目店")
        shows("店舗の選択", "お近くの店舗は、3店舗ございます。", "見本ストア 北町店")
    }
}

@Config(qualifiers = "h1200dp")
class SeeMoreAndSortTest : LaunchFlowTest() {
    @Test
    fun seeMoreOfTheTrendShelfOpensG28AndG17ChangesItsOrder() {
        laterLaunchOfAMember()
        backend.state.rules.pageSize = 8 // the 売れ筋 shelf (9 goods) has more than a page; 新着 (6) has not
        Robolectric.buildActivity(MainActivity::class.java).setup().get().home()
        shows("売れ筋商品")
        ScreenReport.click("もっと見る", 1) // the first is 人気カテゴリ's
        var text = shows("売れ筋順", "手巻おにぎり 焼しゃけ", "アイスコーヒー")
        assertTrue(text, text.indexOf("手巻おにぎり 焼しゃけ") < text.indexOf("アイスコーヒー"))
        ScreenReport.click("売れ筋順")
        shows("並び順の変更")
        ScreenReport.click("価格(安い順)")
        ScreenReport.until { ScreenReport.text().let { it.indexOf("アイスコーヒー") in 0 until it.indexOf("手巻おにぎり 焼しゃけ") } }
        text = shows("価格(安い順)")
        assertTrue(text, text.indexOf("アイスコーヒー") < text.indexOf("手巻おにぎり 焼しゃけ"))
    }
}

@Config(qualifiers = "h2400dp") // the 売れ筋 shelf on the screen, where a finger reaches it
class GoodsDetailFromHomeTest : LaunchFlowTest() {
    @Test
    fun g18FromAHomePanelShowsTheGoodsAndAddsItToTheCart() {
        laterLaunchOfAMember()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get().home()
        repeat(2) { visit ->
            ScreenReport.click("手巻おにぎり 焼しゃけ")
            val text = shows("ほぐした焼しゃけを包んだおにぎりです。", "150円", "カートに入れる")
            assertTrue(text, "申し訳ございません" !in text)
            if (visit == 0) { // back to home, and the same panel again
                main.onBackPressedDispatcher.onBackPressed()
                main.home()
                ScreenReport.until(2) { false }
            }
        }
        ScreenReport.click("カートに入れる")
        shows("カートに追加しました", "手巻おにぎり 焼しゃけ")
    }
}

class MessagesTest : LaunchFlowTest() {
    @Test
    fun g10ListsAMessageForTheMember() {
        laterLaunchOfAMember()
        // member1's number, saved at the earlier login (a launch that finds another member's number clears the messages)
        DaoModule.provideSharedPrefDao(PreferencesModule.provideEncryptedSharedPreferences(app))
            .update(SharedPrefKey.ForStringValue.MemberNo, "2900000000011")
        Robolectric.setupService(FirebaseMessagingService::class.java).onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com")
            .setData(mapOf("notificationId" to "P_C_402", "deliveryTarget" to "個別", "category" to "クーポン（配布型）",
                "displayStartDate" to "2024/4/1", "displayEndDate" to "2099/12/31", "imageUrl" to "",
                "krt_attributes" to """{"title":"山田様へ","body":"あなただけのクーポンです"}""")).build())
        ScreenReport.until(5) { shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.isNotEmpty() }
        val tap = shadowOf(shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single().contentIntent)
        Robolectric.buildActivity(MainActivity::class.java, tap.savedIntent).setup()
        // a distributed coupon with no page opens G10, which lists it under メッセージ
        val text = shows("メッセージ", "あなただけのクーポンです", "トピックス")
        assertTrue(text, text.indexOf("あなただけのクーポンです") < text.indexOf("トピックス"))
    }
}

class LiquorNotationTest : LaunchFlowTest() {
    @Test
    fun aLiquorListShowsG35BeforeAGoodsIsAdded() {
        laterLaunchOfAMember()
        Robolectric.buildActivity(MainActivity::class.java).setup().get().home()
        ScreenReport.click("アイテムを探す")
        shows("キーワードで探す")
        search("ビール")
        shows("酒類販売管理者標識", "見本 一郎", "2024年4月1日", "2027年3月31日")
        ScreenReport.click("閉じる")
        ScreenReport.until { "酒類販売管理者標識" !in ScreenReport.text() }
        ScreenReport.click("見本ビール 350ml")
        shows("見本ビール 350ml", "カートに入れる")
        ScreenReport.click("カートに入れる")
        shows("カートに追加しました")
    }
}
