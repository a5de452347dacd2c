// Stand-in for the Salesforce Marketing Cloud SDK's notification options (not served by the registry):
// the app's builder for a Marketing Cloud push.
package com.salesforce.marketingcloud.notifications

import android.content.Context
import androidx.core.app.NotificationCompat

class NotificationCustomizationOptions private constructor(
    val builder: (Context, NotificationMessage) -> NotificationCompat.Builder
) {
    companion object {
        @JvmStatic
        fun create(builder: (Context, NotificationMessage) -> NotificationCompat.Builder) =
            NotificationCustomizationOptions(builder)
    }
}
