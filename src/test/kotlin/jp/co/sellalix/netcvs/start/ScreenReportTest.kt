package jp.co.sellalix.netcvs.start

import android.graphics.BitmapFactory
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import jp.co.sellalix.netcvs.customer.core.ui.SingleButtonDialog
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The start command's report (customer/app/StartProgram), on a core/ui dialog over an activity. */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScreenReportTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun printsTheTextOfEveryWindowAndSavesAScreenshot() {
        rule.setContent {
            SingleButtonDialog("OK", onPressBackKey = {}, onClick = {}, shouldPlayAnimation = false) {
                TextByDp(text = "削除しますか")
            }
        }
        val png = File("target/start/screen-report-test.png").also { it.delete() }
        val text = ScreenReport.print(rule, png)
        assertEquals("削除しますか\n[OK]\n", text)
        val shot = png.readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        val pixels = IntArray(shot.width * shot.height).also { shot.getPixels(it, 0, shot.width, 0, 0, shot.width, shot.height) }
        assertTrue("blank screenshot", pixels.distinct().size > 2)
    }
}
