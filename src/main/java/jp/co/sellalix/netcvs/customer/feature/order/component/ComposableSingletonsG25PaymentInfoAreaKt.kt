/*
 * Holds one composable lambda that renders PaymentInfoArea on a white rectangular background
 * inside a top-start column. Its inputs are fixed sample data: a delivered order, the G25
 * order-confirm display screen, and the G93 customer report with its string map.
 */
package jp.co.sellalix.netcvs.customer.feature.order.component

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import jp.co.sellalix.netcvs.customer.core.model.PurchaseHistoryDeliveryStatus
import jp.co.sellalix.netcvs.customer.feature.order.G93CustomerReportDisplayScreen
import jp.co.sellalix.netcvs.customer.feature.order.previewG93CustomerReport
import jp.co.sellalix.netcvs.customer.feature.order.previewStringResourceG93Map

object ComposableSingletonsG25PaymentInfoAreaKt {

    /**
     * The receipt count 0 is below the limit 1. The small-order message is off even though a 1000
     * threshold and a 100 fee are passed. The last argument, 770, has no name, so what it means
     * depends on the order of PaymentInfoArea's parameters.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        Column(
            modifier = Modifier.background(Color.White, RectangleShape),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Every argument is a fixed value and onClickReceipt ignores clicks, so
            // nothing here reacts to the user.
            PaymentInfoArea(
                status = PurchaseHistoryDeliveryStatus.DeliveryComplete,
                text = "領収書を発行する",
                displayScreen = G93CustomerReportDisplayScreen.G25OrderConfirmScreen,
                g93CustomerReportInfo = previewG93CustomerReport,
                strResMap = previewStringResourceG93Map,
                receiptIssuingCount = 0,
                receiptIssuingUpperLimit = 1,
                onClickReceipt = { },
                shouldShowSmallOrderDeliveryFeeMessage = false,
                smallAmountOrderBorderValue = 1000,
                smallAmountOrderTaxInDeliveryFee = 100,
                cigaretteFlg = false,
                770,
            )
        }
    }
}
