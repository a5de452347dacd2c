/*
 * Picks a warning banner for the cart screen from the warning code in the UI state and reports the
 * banner's vertical position to the caller. G20WarningMessageArea maps each recognised code to one
 * of two private layouts. RedBackGround shows a bold headline over a smaller second line, and
 * WhiteBackGround shows a single red line. Each message is built by joining string resources with
 * values read from the state. Depending on the code, those values come from the initial cart list,
 * the cart status or the order validation result. A missing value becomes an empty string, so the
 * banner still shows.
 */
package jp.co.sellalix.netcvs.customer.feature.order.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import java.time.format.DateTimeFormatter
import java.util.Locale

import jp.co.sellalix.netcvs.customer.core.model.constant.ApiErrorCode
import jp.co.sellalix.netcvs.customer.core.ui.BoldText
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.feature.order.G20CartUiState
import jp.co.sellalix.netcvs.customer.feature.order.StringResourceG20

/**
 * updateWarningMessageAreaPosition receives the banner's top edge as the y offset given by
 * positionInRoot.
 */
@Composable
fun G20WarningMessageArea(
    uiState: G20CartUiState,
    updateWarningMessageAreaPosition: (Float) -> Unit
) {
    // The callback runs whenever the Surface is positioned, so it also reports when no branch
    // matches and the Surface has no content.
    Surface(
        modifier = Modifier.onGloballyPositioned { layoutCoordinates ->
            updateWarningMessageAreaPosition(layoutCoordinates.positionInRoot().y)
        }
    ) {
        // Any code not listed, including null, renders nothing inside the Surface.
        when (uiState.warningMessageCode) {
            ApiErrorCode.CL_G200001 -> {
                // The "H:mm" pattern drops the hour's leading zero, so 9:05 prints as "9:05". A
                // missing time becomes an empty string.
                val startTime = uiState.initialCartList?.deliveryInfo?.orderEnabledStartTime
                    ?.format(DateTimeFormatter.ofPattern("H:mm", Locale.JAPAN)) ?: ""
                val endTime = uiState.initialCartList?.deliveryInfo?.orderEnabledEndTime
                    ?.format(DateTimeFormatter.ofPattern("H:mm", Locale.JAPAN)) ?: ""
                // 終了時刻が開始時刻より前の場合
                val isReverseTime = uiState.initialCartList?.deliveryInfo?.orderEnabledStartTime?.let { start -> uiState.initialCartList?.deliveryInfo?.orderEnabledEndTime?.isBefore(start) } ?: false
                // The extra resource text goes before the end time only for a window such as 22:00
                // to 2:00, which then reads start, CS_G20_059, that text, then "2:00". If either
                // time is missing, the check is false and nothing is added.
                val mark = if (isReverseTime) uiState.getStrRes(StringResourceG20.CS_G20_093) else ""
                RedBackGround(
                    errorMessage = uiState.getStrRes(StringResourceG20.CS_G20_057),
                    errorMessage2 = uiState.getStrRes(StringResourceG20.CS_G20_058) + startTime +
                            uiState.getStrRes(StringResourceG20.CS_G20_059) +
                            mark +
                            endTime +
                            uiState.getStrRes(StringResourceG20.CS_G20_060)
                )
            }
            // Both codes share one message, whose headline appends CS_G20_092 to the CS_G20_057
            // text also used by the time-window messages.
            ApiErrorCode.CL_G200002,
            ApiErrorCode.SC_W_CSA2265 -> {
                RedBackGround(
                    errorMessage = uiState.getStrRes(StringResourceG20.CS_G20_057) + uiState.getStrRes(StringResourceG20.CS_G20_092),
                    errorMessage2 = uiState.getStrRes(StringResourceG20.CS_G20_061)
                )
            }
            // This is the only code that uses the white layout, with one line and no values taken
            // from the state.
            ApiErrorCode.CL_G200003 -> {
                WhiteBackGround(
                    errorMessage = uiState.getStrRes(StringResourceG20.CS_G20_062)
                )
            }
            // The amounts come from the recalculated totals of the initial cart list and pass
            // through withComma before being placed between the resource texts. A missing amount
            // leaves a gap rather than a placeholder.
            ApiErrorCode.CL_G200004 -> {
                RedBackGround(
                    errorMessage = uiState.getStrRes(StringResourceG20.CS_G20_063) +
                            (uiState.initialCartList?.cartInfo?.reCalcTotalBean?.minimumUsageShortagePrice?.withComma ?: "") +
                            uiState.getStrRes(StringResourceG20.CS_G20_064),
                    errorMessage2 = uiState.getStrRes(StringResourceG20.CS_G20_065) +
                            (uiState.initialCartList?.cartInfo?.reCalcTotalBean?.taxExSubtotal?.withComma ?: "") +
                            uiState.getStrRes(StringResourceG20.CS_G20_066)
                )
            }
            // The text layout matches CL_G200004, but the shortage and tax-excluded subtotal are
            // read from cartListsStatus.
            ApiErrorCode.CL_G200005,
            ApiErrorCode.CL_G200006 -> {
                RedBackGround(
                    errorMessage = uiState.getStrRes(StringResourceG20.CS_G20_063) +
                            (uiState.cartListsStatus?.minimumUsageShortagePrice?.withComma ?: "") +
                            uiState.getStrRes(StringResourceG20.CS_G20_064),
                    errorMessage2 = uiState.getStrRes(StringResourceG20.CS_G20_065) +
                            (uiState.cartListsStatus?.subtotalFeeTaxEx?.withComma ?: "") +
                            uiState.getStrRes(StringResourceG20.CS_G20_066)
                )
            }
            // This repeats the CL_G200001 time-window message, but the times are read from
            // orderValidationResult instead of the initial cart's delivery info.
            ApiErrorCode.SC_W_CSA2251 -> {
                val startTime = uiState.orderValidationResult?.orderEnabledStartTime
                    ?.format(DateTimeFormatter.ofPattern("H:mm", Locale.JAPAN)) ?: ""
                val endTime = uiState.orderValidationResult?.orderEnabledEndTime
                    ?.format(DateTimeFormatter.ofPattern("H:mm", Locale.JAPAN)) ?: ""
                // The result is false if either time is absent, so the extra text appears only
                // when the end, such as 1:00, is earlier in the day than the start, such as 23:00.
                val isReverseTime = uiState.orderValidationResult?.orderEnabledStartTime?.let { start -> uiState.orderValidationResult?.orderEnabledEndTime?.isBefore(start) } ?: false
                val mark = if (isReverseTime) uiState.getStrRes(StringResourceG20.CS_G20_093) else ""
                RedBackGround(
                    errorMessage = uiState.getStrRes(StringResourceG20.CS_G20_057),
                    errorMessage2 = uiState.getStrRes(StringResourceG20.CS_G20_058) + startTime +
                            uiState.getStrRes(StringResourceG20.CS_G20_059) +
                            mark +
                            endTime +
                            uiState.getStrRes(StringResourceG20.CS_G20_060)
                )
            }
            // The amounts are joined in their plain string form without withComma, so they appear
            // exactly as the validation result's values convert to text.
            ApiErrorCode.SC_W_CSA0065 -> {
                RedBackGround(
                    errorMessage = uiState.getStrRes(StringResourceG20.CS_G20_063) +
                            (uiState.orderValidationResult?.minimumUsageShortagePrice ?: "") +
                            uiState.getStrRes(StringResourceG20.CS_G20_064),
                    errorMessage2 = uiState.getStrRes(StringResourceG20.CS_G20_065) +
                            (uiState.orderValidationResult?.taxExSubtotal ?: "") +
                            uiState.getStrRes(StringResourceG20.CS_G20_066)
                )
            }
            else -> {}
        }
    }
}

