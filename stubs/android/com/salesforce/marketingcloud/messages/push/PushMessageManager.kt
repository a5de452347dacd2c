// Stand-in for the Salesforce Marketing Cloud SDK's push manager
// (com.salesforce.marketingcloud.messages.push.PushMessageManager, not served by the registry): keeps
// whether push is enabled; a Marketing Cloud push (data "source" = "sfmc") is posted through the app's
// notification options once configured and enabled.
package com.salesforce.marketingcloud.messages.push

import androidx.core.app.NotificationManagerCompat
import com.google.firebase.messaging.RemoteMessage
import com.salesforce.marketingcloud.MarketingCloudConfig
import com.salesforce.marketingcloud.notifications.NotificationMessage

class PushMessageManager {
    /** The push config given to SFMCSdk.configure. */
    internal var config: MarketingCloudConfig? = null

    var isPushEnabled: Boolean = false
        private set

    fun enablePush() {
        isPushEnabled = true
    }

    fun disablePush() {
        isPushEnabled = false
    }

    @android.annotation.SuppressLint("MissingPermission")
    fun handleMessage(message: RemoteMessage): Boolean {
        val config = config ?: return false
        val options = config.notificationCustomizationOptions ?: return false
        if (!isPushEnabled || !isMarketingCloudPush(message)) return false
        val data = message.data
        val notification = NotificationMessage(
            data["title"] ?: message.notification?.title,
            data["alert"] ?: message.notification?.body.orEmpty(),
            data,
        )
        val builder = options.builder(config.context, notification)
        NotificationManagerCompat.from(config.context).notify((System.currentTimeMillis() % Int.MAX_VALUE).toInt(), builder.build())
        return true
    }

    companion object {
        @JvmStatic
        fun isMarketingCloudPush(message: RemoteMessage): Boolean = message.data["source"] == "sfmc"
    }
}
