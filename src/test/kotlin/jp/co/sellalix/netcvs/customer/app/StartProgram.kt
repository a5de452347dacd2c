package jp.co.sellalix.netcvs.customer.app

import android.content.Context
import android.net.Uri
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import jp.co.sellalix.netcvs.start.ScreenReport
import jp.co.sellalix.sevennow.stub.BackendServer
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README "Start"): the stand-in backend on the port that `API_BASE_URL` names, then the
 * program from its Application and `MainActivity`; prints what the first screen shows and saves a screenshot
 * to app/target/start/main.png.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = SevenNowApplication::class)
class StartProgram {
    private val backend = object : ExternalResource() {
        val server = BackendServer()
        override fun before() {
            val url = ApplicationProvider.getApplicationContext<Context>().getString(R.string.API_BASE_URL)
            server.start(Uri.parse(url).port)
        }
        override fun after() = server.stop()
    }
    private val app = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(app)

    @Test
    fun start() {
        val text = ScreenReport.print(app, File("target/start/main.png"), settleMillis = 3000)
        assertTrue("the first screen shows nothing", text.isNotBlank())
    }
}
