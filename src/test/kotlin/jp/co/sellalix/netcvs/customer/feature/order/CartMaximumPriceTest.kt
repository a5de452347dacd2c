package jp.co.sellalix.netcvs.customer.feature.order

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import jp.co.sellalix.netcvs.customer.app.LaunchFlowTest
import jp.co.sellalix.netcvs.customer.app.MainActivity
import jp.co.sellalix.netcvs.start.ScreenReport
import jp.co.sellalix.sevennow.stub.Session
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

// + of a quantity counter past the 30,000 yen maximum, from the program's start: the message shows and the
// quantity stays where it was, on screen and in the backend.

private const val BENTO = "4900000000042"

/** Touches the + of the quantity counter that shows [count], as a finger does (its buttons are images with no text: + stands right of the number). */
private fun Activity.touchPlusBeside(count: String) {
    ScreenReport.text() // the screen laid out
    fun root(v: View): ViewRootForTest? = v as? ViewRootForTest ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
    fun find(n: SemanticsNode): SemanticsNode? = n.takeIf { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == count }
        ?: n.children.firstNotNullOfOrNull { find(it) }
    val view = root(window.decorView)!!
    val number = find(view.semanticsOwner.unmergedRootSemanticsNode)!!.boundsInRoot
    val x = number.right + 10 * resources.displayMetrics.density
    val time = SystemClock.uptimeMillis()
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        MotionEvent.obtain(time, time, action, x, number.center.y, 0).also { view.view.dispatchTouchEvent(it) }.recycle()
    }
}

/** The screen once it shows the maximum's message (and a little after), with [count] standing as a quantity of its own. */
private fun refused(count: String): String {
    ScreenReport.await("円を超えています")
    ScreenReport.until(3) { false }
    return ScreenReport.text().also { assertTrue(it, "合計金額が30,000円を超えています。" in it && Regex("^\\s*$count$", RegexOption.MULTILINE) in it) }
}

class G20PlusPastTheMaximumTest : CheckoutFromStart() {
    @Test
    fun theMessageShowsAndTheQuantityStays() {
        lateinit var session: Session
        // (50 x 550 + 150) yen + 8 % = 29,862 yen: one more bento passes 30,000 yen
        inCart(BENTO to 50, ONIGIRI to 1) { session = this }
        main.touchPlusBeside("50")
        refused("50")
        assertEquals(50, session.cart[BENTO])
    }
}

@Config(qualifiers = "h2400dp") // the 売れ筋 shelf on the screen
class G19PlusPastTheMaximumTest : LaunchFlowTest() {
    @Test
    fun theMessageShowsAndTheQuantityStays() {
        // 49 bentos, the 50th put in from G18 (29,700 yen): one more passes 30,000 yen
        val session = laterLaunchOfAMember().apply { cart[BENTO] = 49 }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ScreenReport.await(GREETING)
        ScreenReport.click("まんぷく幕の内弁当")
        ScreenReport.await("カートに入れる")
        ScreenReport.until(2) { false }
        ScreenReport.click("カートに入れる")
        ScreenReport.await("追加数量\n1") // G19, its cart answer come
        ScreenReport.until(2) { false }
        main.touchPlusBeside("1")
        refused("1")
        assertEquals(50, session.cart[BENTO])
    }
}
