/*
 * Compose helpers that prepare the app to post notifications. One registers a NotificationChannel
 * with the system NotificationManager. The other checks or requests the POST_NOTIFICATIONS
 * permission and reports the outcome through a callback. Neither keeps state of its own. The
 * permission helper relies on the activity result launcher to pass the user's choice back after
 * the system dialog closes.
 */
package jp.co.sellalix.netcvs.customer.app.notification

import android.Manifest
import android.Manifest.permission.POST_NOTIFICATIONS
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat

/**
 * NotificationChannelを登録するComposable関数
 * NotificationChannel(channelId, channelName, importance)を生成し、NotificationManagerに登録する
 *
 * @param channelId チャンネルId
 * @param channelName チャンネル名
 * @param importance 通知の優先度
 */
@Composable
fun CreateNotificationChannel(
    channelId: String = "default",
    channelName: String = "７ＮＯＷ",
    importance: Int = NotificationManager.IMPORTANCE_HIGH,
) {
    // NotificationChannel(id, name, importance)を生成する
    val channel = NotificationChannel(
        /* id = */ channelId,
        /* name = */ channelName,
        /* importance = */ importance
    )
    // Lets notifications from this channel show a badge on the launcher icon.
    channel.setShowBadge(true)

    val context = LocalContext.current

    // NotificationManagerを取得しNotificationChannelを登録する
    val notificationManager = ContextCompat.getSystemService(
        context,
        NotificationManager::class.java
    )

    // Runs on each composition of this function, and registering an id that already exists does
    // not create a second channel. A null manager means nothing is registered and no error is
    // raised. The default id "default" is the same id FirebaseMessagingService.isEnabled inspects.
    notificationManager?.createNotificationChannel(channel)
}

/**
 * Android13以上の端末でも通知を送れるようにする
 * @param resultPermission 通知権限の有無に応じて実行する処理
 */
@Composable
internal fun PostNotificationPermissionConfirm(resultPermission: (Boolean) -> Unit) {
    // Before Android 13 (TIRAMISU) posting needs no runtime permission. The callback therefore
    // gets true at once, and no launcher or effect is set up.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
        resultPermission(true)
        return
    }
    val context = LocalContext.current
    // 「通知権限確認」ダイアログの「許可」「許可しない」のclick処理
    val launcher = rememberLauncherForActivityResult(
        // このcontractでactivityResultLauncher.launch()を呼び出すと、「通知権限確認」ダイアログが表示される
        contract = ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        resultPermission(isGranted)
    }
    // Keyed on Unit, so the check runs once when this composable enters composition, not on every
    // recomposition. The result arrives either directly here or later through the launcher
    // callback above.
    LaunchedEffect(Unit) {
        if (
            ContextCompat.checkSelfPermission(
                context,
                POST_NOTIFICATIONS
            ) == PERMISSION_GRANTED
        ) {
            // 既に通知が許可されている場合（「通知権限確認」ダイアログが出ない場合の処理）
            resultPermission(true)
        } else {
            // 通知権限がない場合は、POST_NOTIFICATIONSの権限をリクエストする
            launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }
}
