// Stand-in for the Salesforce Marketing Cloud SDK's push message (not served by the registry): title,
// alert text and the custom keys of the push data.
package com.salesforce.marketingcloud.notifications

class NotificationMessage(
    private val title: String?,
    private val alert: String,
    private val customKeys: Map<String, String>,
) {
    fun title(): String? = title
    fun alert(): String = alert
    fun customKeys(): Map<String, String> = customKeys

    override fun toString() = "NotificationMessage(title=$title, alert=$alert, customKeys=$customKeys)"
}
