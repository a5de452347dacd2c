/*
 * Shows a one-button modal holding a single centered message, built on the shared
 * SingleButtonDialog with a full-width column as its content. The composable keeps no state of its
 * own. A preview renders it inside the app theme and a Scaffold, taking its message from a string
 * resource.
 */
package jp.co.sellalix.netcvs.customer.feature.order.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.sellalix.netcvs.customer.core.ui.SingleButtonDialog
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.theme.Black
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme
import jp.co.sellalix.netcvs.customer.feature.order.R

@Composable
fun G20CigaretteDeleteDialog(
    dialogMessage: String,
    buttonText: String,
    onDismiss: () -> Unit,
    shouldPlayAnimation: Boolean = true,
) {
    // onDismiss is wired to both onPressBackKey and onClick, so the caller cannot tell the back
    // key from the button. shouldPlayAnimation is forwarded unchanged.
    SingleButtonDialog(
        buttonText = buttonText,
        onPressBackKey = onDismiss,
        onClick = onDismiss,
        shouldPlayAnimation = shouldPlayAnimation,
        content = {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                TextByDp(
                    text = dialogMessage,
                    color = Black,
                    fontSize = 13.dp,
                    textAlign = TextAlign.Center,
                    lineHeight = 22.dp
                )
            }
        }
    )
}

@Preview(showBackground = true)
@Composable
private fun PreviewCigaretteDeleteDialog() {
    SevenNowTheme {
        Scaffold {
            // Preview only: onDismiss is a no-op, so pressing OK in the preview leaves the dialog
            // in place.
            G20CigaretteDeleteDialog(
                dialogMessage = stringResource(R.string.g20_order_cigarette_not_sales),
                buttonText = "OK",
                onDismiss = {}
            )
        }
    }
}
