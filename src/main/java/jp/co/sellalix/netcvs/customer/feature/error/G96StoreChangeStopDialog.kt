/*
 * Shows the store-change-stop notice as a single-button dialog. G96StoreChangeStopDialog collects
 * G96UiState from its view model and passes the string map to G96Content only once the map is
 * non-empty, so nothing shows while the texts load. G96Content joins three texts into one centred
 * block, and the button and the back key both call the same callback.
 */
package jp.co.sellalix.netcvs.customer.feature.error

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.domain.getStrRes
import jp.co.sellalix.netcvs.customer.core.ui.SingleButtonDialog
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.theme.Black
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme
import androidx.compose.ui.unit.dp

@Composable
fun G96StoreChangeStopDialog(
    onDismiss: () -> Unit,
    model: G96StoreChangeStopViewModel = hiltViewModel()
) {
    val uiState: G96UiState by model.uiState.collectAsStateWithLifecycle()
    if (uiState.strResMap.isNotEmpty()) {
        G96Content(onDismiss, uiState.strResMap)
    }
}

/**
 * Takes the string map directly instead of a view model, so it renders with whatever map it is
 * given; shouldPlayAnimation passes straight through to SingleButtonDialog.
 */
@Composable
internal fun G96Content(
    onClick: () -> Unit,
    strRes: Map<StringResource, String>,
    shouldPlayAnimation: Boolean = true
) {
    SingleButtonDialog(
        buttonText = strRes.getStrRes(StringResourceG96.CS_G96_004),
        onClick = onClick,
        onPressBackKey = onClick,
        shouldPlayAnimation = shouldPlayAnimation,
        content = {
            TextByDp(
                text = buildString {
                    append(strRes.getStrRes(StringResourceG96.CS_G96_001))
                    // A blank line separates each pair of texts, so texts A, B and C become A, a
                    // blank line, B, a blank line, then C.
                    append("\n\n")
                    append(strRes.getStrRes(StringResourceG96.CS_G96_002))
                    append("\n\n")
                    append(strRes.getStrRes(StringResourceG96.CS_G96_003))
                },
                modifier = Modifier.fillMaxWidth(1f),
                color = Black,
                fontSize = 13.dp,
                textAlign = TextAlign.Center,
                lineHeight = 22.dp
            )
        }
    )
}

@Preview
@Composable
private fun Preview() {
    SevenNowTheme {
        // Unlike the G95 preview, this one goes through the public entry point, so its content
        // comes from the hiltViewModel default rather than from a fixed map.
        G96StoreChangeStopDialog(onDismiss = {

        })
    }
}
