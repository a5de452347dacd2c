/*
 * Shows a blocking update prompt: a single-button dialog whose only action is the caller's
 * callback, with an empty back-key handler so the key does nothing, plus a themed preview.
 */
package jp.co.sellalix.netcvs.customer.app

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import jp.co.sellalix.netcvs.customer.core.ui.SingleButtonDialog
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme
import jp.co.sellalix.sevennow.app.R

/**
 * 強制アップデートダイアログ。
 *
 * @param onClick 「更新」ボタン押下時のコールバック。
 * @param shouldPlayAnimation アニメーションを再生するかどうか。true=再生、false=停止。
 */
@Composable
fun G01ForceUpdateDialog(
    onClick: () -> Unit,
    shouldPlayAnimation: Boolean = true,
) {
    SingleButtonDialog(
        buttonText = "更新する",
        onClick = onClick,
        shouldPlayAnimation = shouldPlayAnimation,
        onPressBackKey = {},
    ) {
        // The message comes from string resources, but the button label is a literal, so only the
        // message follows resource localization.
        Text(text = stringResource(R.string.g01_force_update_message))
    }
}

@Preview
@Composable
private fun Preview() {
    SevenNowTheme {
        G01ForceUpdateDialog(
            onClick = {},
        )
    }
}
