/*
 * Draws the delivery section of the order cart screen with Jetpack Compose. G20DeliveryInfoArea
 * paints a tinted column with a heading and then picks one of two white rounded cards. When the
 * cart has specific-store replacement info, it shows the DeliveryMainAreaForRice card built from
 * that info's date and reminder text. Otherwise it shows the standard card from the delivery info,
 * and if both are null only the heading appears. Both cards take their alert flag from the
 * delivery info and read their labels from the string map passed down by the caller.
 */
package jp.co.sellalix.netcvs.customer.feature.order.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.sellalix.netcvs.customer.core.model.CartDeliveryInfo
import jp.co.sellalix.netcvs.customer.core.model.CartInitialViewInfo
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.domain.getStrRes
import jp.co.sellalix.netcvs.customer.core.ui.DinFontText
import jp.co.sellalix.netcvs.customer.core.ui.NoToSansJpText
import jp.co.sellalix.netcvs.customer.core.ui.R
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.WarningBalloon
import jp.co.sellalix.netcvs.customer.core.ui.theme.Green
import jp.co.sellalix.netcvs.customer.core.ui.theme.LightTealGreen
import jp.co.sellalix.netcvs.customer.feature.order.StringResourceG20
import jp.co.sellalix.netcvs.customer.feature.order.previewStringResourceG20Map

/**
 * Standard card: an alert balloon or a spacer, then a row with the truck icon, the estimated time
 * range and a unit label, then a divider and a two-part note row.
 */
@Composable
private fun DeliveryInfoMainArea(deliveryInfo: CartDeliveryInfo, strResMap: Map<StringResource, String>) {
    // Padding comes before border and background in the chain, so the 12dp margin stays outside
    // the white card and shows the parent's LightTealGreen tint.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 12.dp, top = 12.dp, end = 12.dp, bottom = 16.dp)
            .border(
                1.dp, Color.White,
                shape = RoundedCornerShape(8.dp)
            )
            .background(Color.White, shape = RoundedCornerShape(8.dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // With the alert flag off, a 12dp spacer stands in for the balloon so the time row does
        // not touch the card's top edge.
        if (deliveryInfo.deliveryAlertDisplayFlg) {
            // Mixed named and positional arguments give start 20dp, top 16dp and end 20dp, with
            // bottom left at its default of zero.
            WarningBalloon(
                text = strResMap.getStrRes(StringResourceG20.CS_G20_098),
                modifier = Modifier.padding(start = 20.dp, 16.dp, 20.dp)
            )
        } else {
            Spacer(modifier = Modifier.height(12.dp))
        }
        // お届け時間
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Bottom
        ) {
            // Color.Unspecified leaves the drawable's own colors untinted.
            Icon(
                painter = painterResource(id = R.drawable.common_ic_truck),
                contentDescription = "delivery_icon",
                modifier = Modifier.padding(start = 22.dp, end = 11.dp, bottom = 8.dp),
                tint = Color.Unspecified
            )
            // This adds 10dp to the icon's 11dp end padding, making a 21dp gap before the digits.
            // A null bound prints as empty text, so if both bounds are null the line reads " - ".
            Spacer(modifier = Modifier.width(10.dp))
            // With a from of 35 and a to of 45 (minutes) this shows "35 - 45".
            DinFontText(
                text = "${deliveryInfo.deliveryEstimatedTimeFrom ?: ""} - ${deliveryInfo.deliveryEstimatedTimeTo ?: ""}",
                fontSize = 40.dp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start
            )
            // Both texts align to the row's bottom edge, and the 11dp bottom padding lifts this
            // 14dp label above that edge next to the 40dp digits.
            val deliveryDivide = strResMap.getStrRes(StringResourceG20.CS_G20_006)
            DinFontText(
                text = deliveryDivide,
                modifier = Modifier.padding(
                    start = 4.dp, bottom = 11.dp
                ),
                fontSize = 14.dp,
                fontWeight = FontWeight.Bold
            )
        }
        Divider(
            modifier = Modifier.padding(start = 20.dp, end = 20.dp)
        )
        // The label and its note sit side by side with their tops aligned. Only the note sets an
        // explicit 15dp line height, for when it wraps.
        Row(
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 11.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            NoToSansJpText(text = strResMap.getStrRes(StringResourceG20.CS_G20_007), fontSize = 10.dp)
            TextByDp(text = strResMap.getStrRes(StringResourceG20.CS_G20_099), fontSize = 10.dp, lineHeight = 15.dp)
        }
    }
}

