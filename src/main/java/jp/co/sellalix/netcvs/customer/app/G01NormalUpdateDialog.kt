/*
 * Shows a two-button update prompt, where the negative button keeps using the app as it is and the
 * positive button starts the update, with each button handing off to the caller's callback.
 */
package jp.co.sellalix.netcvs.customer.app

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.sellalix.netcvs.customer.core.ui.HorizontalDoubleButtonDialog
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme

@Composable
fun G01NormalUpdateDialog(
    onClickNegative: () -> Unit,
    onClickPositive: () -> Unit,
    shouldPlayAnimation: Boolean = true
) {
    // The back key press is swallowed, so the user has to pick one of the two buttons.
    HorizontalDoubleButtonDialog(
        onPressBackKey = {},
        shouldPlayAnimation = shouldPlayAnimation,
        negativeButtonText = "このまま利用する",
        onClickNegative = onClickNegative,
        positiveButtonText = "更新する",
        onClickPositive = onClickPositive,
        content = { ComposableSingletonsG01NormalUpdateDialogKt.lambda1(currentComposer, 0) },
    )
}

@Preview(showBackground = true, showSystemUi = false)
@Composable
private fun Preview() {
    SevenNowTheme {
    }
}
