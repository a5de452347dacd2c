// Stand-in for the Salesforce Marketing Cloud SDK's push config (not served by the registry): the
// values the Application sets, kept for the push module.
package com.salesforce.marketingcloud

import android.content.Context
import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions

class MarketingCloudConfig private constructor(builder: Builder, val context: Context) {
    val applicationId = builder.applicationId
    val accessToken = builder.accessToken
    val senderId = builder.senderId
    val mid = builder.mid
    val marketingCloudServerUrl = builder.marketingCloudServerUrl
    val notificationCustomizationOptions = builder.notificationCustomizationOptions
    val inboxEnabled = builder.inboxEnabled
    val geofencingEnabled = builder.geofencingEnabled
    val analyticsEnabled = builder.analyticsEnabled
    val piAnalyticsEnabled = builder.piAnalyticsEnabled

    class Builder {
        internal var applicationId = ""
        internal var accessToken = ""
        internal var senderId = ""
        internal var mid = ""
        internal var marketingCloudServerUrl = ""
        internal var notificationCustomizationOptions: NotificationCustomizationOptions? = null
        internal var inboxEnabled = false
        internal var geofencingEnabled = false
        internal var analyticsEnabled = false
        internal var piAnalyticsEnabled = false

        fun setApplicationId(value: String) = apply { applicationId = value }
        fun setAccessToken(value: String) = apply { accessToken = value }
        fun setSenderId(value: String) = apply { senderId = value }
        fun setMid(value: String) = apply { mid = value }
        fun setMarketingCloudServerUrl(value: String) = apply { marketingCloudServerUrl = value }
        fun setNotificationCustomizationOptions(value: NotificationCustomizationOptions) =
            apply { notificationCustomizationOptions = value }
        fun setInboxEnabled(value: Boolean) = apply { inboxEnabled = value }
        fun setGeofencingEnabled(value: Boolean) = apply { geofencingEnabled = value }
        fun setAnalyticsEnabled(value: Boolean) = apply { analyticsEnabled = value }
        fun setPiAnalyticsEnabled(value: Boolean) = apply { piAnalyticsEnabled = value }

        fun build(context: Context): MarketingCloudConfig = MarketingCloudConfig(this, context.applicationContext)
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
