/*
 * Receives FCM messages and new tokens. For each message, the feature and coupon notification
 * flags are first logged on a background scope. Marketing Cloud pushes are then handed to the SFMC
 * SDK, and every other message is parsed by NotificationParser. Campaign data is stored in
 * NotificationRepository and shown through the KARTE helper with an intent carrying the stored id.
 * Transition data is shown the same way without being stored, and any other data is built into a
 * notification and posted directly.
 */
package jp.co.sellalix.netcvs.customer.app.service

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.PushKeys
import com.google.firebase.messaging.RemoteMessage
import com.salesforce.marketingcloud.messages.push.PushMessageManager
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import jp.co.sellalix.netcvs.customer.core.domain.repository.NotificationRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository
import jp.co.sellalix.netcvs.customer.core.model.NotificationData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import timber.log.Timber as Logger
import logging.KarteLogger
import messaging.KarteMessageAttributes
import push.KarteNotificationHelper
import push.KarteRegistrar

@AndroidEntryPoint
class FirebaseMessagingService : Hilt_FirebaseMessagingService() {

    /**
     * Hilt injects these fields when the service is created, before onMessageReceived can run.
     */
    @Inject
    lateinit var propertyRepo: PropertyRepository

    @Inject
    lateinit var repository: NotificationRepository

    /**
     * SupervisorJob stops one failed launch from cancelling the others, and Dispatchers.IO runs
     * repository calls off the main thread.
     */
    private val dataBaseScope = CoroutineScope((SupervisorJob() + Dispatchers.IO))

    /**
     * 受信したメッセージの種類に応じて通知を表示する
     */
    override fun onMessageReceived(message: RemoteMessage) {
        dataBaseScope.launch {
            // These flags are only logged; they do not decide below whether a notification is
            // shown.
            val featureFlg: Boolean = propertyRepo.getFeatureNotifyFlg()
            val couponFlg: Boolean = propertyRepo.getCouponNotifyFlg()
            Logger.tag("notice").d("onMessage 特集関連:$featureFlg クーポン関連:$couponFlg " + message.data)
        }

        // isMarketingCloudPush が true の場合は、salesforceのライブラリを利用する
        if (PushMessageManager.isMarketingCloudPush(message)) {
            // The message is passed to the push message manager inside the SDK callback, not
            // directly on this thread.
            SFMCSdk.requestSdk { sdk ->
                sdk.mp {
                    it.pushMessageManager.handleMessage(message)
                }
            }
        } else {
            val messageData = NotificationParser().toNotificationData(message)

            Logger.tag("notice").d("toData $messageData")

            if (messageData is NotificationData.Campaign) {
                // Insert and display run together on the IO scope because the intent needs the id
                // returned by insertNotification. If the insert throws, no notification is shown.
                dataBaseScope.launch {
                    // お知らせ一覧に追加
                    val notificationId = repository.insertNotification(messageData)

                    // 通知表示
                    val intent = NotificationParser().toActivityIntent(
                        this@FirebaseMessagingService, messageData, notificationId
                    )

                    showKarteNotification(message, intent)
                }
            } else if (messageData is NotificationData.Transition) {
                // Transition data is not stored, so the intent is built without a notification id
                // and shown on the calling thread.
                val intent = NotificationParser().toActivityIntent(
                    this@FirebaseMessagingService,
                    messageData,
                )

                showKarteNotification(message, intent)
            } else {
                // Any other data goes through the plain builder path below.
                showNotification(message)
            }
        }
    }

    /**
     * KARTEライブラリでの通知表示
     */
    private fun showKarteNotification(message: RemoteMessage, intent: Intent?) {
        val context: Context = this@FirebaseMessagingService
        val data = message.data

        // Messages that fail KarteMessageAttributes.isValid are not shown at all. Display errors
        // are caught and logged, so they do not propagate out of onMessageReceived or the IO
        // coroutine.
        if (KarteMessageAttributes(data).isValid) {
            try {
                KarteLogger.d(
                    "Karte.MessageHandler",
                    "handleMessage() context: ${this}, defaultIntent: $intent, data: $data"
                )
                KarteNotificationHelper.show(KarteNotificationHelper(context, data), intent)
            } catch (e: Exception) {
                KarteLogger.e("Karte.MessageHandler", "Failed to show notification. $e", e)
            }
        }
    }

    /**
     * 通知表示
     */
    private fun showNotification(message: RemoteMessage) {
        val context: Context = this@FirebaseMessagingService
        val builder = NotificationParser().toNotificationBuilder(context, message)
        showNotification(context, builder)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)

        Logger.tag("notice").d("FCM onNewToken")

        // Each new token is registered under the key set PushKeys.current.
        KarteRegistrar.register(PushKeys.current, token)
    }

    private fun isEnabled(context: Context): Boolean {
        val managerCompat = NotificationManagerCompat.from(context)
        // Returns false if notifications are off for the whole app, or if the "default" channel
        // (the id CreateNotificationChannel registers by default) has importance NONE. A missing
        // channel counts as enabled.
        if (!managerCompat.areNotificationsEnabled()) {
            return false
        }
        val defaultChannelId = "default"
        val channel = managerCompat.notificationChannels.filter { it.id == defaultChannelId }
        val channelDisable = channel.firstOrNull { it.importance == NotificationManager.IMPORTANCE_NONE }
        return channelDisable == null
    }

    private fun showNotification(context: Context, builder: NotificationCompat.Builder) {
        // isEnabled is evaluated only for this log line; notify below runs either way.
        Logger.tag("notice").d("notify isEnabled:${isEnabled(context)}")

        val notificationManager = ContextCompat.getSystemService(
            context, NotificationManager::class.java
        )

        // Every plain notification uses id 0 with no tag, so a new one replaces the previous one
        // instead of stacking.
        notificationManager?.notify(
            0,
            builder.build()
        )
    }
}
