/*
 * Shows a red, centered supplementary message on the cart screen, chosen by the state's
 * sub-message code, and reports where that area sits vertically on screen.
 * G20SupplementMessageArea picks the text for each code, and Message draws it. The position
 * callback fires from the outer Surface whether or not a message is shown, so the caller always
 * gets a position.
 */
package jp.co.sellalix.netcvs.customer.feature.order.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Devices.PHONE
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.sellalix.netcvs.customer.core.model.constant.ApiErrorCode
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.feature.order.G20CartUiState
import jp.co.sellalix.netcvs.customer.feature.order.StringResourceG20

@Composable
fun G20SupplementMessageArea(
    state: G20CartUiState,
    updateSubMessageAreaPosition: (Float) -> Unit
) {
    Surface(
        modifier = Modifier.onGloballyPositioned {
            // The y value is in pixels relative to the root layout. It is sent again whenever the
            // area's global position changes.
            updateSubMessageAreaPosition.invoke(it.positionInRoot().y)
        }
    ) {
        // Any code not listed falls to the empty else branch. The Surface then stays in place with
        // no content.
        when (state.subMessageCode) {
            ApiErrorCode.CL_G200001 -> {
                Message(
                    message = state.getStrRes(StringResourceG20.CS_G20_057)
                )
            }

            ApiErrorCode.CL_G200002 -> {
                Message(
                    message = state.getStrRes(StringResourceG20.CS_G20_057)
                )
            }

            ApiErrorCode.CL_G200004 -> {
                // The text is built as prefix + minimum usage price with commas + suffix. If any
                // link in the nullable chain is null, an empty string is used, so the prefix and
                // suffix join directly.
                Message(
                    message = state.getStrRes(StringResourceG20.CS_G20_067) +
                            (state.initialCartList?.cartInfo?.reCalcTotalBean?.minimumUsagePrice?.withComma
                                ?: "") +
                            state.getStrRes(StringResourceG20.CS_G20_068)
                )
            }

            ApiErrorCode.SC_W_CSA2251 -> {
                Message(
                    message = state.getStrRes(StringResourceG20.CS_G20_057)
                )
            }

            ApiErrorCode.SC_W_CSA2265 -> {
                Message(
                    message = state.getStrRes(StringResourceG20.CS_G20_057)
                )
            }

            ApiErrorCode.SC_W_CSA0065 -> {
                // Uses the same prefix and suffix pattern as CL_G200004, but takes the number from
                // orderValidationResult.serviceMaxPrice.
                Message(
                    message = state.getStrRes(StringResourceG20.CS_G20_067) +
                            (state.orderValidationResult?.serviceMaxPrice
                                ?: "") +
                            state.getStrRes(StringResourceG20.CS_G20_068)
                )
            }
            else -> {}
        }
    }
}

@Composable
private fun Message(message: String) {
    Box(
        modifier = Modifier
            .background(Color.White)
            .fillMaxWidth()
            .padding(16.dp)
    ) {
        // The text fills the width and is centered, so wrapped lines stay centered inside the 16dp
        // padding.
        TextByDp(
            message,
            Modifier
                .fillMaxWidth()
                .align(Alignment.Center),
            Color.Red,
            12.dp,
            textAlign = TextAlign.Center
        )
    }
}

@Preview(device = PHONE, showBackground = true)
@Composable
private fun Preview() {
    // Renders only the message box with sample text. It needs no G20CartUiState.
    Message(message = "dummy text")
}
