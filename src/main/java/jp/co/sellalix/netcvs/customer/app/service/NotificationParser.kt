/*
 * Turns push payloads into three things: parsed NotificationData, system notification builders,
 * and PendingIntents that relaunch MainActivity with the payload stored as extras. A Firebase
 * RemoteMessage or a Marketing Cloud NotificationMessage is first normalised into an
 * EasyRemoteMessage. That is then either sorted by its notificationId into an Order, Mileage,
 * Campaign, Transition or Other subtype, or written into an activity intent wrapped in a
 * PendingIntent. The class holds no per-instance state beyond its constant group lists, so any
 * instance behaves the same.
 */
package jp.co.sellalix.netcvs.customer.app.service

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.ArrayMap

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.salesforce.marketingcloud.notifications.NotificationMessage

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import jp.co.sellalix.netcvs.customer.app.MainActivity
import jp.co.sellalix.netcvs.customer.app.R
import jp.co.sellalix.netcvs.customer.core.model.EasyRemoteMessage
import jp.co.sellalix.netcvs.customer.core.model.NotificationData

class NotificationParser {

    companion object {
        /**
         * These six ids are visible outside the class; the private ones below are used only to
         * fill the group lists.
         */
        const val P_C_091 = "P_C_091"
        const val P_C_291 = "P_C_291"
        const val P_C_501 = "P_C_501"
        const val P_C_502 = "P_C_502"
        const val P_C_503 = "P_C_503"
        const val P_C_504 = "P_C_504"

        private const val P_C_011 = "P_C_011"
        private const val P_C_041 = "P_C_041"
        private const val P_C_051 = "P_C_051"
        private const val P_C_061 = "P_C_061"
        private const val P_C_081 = "P_C_081"
        private const val P_C_101 = "P_C_101"
        private const val P_C_111 = "P_C_111"
        private const val P_C_121 = "P_C_121"
        private const val P_C_131 = "P_C_131"
        private const val P_C_161 = "P_C_161"
        private const val P_C_221 = "P_C_221"
        private const val P_C_231 = "P_C_231"
        private const val P_C_241 = "P_C_241"
        private const val P_C_251 = "P_C_251"
        private const val P_C_301 = "P_C_301"
        private const val P_C_311 = "P_C_311"
        private const val P_C_321 = "P_C_321"
        private const val P_C_331 = "P_C_331"

        private const val P_C_400 = "P_C_400"

        private const val P_C_401 = "P_C_401"
        private const val P_C_402 = "P_C_402"
        private const val P_C_403 = "P_C_403"
        private const val P_C_404 = "P_C_404"

        /**
         * The four group lists share no id, so the order of the checks in toNotificationData never
         * changes which subtype is chosen.
         */
        private val orderGroup = listOf(
            P_C_011,
            P_C_041,
            P_C_051,
            P_C_061,
            P_C_081,
            P_C_091,
            P_C_101,
            P_C_111,
            P_C_121,
            P_C_131,
            P_C_161,
            P_C_221,
            P_C_231,
            P_C_241,
            P_C_251,
            P_C_291,
            P_C_301,
            P_C_311,
            P_C_321,
            P_C_331
        )

        private val mileageGroup = listOf(
            P_C_400
        )

        private val campaignGroup = listOf(
            P_C_401,
            P_C_402,
            P_C_403,
            P_C_404
        )

        private val transitionGroup = listOf(
            P_C_501,
            P_C_502,
            P_C_503,
            P_C_504
        )
    }

    private fun notificationBuilder(
        context: Context,
        pendingIntent: PendingIntent,
        title: String?,
        body: String?
    ) = NotificationCompat.Builder(context, "default").apply {
        setSmallIcon(R.drawable.ic_notification)
        setColor(ContextCompat.getColor(context, R.color.green))
        setContentIntent(pendingIntent)
        setContentTitle(title)
        setContentText(body)
        // Auto-cancel removes the notification from the shade once it is tapped.
        setAutoCancel(true)
    }

