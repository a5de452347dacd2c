/*
 * Shows a one-button alert dialog whose message and button label are looked up in the supplied
 * string map by G07 resource keys. Pressing the button and pressing the back key both call
 * consumeUiEvent, so both ways of closing the dialog go through the same callback.
 */
package jp.co.sellalix.netcvs.customer.feature.home.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.domain.getStrRes
import jp.co.sellalix.netcvs.customer.core.ui.SingleButtonDialog
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.theme.Black
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme
import jp.co.sellalix.netcvs.customer.feature.home.StringResourceG07

@Composable
fun G07WorkInEnterStoreAlertDialog(
    strResMap: Map<StringResource, String>,
    consumeUiEvent: () -> Unit,
    shouldPlayAnimation: Boolean = true
) {
    // The caller controls shouldPlayAnimation, which defaults to true.
    SingleButtonDialog(
        onClick = consumeUiEvent,
        onPressBackKey = consumeUiEvent,
        buttonText = strResMap.getStrRes(StringResourceG07.CS_G07_048),
        shouldPlayAnimation = shouldPlayAnimation, content = {
            TextByDp(
                text = strResMap.getStrRes(StringResourceG07.CS_G07_047),
                modifier = Modifier.fillMaxWidth(),
                fontSize = 13.dp,
                color = Black,
                textAlign = TextAlign.Center,
                lineHeight = 22.dp
            )
        }
    )
}

@Preview
@Composable
fun PreviewG07WorkInEnterStoreAlertDialog() {
    SevenNowTheme {
        // The preview passes an empty map, so both texts show whatever getStrRes returns for keys
        // that are missing.
        G07WorkInEnterStoreAlertDialog(strResMap = mapOf(), consumeUiEvent = {})
    }
}
