/*
 * Holds two composable lambdas for the location failure dialog: one builds it directly from
 * literal text, and the other delegates to a preview function.
 */
package jp.co.sellalix.netcvs.customer.feature.init.dialog

import androidx.compose.runtime.Composable

/**
 * G04現在位置の取得に失敗した場合のダイアログ
 */
object ComposableSingletonsG04CurrentLocationRequestFailureDialogKt {
    /**
     * Text is passed as literals rather than a string map; the first message ends with two line
     * breaks to separate it from the second.
     */
    internal val lambda_1: @Composable () -> Unit = {
        G04CurrentLocationRequestFailureDialog(
            dialogMessage1 = "現在地が取得できませんでした。\n\n",
            dialogMessage2 = "位置情報設定が\nOFFになっている場合には、\n変更をお願いします。",
            buttonText = "OK",
            onClick = {},
            onPressBackKey = {},
            shouldPlayAnimation = false,
        )
    }

    /**
     * Adds nothing itself and only calls PreviewG04CurrentLocationRequestFailureDialog.
     */
    internal val lambda_2: @Composable () -> Unit = @Composable {
        PreviewG04CurrentLocationRequestFailureDialog()
    }
}
