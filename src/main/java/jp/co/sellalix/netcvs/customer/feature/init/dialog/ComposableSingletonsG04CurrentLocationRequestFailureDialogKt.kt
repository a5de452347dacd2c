package jp.co.sellalix.netcvs.customer.feature.init.dialog

import androidx.compose.runtime.Composable

/**
 * G04現在位置の取得に失敗した場合のダイアログ
 */
object ComposableSingletonsG04CurrentLocationRequestFailureDialogKt {
    /**
     * Texts are inline literals, not a preview map; their embedded line breaks fix how each line
     * wraps.
     */
    internal val lambda_1: @Composable () -> Unit = {
        G04CurrentLocationRequestFailureDialog(
            message = "現在地が取得できませんでした。\n\n",
            detailMessage = "位置情報設定が\nOFFになっている場合には、\n変更をお願いします。",
            buttonText = "OK",
            okButtonClick = {},
            onDismiss = {},
            isShown = false,
        )
    }
}