/**
 * Card variant without icon or time range. It shows the date, centered and bold, and the sub
 * message, and skips each part when it is null. Its no-alert spacer is 16dp rather than 12dp.
 */
@Composable
private fun DeliveryMainAreaForRice(deliveryAlertDisplayFlg: Boolean, deliveryDate: String?, subMessage: String?, strResMap: Map<StringResource, String>) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 12.dp, top = 12.dp, end = 12.dp, bottom = 16.dp)
            .border(
                1.dp, Color.White,
                shape = RoundedCornerShape(8.dp)
            )
            .background(Color.White, shape = RoundedCornerShape(8.dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (deliveryAlertDisplayFlg) {
            WarningBalloon(
                text = strResMap.getStrRes(StringResourceG20.CS_G20_098),
                modifier = Modifier.padding(start = 20.dp, 16.dp, 20.dp)
            )
        } else {
            Spacer(modifier = Modifier.height(16.dp))
        }

        deliveryDate?.let {
            TextByDp(
                text = it,
                modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp),
                fontSize = 18.dp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        }

        // The divider appears only when there are two parts to separate. If just one part is
        // present, no line is drawn, and if both are null the card holds only the balloon or
        // spacer.
        if (deliveryDate != null && subMessage != null) {
            Divider(
                modifier = Modifier.padding(start = 20.dp, end = 20.dp)
            )
        }

        subMessage?.let {
            NoToSansJpText(
                text = it,
                modifier = Modifier.padding(horizontal = 20.dp, vertical = 12.dp),
                fontSize = 10.dp
            )
        }
    }
}

/**
 * Entry point for the delivery section. Its choice between the cards depends only on which
 * nullable fields of the cart info are set.
 */
@Composable
fun G20DeliveryInfoArea(
    initialCartList: CartInitialViewInfo,
    strResMap: Map<StringResource, String>,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(LightTealGreen, shape = RectangleShape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The two paddings stack to give start 20dp, top 28dp, end 4dp and bottom 4dp around the
        // heading.
        val modifier = Modifier.padding(start = 16.dp, top = 24.dp).padding(4.dp)
        TextByDp(strResMap.getStrRes(StringResourceG20.CS_G20_005),
            color = Green,
            fontSize = 14.dp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Start,
            modifier = modifier)

        // Replacement info takes precedence over delivery info. Even in this branch, the alert
        // flag still comes from deliveryInfo and falls back to false when deliveryInfo is null.
        initialCartList.specificStoreReplacementInfo?.let {
            val displayFlg = initialCartList.deliveryInfo?.deliveryAlertDisplayFlg ?: false
            DeliveryMainAreaForRice(
                deliveryAlertDisplayFlg = displayFlg,
                deliveryDate = it.estimatedDeliveryTimeText,
                subMessage = it.deliveryReminderCart,
                strResMap
            )
        } ?: run {
            // Reached only when the replacement info is null, because the let block above returns
            // Unit and never null.
            initialCartList.deliveryInfo?.let {
                DeliveryInfoMainArea(it, strResMap)
            }
        }
    }
}

/**
 * Renders the whole area for the given cart data with the preview string map instead of runtime
 * strings.
 */
@Preview
@Composable
private fun Preview(data: CartInitialViewInfo) {
    G20DeliveryInfoArea(data, previewStringResourceG20Map)
}
