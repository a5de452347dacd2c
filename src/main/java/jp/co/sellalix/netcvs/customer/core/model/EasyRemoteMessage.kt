/*
 * Holds the fields of a push notification message and moves them between Android carriers. One
 * factory reads a remote message's title, body and data map, another reads a Bundle, and putExtra
 * writes the fields into an Intent. Reading that Intent's extras back through of(bundle) restores
 * the written fields, but rowId comes back as 0 because putExtra never writes it.
 */
package jp.co.sellalix.netcvs.customer.core.model

import android.content.Intent
import android.os.Bundle

data class EasyRemoteMessage(
    val title: String,
    val body: String,
    val notificationId: String,
    val orderNo: String,
    val displayStartDate: String,
    val displayEndDate: String,
    val deliveryTarget: String,
    val category: String,
    val featureId: String?,
    val detailPageUrl: String?,
    val imageUrl: String,
    val rowId: Long = 0L,
) {
    companion object {
        /**
         * Explicit title and body arguments take priority over the data map. With isSmc set, body
         * is read from "alert" and notificationId from "url". Missing keys become empty strings,
         * except featureId and detailPageUrl, which stay null.
         */
        fun of(title: String?, body: String?, data: Map<String, String>, isSmc: Boolean = false) = EasyRemoteMessage(
            title = title ?: data["title"] ?: "",
            body = body ?: data[if (isSmc) "alert" else "body"] ?: "",
            notificationId = data[if (isSmc) "url" else "notificationId"] ?: "",
            orderNo = data["orderNo"] ?: "",
            displayStartDate = data["displayStartDate"] ?: "",
            displayEndDate = data["displayEndDate"] ?: "",
            deliveryTarget = data["deliveryTarget"] ?: "",
            category = data["category"] ?: "",
            featureId = data["featureId"],
            detailPageUrl = data["detailPageUrl"],
            imageUrl = data["imageUrl"] ?: ""
        )

        /**
         * When the "rowId" key is absent, rowId falls back to 0.
         */
        fun of(bundle: Bundle) = EasyRemoteMessage(
            title = bundle.getString("title") ?: "",
            body = bundle.getString("body") ?: "",
            notificationId = bundle.getString("notificationId") ?: "",
            orderNo = bundle.getString("orderNo") ?: "",
            displayStartDate = bundle.getString("displayStartDate") ?: "",
            displayEndDate = bundle.getString("displayEndDate") ?: "",
            deliveryTarget = bundle.getString("deliveryTarget") ?: "",
            category = bundle.getString("category") ?: "",
            featureId = bundle.getString("featureId"),
            detailPageUrl = bundle.getString("detailPageUrl"),
            imageUrl = bundle.getString("imageUrl") ?: "",
            rowId = bundle.getLong("rowId", 0L)
        )
    }

    /**
     * Adds the fields as extras and returns the same Intent it was given, so the call can be
     * chained.
     */
    fun putExtra(intent: Intent): Intent = intent.apply {
        putExtra("title", title)
        putExtra("body", body)
        putExtra("notificationId", notificationId)
        putExtra("orderNo", orderNo)
        putExtra("displayStartDate", displayStartDate)
        putExtra("displayEndDate", displayEndDate)
        putExtra("deliveryTarget", deliveryTarget)
        putExtra("category", category)
        putExtra("featureId", featureId)
        putExtra("detailPageUrl", detailPageUrl)
        putExtra("imageUrl", imageUrl)
    }
}
