// Stand-in for the KARTE notifications module's notification builder (not served by the registry):
// posts the KARTE push on the app's "default" channel; a tap starts the intent it is given, or the
// app's launcher activity.
package push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import messaging.KarteMessageAttributes

class KarteNotificationHelper(private val context: Context, data: Map<String, String>) {
    private val attributes = KarteMessageAttributes(data)

    companion object {
        @JvmStatic
        fun show(helper: KarteNotificationHelper, intent: Intent?) {
            val context = helper.context
            val manager = context.getSystemService(NotificationManager::class.java) ?: return
            if (manager.getNotificationChannel("default") == null) {
                manager.createNotificationChannel(NotificationChannel("default", "default", NotificationManager.IMPORTANCE_DEFAULT))
            }
            val target = intent ?: context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
            val id = (System.currentTimeMillis() % Int.MAX_VALUE).toInt()
            val pendingIntent = PendingIntent.getActivity(
                context, id, target, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            val notification = NotificationCompat.Builder(context, "default")
                .setSmallIcon(context.applicationInfo.icon)
                .setContentTitle(helper.attributes.title)
                .setContentText(helper.attributes.body)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build()
            manager.notify(id, notification)
        }
    }
}
