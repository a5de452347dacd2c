package jp.co.sellalix.netcvs.customer.app

import android.content.Context
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import jp.co.sellalix.netcvs.start.ScreenReport
import jp.co.sellalix.sevennow.stub.BackendServer
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README "Start"), and the test that the program starts: the stand-in backend on the port
 * that `API_BASE_URL` names, then the program from its Application and `MainActivity`; prints what the first
 * screen shows and saves a screenshot to app/target/start/main.png. A first launch passes the version check
 * and shows the tutorial.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = SevenNowApplication::class)
class StartProgramTest {
    @Test
    fun start() {
        val url = ApplicationProvider.getApplicationContext<Context>().getString(R.string.API_BASE_URL)
        val backend = BackendServer().start(Uri.parse(url).port)
        try {
            Robolectric.buildActivity(MainActivity::class.java).setup()
            val text = ScreenReport.print(File("target/start/main.png"), settleMillis = 5000)
            assertTrue(text, text.contains("[次へ]"))
        } finally {
            backend.stop()
        }
    }
}
