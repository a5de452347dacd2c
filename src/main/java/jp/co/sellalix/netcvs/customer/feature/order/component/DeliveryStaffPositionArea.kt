/*
 * Shows the area for tracking the delivery staff position, which is either a notice or a button
 * depending on whether a position URL is available. Clicking the button hands that URL to
 * action.onClickDeliveryStaffPositionView. All visible labels are looked up in strResMap with
 * getStrRes using StringResourceG25 keys. A fixed 25dp spacer follows either branch. Two previews
 * run once for each URL from the PreviewDeliveryStaffPositionArea provider, one with the normal
 * string map and one with the replaced map.
 */
package jp.co.sellalix.netcvs.customer.feature.order.component

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp


import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.domain.getStrRes
import jp.co.sellalix.netcvs.customer.core.ui.GreenOutlinedButton
import jp.co.sellalix.netcvs.customer.core.ui.R
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.theme.Green
import jp.co.sellalix.netcvs.customer.core.ui.theme.LightTealGreen
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme
import jp.co.sellalix.netcvs.customer.core.ui.theme.White
import jp.co.sellalix.netcvs.customer.feature.order.G25OrderConfirmScreenAction
import jp.co.sellalix.netcvs.customer.feature.order.StringResourceG25
import jp.co.sellalix.netcvs.customer.feature.order.previewG25OrderConfirmScreenAction
import jp.co.sellalix.netcvs.customer.feature.order.previewStringResourceG25Map
import jp.co.sellalix.netcvs.customer.feature.order.previewStringResourceG25MapReplaced

/**
 * The URL is nullable, and both null and empty values are treated as "no position available".
 */
@Composable
fun DeliveryStaffPositionArea(
    deliveryStaffPositionURL: String?,
    action: G25OrderConfirmScreenAction,
    strResMap: Map<StringResource, String>,
) {
    Column(
        modifier = Modifier
            .background(LightTealGreen)
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // isNullOrEmpty sends null and "" to the notice, but a blank string such as " " still
        // shows the button. Its contract also smart-casts the URL to non-null String in the else
        // branch.
        if (deliveryStaffPositionURL.isNullOrEmpty()) {
            // No position URL yet: show a notice instead of the button
            Box(
                modifier = Modifier
                    .height(36.dp)
                    .fillMaxWidth()
                    .background(
                        color = White,
                        shape = RoundedCornerShape(6.dp),
                    ),
                contentAlignment = Alignment.Center,
            ) {
                // Text CS_G25_133 is drawn in Color.Red rather than a theme colour, centred inside
                // the white rounded box.
                TextByDp(
                    text = strResMap.getStrRes(StringResourceG25.CS_G25_133),
                    color = Color.Red,
                    fontSize = 13.dp,
                    lineHeight = 20.dp,
                )
            }
        } else {
            GreenOutlinedButton(
                modifier = Modifier.height(36.dp),
                onClick = {
                    action.onClickDeliveryStaffPositionView(deliveryStaffPositionURL)
                },
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.common_ic_location_green),
                    contentDescription = "address",
                    modifier = Modifier.padding(end = 11.dp),
                    tint = Green
                )
                // The content lambda is in a row scope. weight(1f, fill = false) caps the label at
                // the space left after the icon, spacer and link image, so a long label wraps
                // instead of pushing the image out. A short label stays at its natural width.
                TextByDp(
                    strResMap.getStrRes(StringResourceG25.CS_G25_131),
                    color = Green,
                    fontSize = 13.dp,
                    modifier = Modifier
                        .weight(1f, fill = false)
                        .align(Alignment.Top)
                )
                Spacer(modifier = Modifier.width(11.dp))
                // contentDescription is null, so accessibility services skip this external-link
                // mark, while the location icon above is announced as "address".
                Image(
                    painter = painterResource(id = R.drawable.common_ic_externallink_green),
                    contentDescription = null,
                )
            }
        }

        Spacer(modifier = Modifier.height(25.dp))
    }
}

@Preview
@Composable
private fun Preview(
    @PreviewParameter(PreviewDeliveryStaffPositionArea::class) url: String?,
) {
    SevenNowTheme {
        DeliveryStaffPositionArea(
            deliveryStaffPositionURL = url,
            action = previewG25OrderConfirmScreenAction,
            strResMap = previewStringResourceG25Map,
        )
    }
}

/**
 * Identical to Preview except that it uses previewStringResourceG25MapReplaced, so both branches
 * can be checked with that map's texts.
 */
@Preview
@Composable
private fun PreviewReplacedText(
    @PreviewParameter(PreviewDeliveryStaffPositionArea::class) url: String?,
) {
    SevenNowTheme {
        DeliveryStaffPositionArea(
            deliveryStaffPositionURL = url,
            action = previewG25OrderConfirmScreenAction,
            strResMap = previewStringResourceG25MapReplaced,
        )
    }
}