    private fun noticePendingIntent(context: Context, activityIntent: Intent): PendingIntent {
        // The request code is built from the current time: at 05 Mar 14:07:09 the string
        // "0305140709" becomes 305140709. The largest possible value, 1231235959, still fits in an
        // Int. Two intents made in the same second share a code, so under FLAG_UPDATE_CURRENT the
        // later one replaces the earlier one's extras.
        val timestamp = SimpleDateFormat("MMddHHmmss", Locale.JAPAN).format(Date())
        return PendingIntent.getActivity(
            context,
            timestamp.toInt(),
            activityIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * This uses the notification's own title and body; the krt_attributes override applied in
     * toNotificationData is not applied here.
     */
    fun toNotificationBuilder(context: Context, message: RemoteMessage): NotificationCompat.Builder {
        val messageData = EasyRemoteMessage.of(
            message.notification?.title,
            message.notification?.body,
            message.data
        )
        return notificationBuilder(
            context = context,
            pendingIntent = noticePendingIntent(context, toActivityIntent(context, messageData)),
            title = messageData.title,
            body = messageData.body
        )
    }

    fun toNotificationData(message: RemoteMessage): NotificationData {
        var title = message.notification?.title
        var body = message.notification?.body

        // Values in the "krt_attributes" JSON override the notification's title and body
        message.data["krt_attributes"]?.let { jsonStr ->
            val type = object : TypeToken<ArrayMap<String, String>>() {}.type
            // Malformed JSON makes Gson throw JsonSyntaxException, which is not caught here. Only
            // keys present with non-null values replace the title or body.
            val attributes: Map<String, String?> = Gson().fromJson(jsonStr, type)

            attributes["title"]?.let { title = it }
            attributes["body"]?.let { body = it }
        }

        val messageData = EasyRemoteMessage.of(
            title = title,
            body = body,
            data = message.data
        )
        return toNotificationData(messageData)
    }

    fun toNotificationData(data: EasyRemoteMessage): NotificationData {
        // An id that is in no group, or is null, falls through to Other.
        return if (orderGroup.contains(data.notificationId)) {
            NotificationData.Order.of(data)
        } else if (mileageGroup.contains(data.notificationId)) {
            NotificationData.Mileage.of(data)
        } else if (campaignGroup.contains(data.notificationId)) {
            NotificationData.Campaign.of(data)
        } else if (transitionGroup.contains(data.notificationId)) {
            NotificationData.Transition.of(data)
        } else {
            NotificationData.Other.of(data)
        }
    }

    /**
     * This returns the unclassified EasyRemoteMessage rebuilt from the bundle; turning it into a
     * subtype is a separate call to toNotificationData(EasyRemoteMessage).
     */
    fun toNotificationData(bundle: Bundle): EasyRemoteMessage {
        return EasyRemoteMessage.of(bundle)
    }

    fun toPendingIntent(context: Context, message: NotificationMessage): PendingIntent {
        // For Marketing Cloud messages, the alert text becomes the body and the custom keys become
        // the data, with isSmc set to true so the source is recorded.
        return noticePendingIntent(
            context, toActivityIntent(
                context, EasyRemoteMessage.of(
                    title = message.title(),
                    body = message.alert(),
                    data = message.customKeys(),
                    isSmc = true
                )
            )
        )
    }

    private fun toActivityIntent(context: Context, data: EasyRemoteMessage): Intent {
        val intent = Intent(context, MainActivity::class.java).also {
            it.action = Intent.ACTION_MAIN
            it.addCategory(Intent.CATEGORY_LAUNCHER)
        }
        // The payload reaches MainActivity only as the extras that putExtra writes onto this
        // explicit launcher-style intent.
        data.putExtra(intent)
        return intent
    }

    fun toActivityIntent(context: Context, data: NotificationData.Campaign, rowId: Long): Intent {
        val intent = Intent(context, MainActivity::class.java).also {
            it.action = Intent.ACTION_MAIN
            it.addCategory(Intent.CATEGORY_LAUNCHER)
        }
        // This is the same intent shape as above; the Campaign data writes its extras together
        // with the given rowId.
        data.putExtra(intent, rowId)
        return intent
    }

    fun toActivityIntent(context: Context, data: NotificationData.Transition): Intent {
        val intent = Intent(context, MainActivity::class.java).also {
            it.action = Intent.ACTION_MAIN
            it.addCategory(Intent.CATEGORY_LAUNCHER)
        }
        // The Transition data writes its own extras, with no row id.
        data.putExtra(intent)
        return intent
    }
}
