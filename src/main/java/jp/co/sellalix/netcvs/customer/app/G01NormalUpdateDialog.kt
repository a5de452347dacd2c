package jp.co.sellalix.netcvs.customer.app

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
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
    // Dismiss requests are ignored here, so what happens next depends on the two button callbacks.
    HorizontalDoubleButtonDialog(
        onDismiss = {},
        iconAnimationResId = 13,
        iconPadding = PaddingValues(2.dp),
        shouldPlayAnimation = shouldPlayAnimation,
        negativeBtnText = "このまま利用する",
        onClickNegative = onClickNegative,
        positiveBtnText = "更新する",
        onClickPositive = onClickPositive
    ) {
    }
}

/**
 * The theme wrapper is empty, so this preview shows no dialog.
 */
@Preview(showBackground = true, showSystemUi = false)
@Composable
private fun Preview() {
    SevenNowTheme {
    }
}
