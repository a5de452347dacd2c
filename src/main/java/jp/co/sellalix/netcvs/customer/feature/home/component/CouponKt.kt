/*
 * Draws a ticket-style coupon card with a top color strip, the coupon name and description, a
 * dashed divider, the expiry line and, when present, the usable time slots. Coupon owns one piece
 * of state, halfCircleOffsetY, which starts at 0f and is passed to CouponShape for the card
 * outline. After layout, DottedLine reports its own vertical position, the callback writes that
 * state, and the recomposition that follows rebuilds the shape with the divider's height. The
 * first frame therefore uses offset 0, and the outline settles one layout pass later. The previews
 * cover the null-list, long-text and many-slot cases.
 */
package jp.co.sellalix.netcvs.customer.feature.home.component

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import jp.co.sellalix.netcvs.customer.core.model.BoxCouponInfo
import jp.co.sellalix.netcvs.customer.core.model.CouponData
import jp.co.sellalix.netcvs.customer.core.ui.BoldText
import jp.co.sellalix.netcvs.customer.core.ui.R
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.theme.SecondaryOutlinedButtonBorderColor
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme

/**
 * Builds the card from CouponData plus three label strings supplied by the caller. topPadding and
 * bottomPadding are applied to the modifier passed to Card, spacing the card from its neighbours
 * with 8dp each by default.
 */
@Composable
fun Coupon (
    data: CouponData,
    effectiveDateLabel: String,
    effectiveDateSuffix: String,
    availablePeriodOfTimeLabel: String,
    modifier: Modifier = Modifier,
    topPadding: Dp =  8.dp,
    bottomPadding: Dp = 8.dp,
) {
    // Holds the divider's y in pixels, relative to the Column inside the Card; it stays 0f until
    // DottedLine has been positioned.
    var halfCircleOffsetY by remember { mutableStateOf(0f) }
    // Rebuilt on every recomposition, so each new offset written by the DottedLine callback
    // reaches the card outline.
    val shape = CouponShape(halfCircleOffsetY)

    Card(
        modifier = modifier.padding(top = topPadding, bottom = bottomPadding),
        shape = shape,
        backgroundColor = Color.White
    ) {
        Column {
            HeaderGreenLine()
            CouponBody(
                data.couponName,
                data.couponExplain,
                Modifier
                    .padding(horizontal = 15.dp)
                    .padding(top = 16.dp)
                    .padding(bottom = 11.dp)
            )
            // mutableStateOf compares values with structural equality by default, so reporting the
            // same y again does not trigger another recomposition.
            DottedLine(onDeterminedPositionY = {
                halfCircleOffsetY = it
            })
            CouponEffectiveDate(
                effectiveDateLabel,
                data.couponUsePeriodTo,
                effectiveDateSuffix,
                Modifier
                    .padding(horizontal = 15.dp)
                    .padding(top = 10.dp)
                    .padding(bottom = 7.dp)
            )

            // Null and empty lists both take the else branch, leaving a fixed 5dp gap below the
            // expiry row instead of the time-slot area.
            if (!data.periodOfTimeList.isNullOrEmpty()) {
                AvailablePeriodOfTimeArea(
                    availablePeriodOfTimeLabel,
                    data.periodOfTimeList!!,
                    Modifier
                        .padding(start = 13.dp, end = 5.dp)
                        .padding(bottom = 12.dp)
                )
            } else {
                Spacer(modifier = Modifier.height(5.dp))
            }
        }
    }
}

@Composable
private fun CouponBody(name: String, description: String, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
    ) {
        // Each text is limited to two lines of its line height
        val nameFontSize = 14.dp
        // 14dp * 4 / 3 gives about 18.67dp per line, so the heightIn cap below is about 37.33dp
        // for two lines.
        val nameLineHeight = nameFontSize * 4 / 3
        BoldText(
            name,
            modifier = Modifier.heightIn(max = nameLineHeight * 2),
            fontSize = nameFontSize,
            letterSpacing = 0.7.dp,
            lineHeight = nameLineHeight
        )
        Spacer(modifier = Modifier.height(7.dp))
        val descriptionFontSize = 10.dp
        // The line height is 15dp, so the two-line cap is 30dp; a longer description is cut to
        // that height.
        TextByDp(
            description,
            modifier = Modifier.heightIn(max = 15.dp * 2),
            color = Color.Gray,
            fontSize = descriptionFontSize,
            letterSpacing = 0.dp,
            lineHeight = 15.dp
        )
    }
}

@Composable
private fun CouponEffectiveDate(
    label: String,
    date: String?,
    suffix: String,
    modifier: Modifier = Modifier
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Icon(
            painterResource(R.drawable.common_ic_clock),
            "clock",
            modifier = Modifier.padding(end = 4.dp),
            tint = Color.Unspecified
        )
        TextByDp(label, color = MaterialTheme.colors.primary, fontSize = 10.dp, letterSpacing = 0.dp)
        // When the date is null, only the clock icon and the label appear. Otherwise the date and
        // suffix render as one bold text, for example the preview's "2023/12/31 23:59:59"
        // immediately followed by the suffix.
        if (date != null) {
            BoldText(
                "$date$suffix",
                color = MaterialTheme.colors.primary,
                fontSize = 11.dp,
                letterSpacing = 1.65.dp
            )
        }
    }
}

