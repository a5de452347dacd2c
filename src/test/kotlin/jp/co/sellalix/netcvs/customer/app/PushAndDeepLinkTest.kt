/*
 * Drives two ways into the app under Robolectric with SevenNowApplication. In the first, a
 * data-only FCM message goes to the messaging service, and the tap intent of the single
 * notification it posts is fired to check that MainActivity opens with the order number. In the
 * second, a custom-scheme VIEW intent goes to ReceiveActivity, which must forward to MainActivity
 * and leave a close state in DeeplinkPreferences. That second path needs the auth request and
 * timestamp stored beforehand, as G83 would have stored them.
 */
package jp.co.sellalix.netcvs.customer.app

import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.messaging.RemoteMessage
import jp.co.sellalix.netcvs.customer.DeeplinkPreferences
import jp.co.sellalix.netcvs.customer.app.service.FirebaseMessagingService
import jp.co.sellalix.netcvs.customer.feature.error.G83InAppBrowser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A push through the push service, and a custom-scheme link through ReceiveActivity, reach MainActivity. */
@RunWith(AndroidJUnit4::class)
@Config(application = SevenNowApplication::class)
class PushAndDeepLinkTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun pushWithANotificationIdPostsANotificationWhoseTapOpensTheApp() {
        val service = Robolectric.setupService(FirebaseMessagingService::class.java)
        service.onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com")
            .setData(mapOf("notificationId" to "P_C_011", "orderNo" to "A0001", "title" to "ご注文を受け付けました")).build())

        // single() fails unless exactly one notification was posted, so this line also checks the
        // count.
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        // Sending the PendingIntent does not launch anything under Robolectric; the started intent
        // is recorded on the application shadow and read back as nextStartedActivity.
        posted.contentIntent.send()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, opened.component?.className)
        // The orderNo from the message data has to travel as an extra on the intent that opens
        // MainActivity.
        assertEquals("A0001", opened.getStringExtra("orderNo"))
    }

    @Test
    fun customSchemeLoginCallbackReachesMainActivityWithItsCode() {
        // Both the stored redirect URI and the link are built from this scheme, so they match
        // whatever scheme the build configures.
        val scheme = app.getString(R.string.CUSTOM_URL_SCHEME)
        // the two-factor login page opened by the launcher, as G83 records it
        DeeplinkPreferences(app).apply {
            // The state "state1" stored here is the same value the link below carries in its state
            // parameter.
            putSerializable("g83_authRequest", G83InAppBrowser.AuthRequest("client", "nonce", "state1", "verifier", "challenge",
                "$scheme://deeplink/applaunch_twofactor", "0", "600", "applaunch_twofactor"))
            putLong("g83_timestamp", 1L)
        }
        // The code value "member1" is what the last assertion expects to find as
        // tokenRequestInfo.code.
        val link = Uri.parse("$scheme://deeplink/applaunch_twofactor?code=member1&state=state1")
        Robolectric.buildActivity(ReceiveActivity::class.java, Intent(Intent.ACTION_VIEW, link)).setup()

        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        // The !! makes the test fail if nothing was stored under this key.
        val result = DeeplinkPreferences(app).getSerializable<G83InAppBrowser.CloseState>("deeplink_result_close_state")!!
        assertEquals(G83InAppBrowser.PageCloseState.Success, result.pageCloseState)
        assertEquals("member1", result.tokenRequestInfo?.code)
    }
}
