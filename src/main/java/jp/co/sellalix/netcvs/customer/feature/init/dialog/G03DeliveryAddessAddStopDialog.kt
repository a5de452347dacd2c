/*
 * Shows a one-button notice dialog that stops the adding of a delivery address. Its message and
 * button label default to G03 strings, but the caller may replace them. The message is a single
 * centred black text block inside SingleButtonDialog. Back-key and button presses go straight to
 * the caller's callbacks, and no state is kept here.
 */
package jp.co.sellalix.netcvs.customer.feature.init.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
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
import jp.co.sellalix.netcvs.customer.feature.init.StringResourceG03

/**
 * The defaults for dialogMessage and buttonText can read strResMap only because strResMap comes
 * earlier in the parameter list. They are evaluated on each call that omits them. For example,
 * with entries A, B and C for keys 031 to 033, the default message is A, a blank line, B, a blank
 * line, then C.
 */
@Composable
fun G03DeliveryAddressAddStopDialog(
    strResMap: Map<StringResource, String>,
    dialogMessage: String =
        getStrRes(strResMap, StringResourceG03.CS_G03_031) +
                "\n\n" +
                getStrRes(strResMap, StringResourceG03.CS_G03_032) +
                "\n\n" +
                getStrRes(strResMap, StringResourceG03.CS_G03_033),
    buttonText: String = getStrRes(strResMap, StringResourceG03.CS_G03_034),
    onPressBackKey: () -> Unit,
    onClick: () -> Unit,
    shouldPlayAnimation: Boolean = true
) {
    // shouldPlayAnimation is forwarded unchanged and defaults to true.
    SingleButtonDialog(
        buttonText = buttonText,
        onPressBackKey = onPressBackKey,
        onClick = onClick,
        shouldPlayAnimation = shouldPlayAnimation,
        content = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier.fillMaxWidth()
            ) {
                // The "\n\n" separators in the default message become the blank lines between
                // paragraphs, and TextAlign.Center centres each line.
                TextByDp(
                    text = dialogMessage,
                    color = Black,
                    fontSize = 13.dp,
                    letterSpacing = 0.65.dp,
                    lineHeight = 22.dp,
                    textAlign = TextAlign.Center
                )
            }
        }
    )
}

/**
 * Only strResMap and the two callbacks are given, so the preview also renders the default message
 * and button text built from the empty map.
 */
@Preview
@Composable
private fun PreviewG03DeliveryAddressAddStopDialog() {
    SevenNowTheme {
        G03DeliveryAddressAddStopDialog(
            strResMap = emptyMap(),
            onPressBackKey = {},
            onClick = {})
    }
}

/** strResMap.getStrRes(key) の関数呼び出し形式 */
internal fun getStrRes(strResMap: Map<StringResource, String>, key: StringResource): String = strResMap.getStrRes(key)
