package jp.co.sellalix.netcvs.customer.feature.order

import jp.co.sellalix.netcvs.customer.app.LaunchFlowTest
import jp.co.sellalix.netcvs.customer.app.MainActivity
import jp.co.sellalix.netcvs.customer.core.database.SharedPrefKey
import jp.co.sellalix.netcvs.customer.core.database.di.DaoModule
import jp.co.sellalix.netcvs.customer.core.database.di.PreferencesModule
import jp.co.sellalix.netcvs.start.ScreenReport
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/**
 * Issue 21: checkout from the cart, each job from the program's start: a later launch of member1 (1,200 points, a saved
 * card) with goods in the cart, home, the cart tab, レジへ進む as a user taps them.
 */
abstract class CheckoutFromStart : LaunchFlowTest() {
    protected val ONIGIRI = "4900000000011"
    protected val BENTO = "4900000000042"
    protected lateinit var main: MainActivity

    /** The later launch with [goods] (code to quantity) in the cart, at G20 with its goods shown. */
    protected fun inCart(vararg goods: Pair<String, Int>) {
        laterLaunchOfAMember()
        val token = DaoModule.provideSharedPrefDao(PreferencesModule.provideEncryptedSharedPreferences(app))
            .getValue(SharedPrefKey.ForStringValue.AppSessionToken)
        backend.state.session(token)!!.apply { account.loginSkip = 1 }.cart.putAll(goods)
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ScreenReport.await(GREETING)
        ScreenReport.click("カート")
        on("g20")
        ScreenReport.await("小計")
    }

    /** Runs until the nav host shows the screen whose route starts with [screen] (g21, g24, ...). */
    protected fun on(screen: String) {
        ScreenReport.until { main.navHostController.currentDestination?.route?.startsWith(screen) == true }
        ScreenReport.until(2) { false }
        assertTrue(main.navHostController.currentDestination?.route, main.navHostController.currentDestination?.route?.startsWith(screen) == true)
    }
}

class OutOfStockCartRowTest : CheckoutFromStart() {
    @Test
    fun outOfStockGoodsShowSoldOutOnTheirRow() {
        inCart(ONIGIRI to 1, BENTO to 1)
        @Suppress("UNCHECKED_CAST")
        (backend.state.stores.getValue("100001").unhandled as MutableList<String>).add(BENTO)
        ScreenReport.click("レジへ進む")
        val text = ScreenReport.await("【品切れ】")
        // the message heads the bento's row (the goods the store no longer has), not the onigiri's
        assertTrue(text, Regex("【品切れ】商品を削除してください。\\s*\\[まんぷく幕の内弁当").containsMatchIn(text))
    }
}
