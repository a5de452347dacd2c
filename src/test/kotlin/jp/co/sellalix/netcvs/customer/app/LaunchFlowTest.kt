package jp.co.sellalix.netcvs.customer.app

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.net.Uri
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.messaging.RemoteMessage
import jp.co.sellalix.netcvs.customer.app.service.FirebaseMessagingService
import jp.co.sellalix.netcvs.customer.core.database.SharedPrefKey
import jp.co.sellalix.netcvs.customer.core.database.di.DaoModule
import jp.co.sellalix.netcvs.customer.core.database.di.PreferencesModule
import jp.co.sellalix.netcvs.customer.core.model.TokenRequestInfo
import jp.co.sellalix.netcvs.start.ScreenReport
import jp.co.sellalix.sevennow.stub.Address
import jp.co.sellalix.sevennow.stub.BackendServer
import jp.co.sellalix.sevennow.stub.Session
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The launcher, the navigation host and notification routing, each from the program's start
 * (SevenNowApplication and MainActivity) against the stand-in backend on the port that API_BASE_URL names.
 * One class a launch, so each starts in its own JVM (surefire forks one a class): Compose's process-wide
 * AndroidUiDispatcher.Main outlives a test, and when Robolectric drops its pending looper message between tests it
 * never posts again, so a second test's effects (the launcher's) never run. A relaunch in one test runs as on a device.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = SevenNowApplication::class)
abstract class LaunchFlowTest {
    protected val app = ApplicationProvider.getApplicationContext<Application>()
    protected val backend = startBackend(Uri.parse(app.getString(R.string.API_BASE_URL)).port)

    protected val GREETING = "ご来店ありがとうございます。"

    @After
    fun stop() = backend.stop()

    /** Waits while another run on this machine holds the port. */
    private fun startBackend(port: Int): BackendServer {
        repeat(60) { runCatching { return BackendServer().start(port) }; Thread.sleep(1000) }
        return BackendServer().start(port)
    }

    /** A later launch: tutorial seen, member1 logged in (a live session, given) with a delivery address that a store serves. */
    protected fun laterLaunchOfAMember(): Session {
        val st = backend.state
        val session = st.issueSession(null).apply { account = st.members.getValue("member1"); addressSeq = 1; storeNo = "100001" }
        session.account.addresses.add(Address(1, "1", "1000001", "東京都", "見本区", "中央", "1丁目", "1-1", null, null,
            "35.6812", "139.7671", "100001"))
        DaoModule.provideSharedPrefDao(PreferencesModule.provideEncryptedSharedPreferences(app)).apply {
            update(SharedPrefKey.ForStringValue.AppSessionToken, session.token)
            update(SharedPrefKey.ForBooleanValue.ShouldShowTutorial, false)
            // the FCM token fetched today and sent: the launch does not ask Firebase (not in this host) for another
            update(SharedPrefKey.ForLongValue.FcmTokenUpdatedAt, System.currentTimeMillis())
            update(SharedPrefKey.ForBooleanValue.ShouldSendFcmToken, false)
        }
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        return session
    }

    /** Runs the screen until the nav host shows [route] and a little after (the screen composes); it must be shown then. */
    protected fun MainActivity.settleOn(route: String) {
        ScreenReport.until { navHostController.currentDestination?.route == route }
        ScreenReport.until(2) { false }
        assertEquals(route, navHostController.currentDestination?.route)
    }
}

class LaterLaunchTest : LaunchFlowTest() {
    @Test
    fun laterLaunchReachesHome() {
        laterLaunchOfAMember()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // G07 home: the store's greeting, and no error dialog
        val text = ScreenReport.await(GREETING)
        assertTrue(text, text.contains(GREETING) && !text.contains("申し訳ございません"))
    }
}

class ForcedUpdateTest : LaunchFlowTest() {
    @Test
    fun forcedUpdateShowsTheUpdateDialog() {
        backend.state.seed.messages["minimumAppVersion"] = Long.MAX_VALUE.toString()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val text = ScreenReport.await("バージョンアップが必要です")
        assertTrue(text, text.contains("バージョンアップが必要です"))
        // G01 stays behind the dialog: its two-factor callback, given a code the backend refuses (a bad request),
        // ends once the error is reported
        val launcher = ViewModelProvider(main.navHostController.currentBackStackEntry!!)[G01LauncherViewModel::class.java]
        val callback = launcher.viewModelScope.launch {
            launcher.onSuccessTwoFactorAuthCallback(main, TokenRequestInfo("verifier", "unknown", "nonce", false, "redirect", "0"))
        }
        ScreenReport.until { callback.isCompleted }
        assertTrue(callback.isCompleted)
    }
}

class BottomBarTabTest : LaunchFlowTest() {
    @Test
    fun bottomBarTabOpensItsGraph() {
        laterLaunchOfAMember()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ScreenReport.await(GREETING)
        ScreenReport.click("お気に入り")
        main.settleOn("g16_favorites_route_for_favorite")
        // G16's own text: member1 has no favourites yet
        val text = ScreenReport.text()
        assertTrue(text, "お気に入り商品がありません。" in text)
    }
}

class NotificationTapTest : LaunchFlowTest() {
    @Test
    fun notificationTapOpensTheScreenItsIdNames() {
        laterLaunchOfAMember()
        Robolectric.setupService(FirebaseMessagingService::class.java).onMessageReceived(
            RemoteMessage.Builder("sender@fcm.googleapis.com").setData(mapOf("notificationId" to "P_C_400")).build())
        val tap = shadowOf(shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single().contentIntent)
        val main = Robolectric.buildActivity(MainActivity::class.java, tap.savedIntent).setup().get()
        // P_C_400 (mileage) names G31, the my page tab
        main.settleOn("g31_my_page_route")
    }
}
