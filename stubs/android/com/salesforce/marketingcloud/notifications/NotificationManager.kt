// Stand-in for the Salesforce Marketing Cloud SDK's notification helpers (not served by the registry):
// the default builder for a push and the tap intent, handed back without open tracking.
package com.salesforce.marketingcloud.notifications

import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat

object NotificationManager {
    @JvmStatic
    fun getDefaultNotificationBuilder(
        context: Context,
        message: NotificationMessage,
        channelId: String,
        smallIconResId: Int,
    ): NotificationCompat.Builder = NotificationCompat.Builder(context, channelId)
        .setSmallIcon(smallIconResId)
        .setContentTitle(message.title())
        .setContentText(message.alert())
        .setAutoCancel(true)

    @JvmStatic
    fun redirectIntentForAnalytics(
        context: Context,
        pendingIntent: PendingIntent,
        message: NotificationMessage,
        autoCancel: Boolean,
    ): PendingIntent = pendingIntent
}
