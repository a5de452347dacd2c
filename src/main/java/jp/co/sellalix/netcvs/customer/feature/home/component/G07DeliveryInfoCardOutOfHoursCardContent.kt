/*
 * Builds the out-of-hours card body as a composable lambda that emits two sibling nodes with no
 * container of its own. How they are arranged therefore depends on the layout the lambda is
 * invoked in. First comes the close-icon area with a bold message. Then a small 11dp line joins
 * four string resources with the period start and end, both formatted as H:mm. That pattern drops
 * the leading zero on the hour, so a start of 9:05 renders "9:05" and an end of 21:00 renders
 * "21:00". The CS_G07_039 string is inserted before the end time only when isNextDay is true.
 */
package jp.co.sellalix.netcvs.customer.feature.home.component

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import jp.co.sellalix.netcvs.customer.core.domain.usecase.G07DeliveryInfo
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.domain.getStrRes
import jp.co.sellalix.netcvs.customer.core.ui.BoldText
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.feature.home.StringResourceG07
import java.time.format.DateTimeFormatter

/** Card body outside delivery hours: closed message, then the available time range. */
internal fun outOfHoursCardContent(
    strResMap: Map<StringResource, String>,
    deliveryInfo: G07DeliveryInfo.OutOfHours,
): @Composable () -> Unit = {
    IconAndMessageArea(jp.co.sellalix.netcvs.customer.feature.home.R.drawable.g07_img_close) {
        // The close drawable comes from this feature module's R, whereas the available card takes
        // its truck icon from the core ui module.
        BoldText(
            text = strResMap.getStrRes(StringResourceG07.CS_G07_003),
            color = MaterialTheme.colors.onSurface
        )
    }
    val availableText = (strResMap.getStrRes(StringResourceG07.CS_G07_005)
            + deliveryInfo.availablePeriodStart.format(DateTimeFormatter.ofPattern("H:mm"))
            + strResMap.getStrRes(StringResourceG07.CS_G07_006)
            + (if (deliveryInfo.isNextDay) strResMap.getStrRes(StringResourceG07.CS_G07_039) else "")
            + deliveryInfo.availablePeriodEnd.format(DateTimeFormatter.ofPattern("H:mm"))
            + strResMap.getStrRes(StringResourceG07.CS_G07_007))
    TextByDp(
        text = availableText,
        modifier = Modifier.padding(0.dp, 12.dp, 0.dp, 7.dp),
        fontSize = 11.dp
    )
}