/**
 * This preview uses fixed sample text to show the red layout.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewRedBackGround() {
    RedBackGround(
        errorMessage = "只今、注文受付を停止しております。",
        errorMessage2 = "注文が込み合っておりしばらく経ってからご注文ください。"
    )
}

/**
 * This preview uses fixed sample text to show the white layout.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewWhiteBackGround() {
    WhiteBackGround(
        errorMessage = "現在カートに入っている商品はありません。"
    )
}

/**
 * Draws two centred white lines on a full-width red block, sized 13 dp bold and 11 dp, passed to
 * the project's text helpers. The 19 dp top and 11 dp bottom padding give the block uneven
 * vertical spacing.
 */
@Composable
private fun RedBackGround(
    errorMessage: String,
    errorMessage2: String
) {
    Column(
        modifier = Modifier
            .background(color = Color.Red, shape = RectangleShape)
            .fillMaxWidth()
            .padding(top = 19.dp, bottom = 11.dp)
            .padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        BoldText(
            modifier = Modifier.fillMaxWidth(),
            text = errorMessage,
            fontSize = 13.dp,
            color = Color.White,
            letterSpacing = 0.65.dp,
            textAlign = TextAlign.Center,
            lineHeight = 20.dp,
        )
        // Adds 5 dp between the two lines on top of each line's 20 dp line height.
        Spacer(modifier = Modifier.height(5.dp))
        TextByDp(
            modifier = Modifier.fillMaxWidth(),
            text = errorMessage2,
            fontSize = 11.dp,
            color = Color.White,
            letterSpacing = 0.55.dp,
            textAlign = TextAlign.Center,
            lineHeight = 20.dp,
        )
    }
}

/**
 * Draws a single centred red line on a full-width white block with 16 dp padding on every side.
 */
@Composable
private fun WhiteBackGround(
    errorMessage: String
) {
    // The Box scope supplies align(Alignment.Center). Together with fillMaxWidth and
    // TextAlign.Center, the text is centred both as a block and line by line.
    Box(
        modifier = Modifier
            .background(color = Color.White, shape = RectangleShape)
            .fillMaxWidth()
            .padding(16.dp)
    ) {
        TextByDp(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center),
            text = errorMessage,
            fontSize = 12.dp,
            color = Color.Red,
            textAlign = TextAlign.Center,
        )
    }
}
