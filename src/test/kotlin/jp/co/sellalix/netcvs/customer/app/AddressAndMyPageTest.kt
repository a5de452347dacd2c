package jp.co.sellalix.netcvs.customer.app

import android.content.Intent
import android.net.Uri
import jp.co.sellalix.netcvs.customer.core.database.SharedPrefKey
import jp.co.sellalix.netcvs.customer.core.database.di.DaoModule
import jp.co.sellalix.netcvs.customer.core.database.di.PreferencesModule
import jp.co.sellalix.netcvs.start.ScreenReport
import jp.co.sellalix.sevennow.stub.Address
import jp.co.sellalix.sevennow.stub.Order
import jp.co.sellalix.sevennow.stub.State
import jp.co.sellalix.sevennow.stub.Totals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.net.URL

/*
 * The address list, my page and logging in, each from the program's start (SevenNowApplication and
 * MainActivity) against the stand-in backend; one class a launch (see LaunchFlowTest).
 */

/** member1 (current address 中央, store 100001) also keeps 実家 in 北町 2丁目, which no session has fixed yet. */
private fun State.withASecondAddress() = members.getValue("member1").apply {
    addresses += Address(2, "2", "1000002", "東京都", "見本区", "北町", "2丁目", "2-3", null, "実家", "35.695", "139.76")
    loginSkip = 1
}

private fun MainActivity.route() = navHostController.currentDestination?.route.orEmpty()

/** Taps [label] once the screen shows [once]. */
private fun tap(label: String, once: String = label) = ScreenReport.await(once).let { ScreenReport.click(label) }

class AddressListTest : LaunchFlowTest() {
    @Test
    fun memberChoosesTheOtherAddressAndDeletesTheOneNotCurrent() {
        laterLaunchOfAMember()
        val book = backend.state.withASecondAddress().addresses
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ScreenReport.await(GREETING)
        ScreenReport.click("マイページ")
        tap("お届け先リスト")
        tap("実家")
        tap("はい", once = "お届け先を再設定しますか")
        ScreenReport.until { main.route().startsWith("g07_home_route") }
        assertTrue(ScreenReport.await("北町店"), "見本ストア 北町店" in ScreenReport.text())

        ScreenReport.click("マイページ")
        main.settleOn("g31_my_page_route")
        ScreenReport.click("お届け先リスト")
        ScreenReport.until { main.route().startsWith("g03") && "実家" in ScreenReport.text() }
        ScreenReport.until(3) { false }   // the list's own start (the login-skip check) ends first, as for a person
        ScreenReport.click("削除")        // the one link: 中央 is no longer current
        tap("はい", once = "お届け先を削除します")
        ScreenReport.until { "中央1丁目" !in ScreenReport.text() }
        val text = ScreenReport.text()
        assertTrue(text, "現在のお届け先" in text && "削除不可" in text && "[削除]" !in text)
        assertEquals(listOf(2), book.map { it.seq })
    }
}

class AddressEditTest : LaunchFlowTest() {
    @Test
    fun editingAnAddressOpensItsInputWithItsOwnCityBlock() {
        laterLaunchOfAMember()
        backend.state.withASecondAddress()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ScreenReport.await(GREETING)
        ScreenReport.click("マイページ")
        tap("お届け先リスト")
        tap("編集", once = "実家")
        ScreenReport.await("位置情報を確定")
        ScreenReport.until(3) { false }   // G04 centres the map on the saved address
        ScreenReport.click("位置情報を確定")
        tap("はい", once = "建物の入口は")
        ScreenReport.until { main.route().startsWith("g06") && "2-3" in ScreenReport.text() }
        ScreenReport.until(2) { false }
        val text = ScreenReport.text()
        assertTrue(text, "2丁目" in text && "1丁目" !in text)
    }
}

class MyPageAfterVersionInfoTest : LaunchFlowTest() {
    @Test
    fun myPageRowsOpenAtOnceAfterVersionInfoWasClosed() {
        laterLaunchOfAMember()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ScreenReport.await(GREETING)
        ScreenReport.click("マイページ")
        main.settleOn("g31_my_page_route")
        ScreenReport.click("バージョン情報")
        main.settleOn("g34_version_info_route")
        assertTrue("Retrofit" in ScreenReport.text())
        main.onBackPressedDispatcher.onBackPressed()
        ScreenReport.until { main.route() == "g31_my_page_route" && "利用規約" in ScreenReport.text() }

        // at once: rows that open an outside page, with their settings' placeholders filled, and one that opens a screen
        fun page(row: String) = ScreenReport.click(row).let {
            ScreenReport.until(3) { shadowOf(main).peekNextStartedActivity() != null }
            shadowOf(main).nextStartedActivity?.dataString.orEmpty()
        }
        assertTrue(page("利用規約").endsWith("static/service_terms.html"))
        val mile = page("セブンマイルプログラム")
        assertTrue(mile, "appId=stubapp" in mile && "siteCd=stubsite" in mile && "{" !in mile)
        ScreenReport.click("特定商取引法に関する表示")
        ScreenReport.until(3) { main.route().startsWith("g84") }
        assertTrue(main.route(), main.route().startsWith("g84"))
    }
}

class LogInAndOutTest : LaunchFlowTest() {
    @Test
    fun guestLogsInThroughTheSignInPageAndOutAgain() {
        laterLaunchOfAMember()
        // ...but no one is logged in on this device: a guest, whom the launch sends to G04
        DaoModule.provideSharedPrefDao(PreferencesModule.provideEncryptedSharedPreferences(app)).delete(SharedPrefKey.ForStringValue.AppSessionToken)
        val launch = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = launch.get()
        tap("ログイン")
        ScreenReport.until { shadowOf(main).peekNextStartedActivity() != null }
        // the outside browser loads the sign-in page, which sends it back to the app's callback (ReceiveActivity)
        val page = shadowOf(main).nextStartedActivity.dataString
        launch.pause().stop()
        val back = Regex("url=([^\"]+)").find(URL(page).readText())!!.groupValues[1]
        Robolectric.buildActivity(ReceiveActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(back))).setup()
        launch.newIntent(shadowOf(app).nextStartedActivity).restart().resume()
        // logged in: the member chooses where to deliver, then home
        tap("OK", once = "ログイン省略に同意する")
        tap("〒100-0001", once = "お届け先を選択してください")
        tap("はい", once = "お届け先を再設定しますか")
        ScreenReport.until { main.route().startsWith("g07_home_route") }
        tap("マイページ")
        var text = ScreenReport.await("ログアウト")
        assertTrue(text, "ヤマダ\u3000ハナコ" in text && "1,200" in text)

        // with an order in progress, logging out asks first
        val st = backend.state
        st.orders += Order("D1", "A0001", st.members.getValue("member1"), st.stores.getValue("100001"), emptyList(),
            Totals(emptyList(), st.rules, null, 0, 0), emptyMap(), 1, "02", null, "山田" to "花子", emptyList(), st.now())
        ScreenReport.click("ログアウト")
        tap("はい", once = "仕掛中の注文があります")
        text = ScreenReport.await("ログアウトしました")
        assertTrue(text, "ログアウトしました" in text && main.route().startsWith("g04"))
    }
}
