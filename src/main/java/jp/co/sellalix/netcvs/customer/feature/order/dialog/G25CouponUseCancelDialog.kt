/*
 * Shows a one-button notice that a coupon's use was cancelled. The title, message and button text
 * all have Japanese defaults that callers can override. The composable keeps no state, so the
 * caller's callbacks must do whatever closing the dialog needs. Its content is a centered,
 * full-width column passed as the trailing lambda of SingleButtonDialog.
 */
package jp.co.sellalix.netcvs.customer.feature.order.dialog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.sellalix.netcvs.customer.core.ui.SingleButtonDialog
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.BoldText
import jp.co.sellalix.netcvs.customer.core.ui.theme.Black
import jp.co.sellalix.netcvs.customer.core.ui.theme.Green
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme

/**
 * onPressBackKey and onClick have no defaults, so they are the only arguments a caller must pass.
 */
@Composable
fun G25CouponUseCancelDialog(
    title: String = "クーポン利用を取り消しました",
    dialogMessage: String = "ご注文内容の変更により、クーポンの\nご利用条件を満たせなくなりました。\n恐れ入りますが、内容をご確認ください。",
    buttonText: String = "確認しました",
    onPressBackKey: () -> Unit,
    onClick: () -> Unit,
    shouldPlayAnimation: Boolean = true
) {
    // Callbacks and shouldPlayAnimation pass straight through.
    SingleButtonDialog(
        buttonText = buttonText,
        onPressBackKey = onPressBackKey,
        onClick = onClick,
        shouldPlayAnimation = shouldPlayAnimation,
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.fillMaxWidth()
        ) {
            // The title is bold and green, with a line height set to 24.
            BoldText(text = title, color = Green, fontSize = 14.dp, lineHeight = 24.dp)
            Spacer(modifier = Modifier.height(24.dp))
            // The message keeps its own line breaks (the default uses \n), and TextAlign.Center
            // centers each line; its sizes are given as dp values.
            TextByDp(
                text = dialogMessage,
                color = Black,
                fontSize = 13.dp,
                textAlign = TextAlign.Center,
                lineHeight = 22.dp
            )
        }
    }
}

/**
 * The preview repeats the default title and button text and keeps the default message; its no-op
 * callbacks mean clicks do nothing here.
 */
@Preview
@Composable
private fun PreviewCouponUseCancel(
) {
    SevenNowTheme {
        G25CouponUseCancelDialog(
            title = "クーポン利用を取り消しました",
            buttonText = "確認しました",
            onPressBackKey = {},
            onClick = {}
        )
    }
}
