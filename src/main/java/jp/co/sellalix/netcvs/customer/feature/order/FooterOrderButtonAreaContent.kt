/*
 * Renders the order footer: a back button, a 16dp gap and a full-width order button. Tapping the
 * order button clears focus. On Android 13 and later it then launches the notification permission
 * request. On older versions it calls onClickOrderButton directly with whether notifications are
 * currently enabled.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import android.os.Build
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.unit.dp
import androidx.core.app.NotificationManagerCompat
import jp.co.sellalix.netcvs.customer.core.ui.BackButton
import jp.co.sellalix.netcvs.customer.core.ui.SafeClickableButton
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp

@Composable
internal fun FooterOrderButtonAreaContent(
    onClickBack: () -> Unit,
    enabled: Boolean,
    focusManager: FocusManager,
    launcher: ManagedActivityResultLauncher<String, Boolean>,
    notificationPermission: String,
    onClickOrderButton: (Boolean) -> Unit,
    notificationManager: NotificationManagerCompat,
    footerText: String
) {
    Row(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Going back is delegated entirely to onClickBack.
        BackButton(navigateToBack = onClickBack)

        Spacer(modifier = Modifier.width(width = 16.dp))

        // enabled is forwarded to the button, so the caller decides when ordering is allowed.
        SafeClickableButton(
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled,
            colors = ButtonDefaults.buttonColors(backgroundColor = MaterialTheme.colors.secondary),
            onClick = {
                focusManager.clearFocus(force = false)
                // Android 13 以降は通知権限をリクエストし、それ以前は通知設定の状態を渡す
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // Here onClickOrderButton is not called; the Boolean result arrives through
                    // the launcher's own result callback.
                    launcher.launch(notificationPermission)
                } else {
                    // Before Android 13 notifications need no runtime permission, so the current
                    // enabled setting is passed as the Boolean instead.
                    onClickOrderButton.invoke(notificationManager.areNotificationsEnabled())
                }
            }
        ) {
            TextByDp(text = footerText, fontSize = 14.dp)
        }
    }
}
