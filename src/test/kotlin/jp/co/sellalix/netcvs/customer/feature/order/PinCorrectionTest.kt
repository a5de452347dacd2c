package jp.co.sellalix.netcvs.customer.feature.order

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.maps.MapView
import jp.co.sellalix.netcvs.start.ScreenReport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** G21 → ピンの調整画面へ → G41, the delivery pin dragged on the map, from the program's start. */
abstract class PinCorrection : CheckoutFromStart() {
    /** At G21: opens G41 and drags its map [up] pixels upwards (the pin goes south, a few tens of metres). */
    protected fun dragThePin(up: Float = 150f) {
        tap("ピンの調整画面へ")
        on("g41")
        fun View.map(): MapView? = this as? MapView ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).map() } }
        ScreenReport.until { main.window.decorView.map() != null }
        val map = main.window.decorView.map()!!
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 300f, MotionEvent.ACTION_MOVE to 300f - up, MotionEvent.ACTION_UP to 300f - up).forEach { (action, y) ->
            map.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 100f, y, 0))
        }
        ScreenReport.until(2) { false }
        tap("位置情報を確定")
    }
}

class PinCorrectionMovesTheAddressTest : PinCorrection() {
    @Test
    fun theCorrectedPinMovesTheCurrentAddress() {
        atCheckout(ONIGIRI to 1, BENTO to 1)
        val book = backend.state.members.getValue("member1").addresses
        dragThePin()
        tap("はい")
        on("g21")
        order("PayPay")
        ScreenReport.until { book.single().lat != "35.6812" }
        // the current address itself moved south, its address text kept; no other address came
        val a = book.single()
        assertEquals(listOf(1, "中央", "1-1"), listOf(a.seq, a.townvillage, a.address))
        assertTrue(a.lat, a.lat.toDouble() in 35.6806..35.6811)
    }
}

class PinCorrectionOutsideTheAreaTest : PinCorrection() {
    @Test
    fun aPinTheStoreDoesNotReachShowsG41sDialog() {
        // the member's address lies at the edge of store 100001's area (3 km), 2,997 m south of it
        atCheckout(ONIGIRI to 1, BENTO to 1) { account.addresses.single().lat = "35.6542" }
        dragThePin()
        val text = ScreenReport.await("お届けできません")
        assertTrue(text, "現在の店舗から離れているため" in text && "処理できませんでした" !in text)
    }
}

class NameAndPhoneKeptTest : CheckoutFromStart() {
    @Test
    fun nameAndPhoneAsEnteredStayAfterG41() {
        atCheckout(ONIGIRI to 1, BENTO to 1)
        val input = listOf("サトウ", "ジロウ", "080", "2345", "6789")
        input.forEachIndexed { i, it -> ScreenReport.type("", it, i) }
        tap("ピンの調整画面へ")
        on("g41")
        main.onBackPressedDispatcher.onBackPressed()
        on("g21")
        val text = ScreenReport.await("サトウ")
        assertTrue(text, input.all { it in text })
    }
}
