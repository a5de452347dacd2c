package jp.co.sellalix.netcvs.customer.feature.order

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import jp.co.sellalix.netcvs.customer.core.domain.usecase.G21WholeMessageAreaPattern
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.domain.getStrRes
import jp.co.sellalix.netcvs.customer.core.ui.BoldText
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.theme.Green
import jp.co.sellalix.netcvs.customer.core.ui.theme.LightGray
import jp.co.sellalix.netcvs.customer.feature.order.component.AreaTitleRow
import jp.co.sellalix.netcvs.customer.feature.order.component.OrderCautions

/**
 * A top-level var lives for the whole process, so its value outlasts any single screen; null means
 * no id is held.
 */
var notificationIdObservedByG21: String? = null

/**
 * Draws a gray title, the customer report, a divider and then the order cautions, in that order.
 */
@Composable
private fun TotalAmountArea(state: G21PurchaseConfirmUiState) {
    AreaTitleRow(
        backgroundColor = Color.Gray
    ) {
        BoldText(
            text = state.getStrRes(StringResourceG21.CS_G21_056),
            color = Color.White,
            fontSizeDp = 14.dp
        )
    }
    Spacer(modifier = Modifier.height(18.dp))

    G93CustomerReport(
        displayScreen = G93CustomerReportDisplayScreen.G21PurchaseConfirmScreen,
        strResMap = state.strResMap,
        g93CustomerReportInfoData = state.g93CustomerReportInfo
    )

    Spacer(modifier = Modifier.height(18.dp))
    Divider(
        modifier = Modifier.fillMaxWidth(),
        color = LightGray,
        thickness = 3.dp,
    )

    Spacer(modifier = Modifier.height(21.dp))

    val cigaretteCautionMessageG21 = state.getStrRes(StringResourceG21.CS_G21_138)
    val underLimitSinglePaymentMessageG21 = state.getStrRes(StringResourceG21.CS_G21_139)
    val underLimitBillingDeliveryFeeMessageG21 = state.getStrRes(StringResourceG21.CS_G21_140)
    // Missing cart info, recalculated total or amount yields an empty string, so the fixed texts
    // 141, 142 and 143 are joined with no number between them rather than failing.
    val limitSinglePaymentMessageG21 = state.getStrRes(StringResourceG21.CS_G21_141) +
            (state.orderCustomerInfo.cartInfo
                ?.reCalcTotalBean?.smallAmountOrderBorderValue?.withComma
                ?: "") + state.getStrRes(StringResourceG21.CS_G21_142) +
            (state.orderCustomerInfo.cartInfo
                ?.reCalcTotalBean?.smallAmountOrderTaxInDeliveryFee?.withComma
                ?: "") + state.getStrRes(StringResourceG21.CS_G21_143)
    // The cigarette delivery fee is inserted as it stands, without the comma formatting applied to
    // the amounts above.
    val paymentUpdateMessageG21 = state.getStrRes(StringResourceG21.CS_G21_144) +
            state.cigaretteDeliveryFee + state.getStrRes(StringResourceG21.CS_G21_145)
    val awayDeliveryFeeInformationG21 = state.getStrRes(StringResourceG21.CS_G21_146)
    val displayAwayDeliveryFeeInformation = state.shouldShowSmallOrderDeliveryFeeMessage()
    // Age-certification guidance is shown only when the cigarette flag is present and true; a
    // missing cart or recalculated total counts as false.
    val judging =
        state.orderCustomerInfo.cartInfo
            ?.reCalcTotalBean?.cigaretteOrderFlag
            ?: false

    OrderCautions(
        cigaretteCautionMessage = cigaretteCautionMessageG21,
        underLimitSinglePaymentMessage = underLimitSinglePaymentMessageG21,
        underLimitBillingDeliveryFeeMessage = underLimitBillingDeliveryFeeMessageG21,
        limitSinglePaymentMessage = limitSinglePaymentMessageG21,
        displayAwayDeliveryFeeInformation = displayAwayDeliveryFeeInformation,
        paymentUpdateMessage = paymentUpdateMessageG21,
        awayDeliveryFeeInformation = awayDeliveryFeeInformationG21,
        showCigaretteAgeCertificationGuidance = judging
    )

    Spacer(modifier = Modifier.height(20.dp))

}

@Composable
private fun WholeMessageArea(
    pattern: G21WholeMessageAreaPattern,
    shouldShowPattern1: Boolean,
    strResMap: Map<StringResource, String>,
    modifier: Modifier = Modifier,
) {

    // Patterns not handled below fall into the empty else branch and draw nothing.
    when (pattern) {
        // This pattern alone does not show the message; shouldShowPattern1 must also be true,
        // otherwise nothing is drawn.
        G21WholeMessageAreaPattern.PATTERN1_OR_NONE -> {
            if (shouldShowPattern1) {
                Column(
                    modifier = modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    BoldText(
                        text =
                            strResMap.getStrRes(StringResourceG21.CS_G21_012) + "\n" +
                            strResMap.getStrRes(StringResourceG21.CS_G21_013),
                        color = Color.Red,
                        fontSizeDp = 16.dp,
                        lineHeight = 24.dp,
                    )

                    Spacer(modifier = Modifier.height(16.dp))

                    TextByDp(

                        strResMap.getStrRes(StringResourceG21.CS_G21_014),
                        fontSizeDp = 13.dp,
                        color = Color.Red,
                        lineHeight = 22.dp,
                    )
                }
            }
        }

        // The modifier goes straight to the text here, since there is no Column to wrap it.
        G21WholeMessageAreaPattern.PATTERN2 -> {
            BoldText(
                text =
                    strResMap.getStrRes(StringResourceG21.CS_G21_015) + "\n" +
                    strResMap.getStrRes(StringResourceG21.CS_G21_016) + "\n" +
                    strResMap.getStrRes(StringResourceG21.CS_G21_017),
                modifier = modifier,
                fontSizeDp = 16.dp,
                lineHeight = 24.dp,
                color = Color.Red
            )
        }

        // Repeats the PATTERN2 text unchanged and adds a further line beneath it, so edits to
        // texts 015 to 017 must be made in both branches.
        G21WholeMessageAreaPattern.PATTERN2AND3 -> {
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                BoldText(
                    text =
                        strResMap.getStrRes(StringResourceG21.CS_G21_015) + "\n" +
                        strResMap.getStrRes(StringResourceG21.CS_G21_016) + "\n" +
                        strResMap.getStrRes(StringResourceG21.CS_G21_017),
                    color = Color.Red,
                    fontSizeDp = 16.dp,
                    lineHeight = 24.dp,
                )
                Spacer(modifier = Modifier.height(16.dp))
                TextByDp(
                    text = buildAnnotatedString {
                        append(strResMap.getStrRes(StringResourceG21.CS_G21_161))
                        // Only text 162 is styled; 161 and 163 keep the default style, so the
                        // three pieces read as one sentence with a highlighted middle.
                        withStyle(
                            SpanStyle(
                                color = Green,
                                fontWeight = FontWeight.Bold,
                            )
                        ) {
                            append(strResMap.getStrRes(StringResourceG21.CS_G21_162))
                        }
                        append(strResMap.getStrRes(StringResourceG21.CS_G21_163))
                    },
                    fontSizeDp = 13.dp,
                    lineHeight = 22.dp,
                )
            }
        }
        else -> {
        }
    }
}
