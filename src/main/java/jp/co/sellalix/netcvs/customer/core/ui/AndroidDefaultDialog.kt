/*
 * Shows a modal dialog with a title, an optional message and a clickable button label. It passes
 * onDismiss, the back-press and outside-tap rules and the animation flag to
 * FadeInAndSlideInAnimationDialog, and places its content inside FadeInAndSlideInDialogLayout.
 */
package jp.co.sellalix.netcvs.customer.core.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.window.DialogProperties

/**
 * Androidデフォルトのダイアログレイアウトで表示する、メッセージとタイトル付きのダイアログ。
 * @param title タイトル(必須)
 * @param needTitleColor タイトルの色を変えるかのフラグ
 * @param message メッセージ(nullの場合は表示しない)
 * @param buttonText ボタンの文字(必須)
 * @param isBackPress backPressでdismissするかのフラグ
 * @param onDismiss ダイアログを閉じる処理
 * @param onClick ボタン押下処理
 * @param shouldPlayAnimation アニメーションを再生するか.trueで再生。
 */
@Composable
fun AndroidDefaultDialog(
    title: String,
    needTitleColor: Boolean = true,
    message: String?,
    buttonText: String,
    isBackPress: Boolean = true,
    onDismiss: () -> Unit,
    onClick: () -> Unit,
    shouldPlayAnimation: Boolean,
) {
    // Arguments are positional, so their order must match the callee. Outside taps never dismiss
    // because dismissOnClickOutside is false, and back press dismisses only while isBackPress is
    // true.
    FadeInAndSlideInAnimationDialog(
        onDismiss,
        DialogProperties(dismissOnBackPress = isBackPress, dismissOnClickOutside = false),
        shouldPlayAnimation
    ) {
        FadeInAndSlideInDialogLayout {
            Spacer(modifier = Modifier.height(30.dp))

            // needTitleColor defaults to true, so the title is red unless a caller passes false.
            // Both branches keep the same 20dp start padding so the title does not move when the
            // color changes.
            if (needTitleColor) {
                // タイトルの色を変更する
                TextByDp(
                    modifier = Modifier
                        .fillMaxWidth(1.0F)
                        .padding(start = 20.dp),
                    text = title,
                    color = Color.Red,
                    textAlign = TextAlign.Left
                )
            } else {
                TextByDp(
                    modifier = Modifier
                        .fillMaxWidth(1.0F)
                        .padding(start = 20.dp),
                    text = title,
                    textAlign = TextAlign.Left
                )
            }

            Spacer(modifier = Modifier.height(16.dp))

            // A null message skips both the text and its trailing spacer. With a message the gaps
            // run 30dp, title, 16dp, message, 16dp, button; without one they run 30dp, title,
            // 16dp, button.
            message?.let {
                // メッセージの色を変更する
                TextByDp(
                    modifier = Modifier
                        .fillMaxWidth(1.0F)
                        .padding(start = 20.dp),
                    text = it,
                    color = Color.DarkGray,
                    textAlign = TextAlign.Left
                )
                Spacer(modifier = Modifier.height(16.dp))
            }

            // The button label is right-aligned with a 24dp end inset, and fontWeight is passed as
            // an explicit null.
            ClickableTextByDp(
                text = buttonText,
                modifier = Modifier
                    .fillMaxWidth(1.0F)
                    .padding(end = 24.dp, bottom = 16.dp),
                onClick = onClick,
                textAlign = TextAlign.Right,
                fontWeight = null
            )
        }
    }
}

/**
 * Previews the message branch with animation off and the default red title.
 */
@Preview
@Composable
private fun PreviewAndroidDefaultDialog() {
    AndroidDefaultDialog(
        title = "エラー",
        message = "予期せぬエラーが発生しました",
        buttonText = "OK",
        onDismiss = {},
        onClick = {},
        shouldPlayAnimation = false
    )
}

/**
 * Previews the null-message branch, where the button sits directly below the title spacing.
 */
@Preview
@Composable
private fun PreviewAndroidDefaultDialogNullMessage() {
    AndroidDefaultDialog(
        title = "エラー",
        message = null,
        buttonText = "OK",
        onDismiss = {},
        onClick = {},
        shouldPlayAnimation = false
    )
}
