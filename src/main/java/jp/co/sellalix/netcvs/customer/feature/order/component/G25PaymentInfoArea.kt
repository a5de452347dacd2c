/*
 * Renders the payment-information part of an order screen, top to bottom: the customer report
 * block, a thick gray divider, the order cautions and, for delivered orders only, a receipt button
 * with a note under it. All visible text comes from strResMap. The delivery-fee and cigarette
 * caution messages are built by splicing the passed numbers between resource strings.
 * ReceiptButton is called only from PaymentInfoArea, after the status check, and it enables itself
 * based on how many receipts have been issued against the limit.
 */
package jp.co.sellalix.netcvs.customer.feature.order.component

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp


import jp.co.sellalix.netcvs.customer.core.model.PurchaseHistoryDeliveryStatus
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.domain.getStrRes
import jp.co.sellalix.netcvs.customer.core.ui.WhiteButton
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.theme.Black
import jp.co.sellalix.netcvs.customer.core.ui.theme.LightGray
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme
import jp.co.sellalix.netcvs.customer.feature.order.G93CustomerReport
import jp.co.sellalix.netcvs.customer.feature.order.G93CustomerReportDisplayScreen
import jp.co.sellalix.netcvs.customer.feature.order.G93CustomerReportInfo
import jp.co.sellalix.netcvs.customer.feature.order.StringResourceG25

/**
 * 支払い情報
 *
 * @param status 注文ステータス
 */
@Composable
fun PaymentInfoArea(
    status: PurchaseHistoryDeliveryStatus?,
    text: String,
    displayScreen: G93CustomerReportDisplayScreen,
    g93CustomerReportInfo: G93CustomerReportInfo,
    strResMap: Map<StringResource, String>,
    receiptIssuingCount: Int,
    receiptIssuingUpperLimit: Int,
    onClickReceipt: () -> Unit,
    shouldShowSmallOrderDeliveryFeeMessage: Boolean,
    smallAmountOrderBorderValue: Int,
    smallAmountOrderTaxInDeliveryFee: Int,
    cigaretteFlg: Boolean,
    cigaretteDeliveryFeeTaxEx: Int
) {
    //領収書
    G93CustomerReport(displayScreen, strResMap, g93CustomerReportInfo)

    Spacer(modifier = Modifier.height(13.dp))
    // The 3dp full-width divider separates the report block from the cautions. The spacers above
    // and below it give it uneven margins, 13dp over and 20dp under.
    Divider(modifier = Modifier.fillMaxWidth(1f), color = LightGray, thickness = 3.dp)
    Spacer(modifier = Modifier.height(20.dp))

    //注意事項
    OrderCautions(
        notice = strResMap.getStrRes(StringResourceG25.CS_G25_118),
        message = strResMap.getStrRes(StringResourceG25.CS_G25_119),
        message2 = strResMap.getStrRes(StringResourceG25.CS_G25_120),
        deliveryMessage = strResMap.getStrRes(StringResourceG25.CS_G25_121) + smallAmountOrderBorderValue + strResMap.getStrRes(StringResourceG25.CS_G25_122) + smallAmountOrderTaxInDeliveryFee + strResMap.getStrRes(StringResourceG25.CS_G25_123),
        showDeliveryMessage = shouldShowSmallOrderDeliveryFeeMessage,
        cigaretteMessage = strResMap.getStrRes(StringResourceG25.CS_G25_124) + cigaretteDeliveryFeeTaxEx + strResMap.getStrRes(StringResourceG25.CS_G25_125),
        cigaretteMessage2 = strResMap.getStrRes(StringResourceG25.CS_G25_126),
        showCigaretteMessage = cigaretteFlg
    )

    Spacer(modifier = Modifier.height(34.dp))

    //領収書発行
    if (status == PurchaseHistoryDeliveryStatus.DeliveryComplete) {
        // The two resource strings are joined with no separator to form the note shown under the
        // button. For any status other than DeliveryComplete, null included, neither the button
        // nor its note is composed.
        val message = strResMap.getStrRes(StringResourceG25.CS_G25_075) + strResMap.getStrRes(StringResourceG25.CS_G25_076)
        ReceiptButton(
            receiptIssuingCount = receiptIssuingCount,
            receiptIssuingUpperLimit = receiptIssuingUpperLimit,
            text = text,
            onClick = onClickReceipt,
            message = message
        )
    }
}

/**
 * The preview passes 1500 and 300 to the small-order message, which is shown because its flag is
 * true. The cigarette message is still built from its 300 but is hidden, because cigaretteFlg is
 * false.
 */
@Preview
@Composable
private fun PreviewPaymentInfoArea() {
    SevenNowTheme {
        // The preview passes an empty strResMap and the in-store status, so the receipt button is
        // never rendered here.
        PaymentInfoArea(
            status = PurchaseHistoryDeliveryStatus.InStoreSupport,
            text = "領収書発行",
            displayScreen = G93CustomerReportDisplayScreen.G25OrderConfirmScreen,
            g93CustomerReportInfo = G93CustomerReportInfo(),
            strResMap = mapOf(),
            receiptIssuingCount = 0,
            receiptIssuingUpperLimit = 10,
            onClickReceipt = {},
            shouldShowSmallOrderDeliveryFeeMessage = true,
            smallAmountOrderBorderValue = 1500,
            smallAmountOrderTaxInDeliveryFee = 300,
            cigaretteFlg = false,
            cigaretteDeliveryFeeTaxEx = 300
        )
    }
}

/**
 * Draws a full-width receipt button, then the note text, each with its own vertical spacing. The
 * caller's onClick is invoked only while the button is enabled.
 */
@Composable
fun ReceiptButton(
    receiptIssuingCount: Int,
    receiptIssuingUpperLimit: Int,
    text: String,
    onClick: () -> Unit,
    message: String
) {
    // The button stays enabled while the count is below the limit. For example, count 9 with limit
    // 10 gives an enabled button, while count 10 disables it. A limit of 0 or less disables it
    // from the start.
    WhiteButton(
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(horizontal = 13.dp)
            .height(45.dp),
        text = text,
        onClick = onClick,
        enabled = receiptIssuingCount < receiptIssuingUpperLimit
    )
    Spacer(modifier = Modifier.height(6.dp))
    // The note uses dp-based font sizing through TextByDp. Its 16dp horizontal padding indents it
    // slightly past the button's 13dp.
    TextByDp(
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(horizontal = 16.dp),
        text = message,
        color = Black,
        fontSize = 10.dp,
        lineHeight = 15.dp
    )
    // The trailing 30dp spacer keeps the receipt block apart from whatever the caller places after
    // PaymentInfoArea.
    Spacer(modifier = Modifier.height(30.dp))
}
