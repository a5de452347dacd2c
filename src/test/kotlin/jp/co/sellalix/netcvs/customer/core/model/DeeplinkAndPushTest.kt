/*
 * Checks the deeplink and push models. Deeplink builds redirect URLs from its shared appLinksHost.
 * EasyRemoteMessage reads one data map in an FCM layout and in an SMC layout.
 * NotificationData.Campaign judges its display window. Both message types must survive being
 * written into an Intent's extras and read back, which needs the Android runtime that
 * AndroidJUnit4 provides.
 */
package jp.co.sellalix.netcvs.customer.core.model

import android.content.Intent
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class DeeplinkAndPushTest {
    @Test
    fun redirectUrlUsesCustomSchemeForLoginAndAppLinksOtherwise() {
        // appLinksHost is shared state on Deeplink, so it is set before any URL is read.
        // LOGIN_FROM_CART uses the sevennow scheme and ignores the host, CART_USERINFO puts the
        // host after https, and NONE gives an empty string.
        Deeplink.appLinksHost = "links.example"
        assertEquals("sevennow://deeplink/login_from_cart", Deeplink.LOGIN_FROM_CART.redirectUrl)
        assertEquals("https://links.example/deeplink/cart_userinfo", Deeplink.CART_USERINFO.redirectUrl)
        assertEquals("", Deeplink.NONE.redirectUrl)
    }

    @Test
    fun pushDataIsReadInFcmAndSmcLayouts() {
        val data = mapOf(
            "title" to "T", "body" to "B", "alert" to "A", "notificationId" to "N1", "url" to "U1",
            "category" to "特集（静的特集）", "displayStartDate" to "2024/1/1", "displayEndDate" to "2024/1/31"
        )
        // When no title or body is passed, the FCM layout takes body from the body key and
        // notificationId from the notificationId key. The missing featureId stays null.
        val fcm = EasyRemoteMessage.of(null, null, data)
        assertEquals("B", fcm.body)
        assertEquals("N1", fcm.notificationId)
        assertNull(fcm.featureId)
        // In the SMC layout the explicit title wins over the map, body comes from alert and
        // notificationId comes from url.
        val smc = EasyRemoteMessage.of("explicit", null, data, isSmc = true)
        assertEquals("explicit", smc.title)
        assertEquals("A", smc.body)
        assertEquals("U1", smc.notificationId)

        val campaign = NotificationData.Campaign.of(fcm)
        assertTrue(campaign.isFeatureStatic())
        // The window includes both ends. 2023-12-31 is before the start date 2024/1/1, and
        // 2024-01-31 is inside the window and not yet passed. Only 2024-02-01 counts as past
        // displayEndDate.
        assertFalse(campaign.withInDisplayTime(LocalDate.of(2023, 12, 31)))
        assertTrue(campaign.withInDisplayTime(LocalDate.of(2024, 1, 31)))
        assertFalse(campaign.isPassedDisplayEndDate(LocalDate.of(2024, 1, 31)))
        assertTrue(campaign.isPassedDisplayEndDate(LocalDate.of(2024, 2, 1)))
    }

    @Test
    fun pushMessageSurvivesIntentRoundTrip() {
        val message = EasyRemoteMessage.of(null, null, mapOf("title" to "T", "orderNo" to "O1", "featureId" to "F"))
        // Equality after the round trip shows that every field read from the map, orderNo and
        // featureId included, is put into the extras and read back.
        assertEquals(message, EasyRemoteMessage.of(message.putExtra(Intent()).extras!!))
        val campaign = NotificationData.Campaign.of(message)
        // Campaign.putExtra also writes the row id it is given, here 7, and EasyRemoteMessage.of
        // reads it back as rowId.
        assertEquals(7L, EasyRemoteMessage.of(campaign.putExtra(Intent(), 7L).extras!!).rowId)
    }
}
