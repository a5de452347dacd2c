package jp.co.sellalix.netcvs.customer.feature.order

import android.content.Intent
import jp.co.sellalix.netcvs.customer.app.MainActivity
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

/**
 * Code-payment returns through ReceiveActivity and G37 / G38 for a payment change (G26) and for the
 * confirmation of an order short of goods (G25), from the program's start: a later launch of member1 with an earlier
 * order, opened from home's order modal; and a cart's paid return whose check id is wrong (G37's error path).
 */
abstract class CodePaymentReturn : CheckoutFromStart() {
    protected lateinit var placed: Order

    /** Member1's order of [ONIGIRI] and [BENTO] paid by [payment], at [status]; the app launched and the order opened from the order modal, where it shows [shows]. */
    protected fun atOrder(status: String, payment: String, shows: String) {
        val session = laterLaunchOfAMember().apply { account.loginSkip = 1 }
        val st = backend.state
        val lines = listOf(Line(st.goods.getValue(ONIGIRI), 1), Line(st.goods.getValue(BENTO), 1))
        placed = Order(st.next("D"), st.next("ORD-"), session.account, st.stores.getValue("100001"), lines, Totals(lines, st.rules, null, 0, 0),
            mapOf("postalCode" to "1000001"), 1, payment, 1, "ヤマダ" to "タロウ", listOf("090", "0000", "0001"), st.now())
            .apply { this.status = status; haltedAt = st.now(); st.orders.add(this) }
        launch = Robolectric.buildActivity(MainActivity::class.java).setup()
        ScreenReport.await(GREETING)
        main.navHostController.addOnDestinationChangedListener { _, d, _ -> seen += d.route.orEmpty().substringBefore('_') }
        ScreenReport.touch("注文状況")
        tap(shows)
        on("g25")
    }

    /** An order whose card payment failed, changed on G26 to PayPay (変更の確定, はい): the code-payment page opens. */
    protected fun changeToPayPay() {
        atOrder("22", "02", "お支払いでエラー")
        tap("支払い方法を変更する")
        on("g26")
        ScreenReport.await("**** 1111")
        tap("PayPay")
        tap("変更の確定")
        tap("はい")
    }
}

class PaymentChangeCodePaidTest : CodePaymentReturn() {
    @Test
    fun aPaidPaymentChangeReturnsThroughG37ToG26AndTheOrderIsPaid() {
        backend.state.billing.codePaymentResult = "incomm_comp"
        changeToPayPay()
        payInTheBrowser()
        ScreenReport.until { "g37" in seen }
        on("g26")
        // G26 again, told the change was paid ("1"); the backend's order goes on, paid by PayPay
        assertEquals(listOf("g25", "g26", "g37", "g26"), seen.dropWhile { it != "g25" }.distinct() + seen.last())
        assertEquals("1", main.navHostController.currentBackStackEntry?.arguments?.getString("payment_change_flag"))
        assertEquals(listOf("20", "00", "00"), listOf(placed.payment, placed.status, placed.situation))
    }
}

class PaymentChangeCodeUnpaidTest : CodePaymentReturn() {
    /** The page's own answer: unpaid. */
    @Test
    fun anUnpaidPaymentChangeReturnsThroughG38ToG26WithItsMessage() {
        changeToPayPay()
        payInTheBrowser()
        ScreenReport.until { "g38" in seen }
        on("g26")
        val text = ScreenReport.await("決済が確認できませんでした")
        assertTrue(seen.toString() + text, "g38" in seen && "ご指定のお支払い方法での決済が確認できませんでした。" in text)
        assertEquals("22", placed.status)
    }
}

class OrderConfirmCodePaidTest : CodePaymentReturn() {
    /** An order paid by PayPay that the store is short of goods for: G25 orders the rest again (a code payment for it). */
    @Test
    fun aPaidReorderOfAShortOrderReturnsThroughG37ToG25() {
        backend.state.billing.codePaymentResult = "incomm_comp"
        atOrder("21", "20", "ご注文の状況をご確認ください")
        // as a finger does: scrolled into sight, then touched (the button's modifier carries an empty click handler of its own)
        ScreenReport.scrollTo("欠品商品を除いて再注文する")
        ScreenReport.touch("欠品商品を除いて再注文する")
        tap("はい")
        payInTheBrowser()
        ScreenReport.until { "g37" in seen }
        on("g25")
        assertEquals(listOf("g25", "g37", "g25"), seen.dropWhile { it != "g25" }.distinct() + seen.last())
        assertEquals(listOf("10", "00"), listOf(placed.status, placed.situation))
    }
}

class CodePaymentWrongCheckIdTest : CheckoutFromStart() {
    /**
     * A paid return whose check id the backend does not hold (it gave the order another since): G37's error path, the app
     * running on; G21 has the unconfirmed order's goods back, paid again.
     */
    @Test
    fun aReturnWithAWrongCheckIdReturnsToCheckoutWhereTheGoodsArePaidAgain() {
        lateinit var session: Session
        atCheckout(ONIGIRI to 1, BENTO to 1) { session = this }
        backend.state.billing.codePaymentResult = "incomm_comp"
        order("PayPay")
        ScreenReport.until { shadowOf(app).peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
        val unconfirmed = backend.state.orders.single().apply { checkId = "another" }
        payInTheBrowser()
        ScreenReport.until { "g37" in seen }
        on("g21")
        val text = ScreenReport.await("決済が確認できませんでした")
        assertTrue(seen.toString() + text, "g37" in seen && "ご指定のお支払い方法での決済が確認できませんでした。" in text)
        order("PayPay")
        payInTheBrowser()
        on("g24")
        // one order in force, paid, of the same goods; the unconfirmed one cancelled, the cart empty
        val paid = backend.state.orders.single { it.status != "90" }
        assertEquals(listOf(ONIGIRI to 1, BENTO to 1), paid.lines.map { it.goods.cd to it.qty })
        assertEquals(listOf("00", "90", 0), listOf(paid.situation, unconfirmed.status, session.cart.size))
    }
}
