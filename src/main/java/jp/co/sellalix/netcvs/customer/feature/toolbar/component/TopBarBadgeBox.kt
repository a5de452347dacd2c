/*
 * Draws a top-bar row of two clickable icons: a ticket that calls the coupon callback and a bell
 * that calls the notification-list callback. Each icon can carry a small circular count badge.
 * TopBarBadgeBox always passes a count of 0 for the ticket, so only the bell can show a badge,
 * driven by notificationBadgeCount. CustomBadgeBox picks the badge text and sizes the touch area.
 * No state is kept, so the badge always reflects the count the caller passes in.
 */
package jp.co.sellalix.netcvs.customer.feature.toolbar.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.BadgedBox
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import jp.co.sellalix.netcvs.customer.core.ui.DinFontText
import jp.co.sellalix.netcvs.customer.core.ui.extension.noRippleSafeClickable
import jp.co.sellalix.netcvs.customer.core.ui.extension.thenIf
import jp.co.sellalix.netcvs.customer.core.ui.theme.Orange
import jp.co.sellalix.netcvs.customer.core.ui.theme.White
import jp.co.sellalix.netcvs.customer.feature.toolbar.R

val BadgeBoxWidth = 96.dp

/**
 * Wraps one icon in a BadgedBox whose 32x28 dp area is clickable without a ripple; the badge slot
 * is filled only for a non-zero count.
 */
@Composable
private fun CustomBadgeBox(
    painter: Painter,
    count: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
) {
    BadgedBox(
        badge = {
            // A count of 0 shows no badge at all
            if (count != 0) {
                // The badge is a 20 dp orange circle shifted 7 dp left and 7 dp down, so it
                // overlaps the icon's corner rather than sitting past the 32 dp width.
                Box(
                    modifier = Modifier
                        .offset(x = (-7).dp, y = 7.dp)
                        .size(20.dp)
                        .clip(CircleShape)
                        .background(Orange),
                    contentAlignment = Alignment.Center,
                ) {
                    // Counts up to 99 are printed as they are, e.g. 42 shows "42"; a larger count
                    // such as 150 goes to the else branch.
                    if (count <= 99) {
                        DinFontText(
                            text = count.toString(),
                            color = White,
                            fontSize = 11.dp,
                        )
                    } else {
                        // Caps the label at "99" followed by a plus icon, so 150 reads as 99+ and
                        // still fits inside the 20 dp circle.
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            DinFontText(
                                text = "99",
                                color = White,
                                fontSize = 11.dp,
                            )
                            // Shifted half a dp right and 1.5 dp up to line the plus up with the
                            // digits.
                            Icon(
                                painter = painterResource(R.drawable.g84_ic_plus),
                                contentDescription = contentDescription,
                                modifier = Modifier.offset(
                                    x = 0.5.dp,
                                    y = (-1.5).dp,
                                ),
                                tint = White,
                            )
                        }
                    }
                }
            }
        },
        modifier = modifier
            .thenIf(count != 0) {
                // Adds end padding only while a badge is drawn, leaving room for its overhang;
                // with a count of 0 the box keeps its plain size.
                padding(end = 8.dp)
            }
            .height(28.dp)
            .width(32.dp)
            .noRippleSafeClickable { onClick() },
    ) {
        Icon(
            painter = painter,
            contentDescription = contentDescription,
        )
    }
}

/**
 * Renders the top bar once for each count the preview parameter provider yields.
 */
@Preview(showBackground = true)
@Composable
fun PreviewTopBarBadgeBox(
    @PreviewParameter(PreviewNotificationCounts::class) count: Int,
) {
    TopBarBadgeBox(
        notificationBadgeCount = count,
        navigateToCouponBox = {},
        navigateToNotificationList = {},
    )
}

@Composable
fun TopBarBadgeBox(
    notificationBadgeCount: Int,
    navigateToCouponBox: () -> Unit,
    navigateToNotificationList: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // IntrinsicSize.Max sizes the row to its tallest child; the padding adds 4 dp above and below
    // and 15 dp at the end.
    Row(
        modifier = modifier
            .height(IntrinsicSize.Max)
            .padding(vertical = 4.dp)
            .padding(end = 15.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The count is fixed at 0, so the ticket never shows a badge or gets the 8 dp badge
        // padding, only a 12 dp gap before the bell.
        CustomBadgeBox(
            painter = painterResource(R.drawable.common_ic_ticket),
            count = 0,
            onClick = navigateToCouponBox,
            modifier = Modifier.padding(end = 12.dp),
        )
        CustomBadgeBox(
            painter = painterResource(R.drawable.common_ic_bell),
            count = notificationBadgeCount,
            onClick = navigateToNotificationList,
        )
    }
}
