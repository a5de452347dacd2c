/*
 * Builds the card body for the available delivery state as a composable lambda. Nothing is drawn
 * until the caller invokes the returned lambda inside a composition. The body is one centered
 * column. It holds an optional warning balloon, then the truck icon area. That area contains a
 * heading and a row with the large time range and a small trailing label. Every text comes from
 * strResMap through getStrRes except the time range, which is taken from deliveryInfo.
 */
package jp.co.sellalix.netcvs.customer.feature.home.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import jp.co.sellalix.netcvs.customer.core.domain.usecase.G07DeliveryInfo
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.domain.getStrRes
import jp.co.sellalix.netcvs.customer.core.ui.BoldText
import jp.co.sellalix.netcvs.customer.core.ui.DinFontText
import jp.co.sellalix.netcvs.customer.core.ui.WarningBalloon
import jp.co.sellalix.netcvs.customer.core.ui.theme.Black
import jp.co.sellalix.netcvs.customer.feature.home.StringResourceG07

/** Card body while delivery is available: optional alert balloon, then the estimated delivery time. */
internal fun availableCardContent(
    deliveryInfo: G07DeliveryInfo.Available,
    strResMap: Map<StringResource, String>,
): @Composable () -> Unit = {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The balloon and its 11dp gap are added together only when deliveryAlertDisplayFlg is
        // true. Otherwise the icon area starts at the top of the column.
        if (deliveryInfo.baseInfo.deliveryAlertDisplayFlg) {
            WarningBalloon(strResMap.getStrRes(StringResourceG07.CS_G07_050))
            Spacer(Modifier.height(11.dp))
        }
        // The truck drawable lives in the core ui module, so its R is fully qualified here.
        IconAndMessageArea(jp.co.sellalix.netcvs.customer.core.ui.R.drawable.common_ic_truck) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                BoldText(
                    text = strResMap.getStrRes(StringResourceG07.CS_G07_001),
                    color = MaterialTheme.colors.onSurface,
                    fontSize = 13.dp,
                    letterSpacing = 0.65.dp
                )
                // Bottom alignment keeps the bottom of the label column level with the bottom of
                // the 34dp time text.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Bottom
                ) {
                    // The range is plain string interpolation of the two fields joined by " - ".
                    // No formatting pattern is applied here, so each field appears as its own
                    // string conversion gives it.
                    DinFontText(
                        text = "${deliveryInfo.deliveryEstimatedTimeFrom} - ${deliveryInfo.deliveryEstimatedTimeTo}",
                        fontSize = 34.dp,
                        color = Black
                    )
                    // A fixed 4dp gap separates the time range from the label.
                    Spacer(Modifier.width(4.dp))
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        BoldText(
                            text = strResMap.getStrRes(StringResourceG07.CS_G07_002),
                            color = Black,
                            fontSize = 14.dp
                        )
                        // This 9dp spacer is the last child of the bottom-aligned column, so it
                        // lifts the label 9dp above the row's bottom edge.
                        Spacer(Modifier.height(9.dp))
                    }
                }
            }
        }
    }
}