@Composable
private fun AvailablePeriodOfTimeArea(
    label: String,
    periodOfTimeList: List<String>,
    modifier: Modifier = Modifier
) {
    // Surface provides the theme's primary color as the content color to the label and slot texts
    // inside it.
    Surface(modifier = modifier, contentColor = MaterialTheme.colors.primary) {
        Row {
            // The label sits to the left of the slot column, so a second slot row lines up under
            // the first row, not under the label.
            TextByDp(label, fontSize = 10.dp, letterSpacing = 0.dp)
            // Worked example: ten slots chunk into five pairs, take(2) keeps the first two pairs,
            // so slots 0 to 3 are shown and slots 4 to 9 are dropped. An odd count such as three
            // gives one full row and one row with a single slot.
            Column {
                // At most two rows of two periods each
                periodOfTimeList.chunked(2).take(2).forEach { periodOfTimes ->
                    Row {
                        // Only index > 0 gets a leading comma, so a row reads "A" then ",B", and a
                        // new row never starts with a comma.
                        periodOfTimes.forEachIndexed { index, s ->
                            val text = buildString {
                                if (index > 0) append(",")
                                append(s)
                            }
                            BoldText(text, fontSize = 11.dp, letterSpacing = 1.65.dp)
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun DottedLine(
    onDeterminedPositionY: (Float) -> Unit
) {
    // A full-width canvas 1dp high; the dashes are drawn along its top edge at y = 0.
    Canvas(
        modifier = Modifier
            .fillMaxWidth()
            .height(1.dp)
            // Reports where the line sits so the coupon shape can place its half circles there
            .onGloballyPositioned {
                // The reported y is measured in the coordinate space of the enclosing Column,
                // which is then passed up to Coupon's state.
                onDeterminedPositionY(it.positionInParent().y)
            }

    ) {
        // The dash and the gap are both 2dp, converted to pixels for the current density. Phase 0
        // makes the first dash start at the left edge.
        val dashLength = 2.dp.toPx()
        drawLine(
            color = SecondaryOutlinedButtonBorderColor,
            start = Offset(0f, 0f),
            end = Offset(size.width, 0f),
            pathEffect = PathEffect.dashPathEffect(
                floatArrayOf(dashLength, dashLength),
                0f
            )
        )
    }
}

@Composable
private fun HeaderGreenLine() {
    // A 4dp strip filled with the theme's primary color across the full width. It is the first
    // child of the Column, so it sits at the top of the card.
    Box(
        modifier = Modifier
            .height(4.dp)
            .fillMaxWidth()
            .background(MaterialTheme.colors.primary)
    )
}

/**
 * Two slots fill exactly one row, exercising the comma joining and the time-slot branch.
 */
@Preview(showSystemUi = true)
@Composable
private fun PreviewCoupon() {
    SevenNowTheme {
        Coupon(
            CouponData(
                couponExplain = "コンビニで使えるポイントです。",
                couponName = "WebKouponを購入クーポン",
                couponUsePeriodTo = "2023/12/31 23:59:59",
                periodOfTimeList = listOf(
                    "00:00～03:00", "02:00～04:00",
                ),
            ),
            "有効期限：",
            "まで",
            "使用可能時間帯：",
        )
    }
}

/**
 * A null periodOfTimeList takes the Spacer branch instead of the time-slot area.
 */
@Preview(showSystemUi = true)
@Composable
private fun PreviewCouponShort() {
    SevenNowTheme {
        Coupon(
            CouponData(
                couponExplain = "コンビニで使えるポイントです。",
                couponName = "WebKouponを購入クーポン",
                couponUsePeriodTo = "2023/12/31 23:59:59",
                periodOfTimeList = null,
            ),
            "有効期限：",
            "まで",
            "使用可能時間帯：",
        )
    }
}

/**
 * Ten slots are passed in, but only the first four render because of chunked(2).take(2).
 */
@Preview(showSystemUi = true)
@Composable
private fun PreviewCouponMaxSize() {
    SevenNowTheme {
        val couponData = CouponData(
            couponExplain = "コンビニで使えるポイントです。レジ会計時にマイナちょう支払いをお選びいただき",
            couponName = "WebKouponを購入クーポン",
            couponUsePeriodTo = "2023/12/31 23:59:59",
            periodOfTimeList = listOf(
                "00:00～03:00", "00:00～03:00",
                "00:00～01:00", "02:00～04:00",
                "01:00～05:00", "02:00～06:00",
                "03:00～08:00", "09:00～10:00",
                "05:00～11:00", "06:00～09:00",
            ),

        )

        Coupon(
            couponData,
            "有効期限：",
            "まで",
            "使用可能時間帯：",
        )
    }
}

/**
 * The longer name and description exercise the two-line height caps in CouponBody.
 */
@Preview(showSystemUi = true)
@Composable
private fun PreviewCouponLotsOfLines() {
    SevenNowTheme {
        val couponData = CouponData(
            couponExplain = "カップ麺・菓子パンどちらかのATM商品一点ご購入で使用可能すであること",
            couponName = "チョコ菓子プレゼント",
            couponUsePeriodTo = "2024/02/05 19:21:30",
            periodOfTimeList = listOf(
                "00:00～03:00", "00:00～03:00",
                "00:00～01:00", "02:00～04:00",
                "01:00～05:00", "02:00～06:00",
                "03:00～08:00", "09:00～10:00",
                "05:00～11:00", "06:00～09:00",
            ),
        )

        Coupon(
            couponData,
            "有効期限：",
            "まで",
            "使用可能時間帯：",
        )
    }
}

/**
 * Renders a BoxCouponInfo through CouponData.of with the same fixed labels. It is internal and
 * carries no Preview annotation, and it overloads the private parameterless PreviewCoupon by its
 * signature.
 */
@Composable
internal fun PreviewCoupon(item: BoxCouponInfo) {
    Coupon(
        CouponData.of(item),
        "有効期限：",
        "まで",
        "使用可能時間帯：",
    )
}
