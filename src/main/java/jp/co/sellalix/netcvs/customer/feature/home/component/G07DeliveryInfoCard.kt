/*
 * Renders the delivery-information card on the home screen, in one of four layouts depending on
 * the subtype of the delivery state passed in. G07DeliveryInfoCard picks the card composable for
 * that subtype. Each card builds the same frame: a teal outer column (LightTealGreenCard) holding
 * a rounded white panel (WhiteArea). The white panel shows a subtype-specific message, then a
 * divider, then the shared address, store and fee rows (BaseInfoArea). Below the panel, some cards
 * add annotations or an availability-period strip. All text is looked up in strResMap by
 * StringResourceG07 key, and the two click callbacks are passed down unchanged to the tappable
 * address and store texts.
 */
package jp.co.sellalix.netcvs.customer.feature.home.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import jp.co.sellalix.netcvs.customer.core.domain.usecase.G07BaseDeliveryInfo
import jp.co.sellalix.netcvs.customer.core.domain.usecase.G07DeliveryInfo
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.domain.getStrRes
import jp.co.sellalix.netcvs.customer.core.ui.NoToSansJpText
import jp.co.sellalix.netcvs.customer.core.ui.R as CoreUiR
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.extension.noRippleSafeClickable
import jp.co.sellalix.netcvs.customer.core.ui.theme.LightTealGreen
import jp.co.sellalix.netcvs.customer.core.ui.theme.White
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme
import jp.co.sellalix.netcvs.customer.feature.home.StringResourceG07
import jp.co.sellalix.netcvs.customer.feature.home.previewStringResourceG07Map

import java.time.LocalTime
import java.time.format.DateTimeFormatter

/**
 * Card for the Available state: the white panel, then the delivery annotation, then the strip
 * showing the window from availablePeriodStart to availablePeriodEnd.
 */
@Composable
private fun AvailableCard(
    deliveryInfo: G07DeliveryInfo.Available,
    onClickChangeDeliveryAddressLink: () -> Unit,
    onClickChangeStoreLink: () -> Unit,
    strResMap: Map<StringResource, String>
) {
    LightTealGreenCard {
        // availableCardContent returns a composable function, and the trailing () invokes it
        // inside this slot lambda so that it composes within WhiteArea's column.
        WhiteArea(
            mainMessageArea = { availableCardContent(deliveryInfo, strResMap)() },
            baseDeliveryInfo = deliveryInfo.baseInfo,
            onClickChangeDeliveryAddressLink = onClickChangeDeliveryAddressLink,
            onClickChangeStoreLink = onClickChangeStoreLink,
            strResMap = strResMap
        )
        DeliveryAnnotation(strResMap)
        AvailablePeriodRectangle(
            deliveryInfo.availablePeriodStart,
            deliveryInfo.isNextDay,
            deliveryInfo.availablePeriodEnd,
            strResMap
        )
    }
}

@Composable
internal fun AvailablePeriodRectangle(
    fromTime: LocalTime, isNextDay: Boolean, toTime: LocalTime, strResMap: Map<StringResource, String>
) {

    Surface(color = MaterialTheme.colors.surface) {
        // The fixed 48dp height with centred content keeps the strip the same size whatever the
        // text length.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp), contentAlignment = Alignment.Center
        ) {
            TextByDp(
                text = strResMap.getStrRes(StringResourceG07.CS_G07_017) + "　" +
                    fromTime.format(DateTimeFormatter.ofPattern("H:mm")) +
                    " " + strResMap.getStrRes(StringResourceG07.CS_G07_018) + " " +
                    (if (isNextDay) strResMap.getStrRes(StringResourceG07.CS_G07_039) else "") +
                    toTime.format(DateTimeFormatter.ofPattern("H:mm"))
            )
        }
    }
}

/**
 * Preview of a window that crosses midnight: it starts at 13:10 and ends at 09:10 the next day, so
 * the next-day label is shown.
 */
@Composable
private fun PreviewAvailablePeriodRectangle() {
    SevenNowTheme {
        AvailablePeriodRectangle(
            LocalTime.parse("13:10"), true, LocalTime.parse("09:10"), previewStringResourceG07Map
        )
    }
}

/**
 * Rice-store variant: same frame as AvailableCard, but the generic delivery annotation is replaced
 * by the state's own detail text.
 */
@Composable
private fun AvailableRiceStoreCard(
    deliveryInfo: G07DeliveryInfo.AvailableRiceStore,
    onClickChangeDeliveryAddressLink: () -> Unit,
    onClickChangeStoreLink: () -> Unit,
    strResMap: Map<StringResource, String>
) {
    LightTealGreenCard {
        WhiteArea(
            mainMessageArea = { availableRiceStoreCardContent(deliveryInfo, strResMap)() },
            baseDeliveryInfo = deliveryInfo.baseInfo,
            onClickChangeDeliveryAddressLink = onClickChangeDeliveryAddressLink,
            onClickChangeStoreLink = onClickChangeStoreLink,
            strResMap = strResMap
        )
        // deliveryInfo.detail is shown as given, in 10dp text with 2dp vertical padding, between
        // the white panel and the period strip.
        NoToSansJpText(text = deliveryInfo.detail, modifier = Modifier.padding(vertical = 2.dp), fontSize = 10.dp)
        AvailablePeriodRectangle(
            deliveryInfo.availablePeriodStart,
            deliveryInfo.isNextDay,
            deliveryInfo.availablePeriodEnd,
            strResMap
        )
    }
}

/**
 * Out-of-hours card: white panel plus delivery annotation, with no period strip.
 */
@Composable
private fun OutOfHoursCard(
    deliveryInfo: G07DeliveryInfo.OutOfHours,
    onClickChangeDeliveryAddressLink: () -> Unit,
    onClickChangeStoreLink: () -> Unit,
    strResMap: Map<StringResource, String>
) {
    LightTealGreenCard {
        WhiteArea(
            mainMessageArea = { outOfHoursCardContent(strResMap, deliveryInfo)() },
            baseDeliveryInfo = deliveryInfo.baseInfo,
            onClickChangeDeliveryAddressLink = onClickChangeDeliveryAddressLink,
            onClickChangeStoreLink = onClickChangeStoreLink,
            strResMap = strResMap
        )
        DeliveryAnnotation(strResMap)
    }
}

/**
 * Stopped card: white panel plus delivery annotation, with no period strip.
 */
@Composable
private fun StoppedCard(
    deliveryInfo: G07DeliveryInfo.Stopped,
    onClickChangeDeliveryAddressLink: () -> Unit,
    onClickChangeStoreLink: () -> Unit,
    strResMap: Map<StringResource, String>
) {
    LightTealGreenCard {
        // Unlike the other cards, this message content is a composable called directly, and it
        // also receives onClickChangeStoreLink, so the stopped message can trigger a store change
        // as well.
        WhiteArea(
            mainMessageArea = { StoppedCardContent(strResMap, onClickChangeStoreLink) },
            baseDeliveryInfo = deliveryInfo.baseInfo,
            onClickChangeDeliveryAddressLink = onClickChangeDeliveryAddressLink,
            onClickChangeStoreLink = onClickChangeStoreLink,
            strResMap = strResMap
        )
        DeliveryAnnotation(strResMap)
    }
}

/**
 * Shared white panel, top to bottom: the caller-supplied message, a divider, and the base info
 * rows.
 */
@Composable
private fun WhiteArea(
    mainMessageArea: @Composable () -> Unit,
    baseDeliveryInfo: G07BaseDeliveryInfo,
    onClickChangeDeliveryAddressLink: () -> Unit,
    onClickChangeStoreLink: () -> Unit,
    strResMap: Map<StringResource, String>
) {
    // background comes before padding in the modifier chain, so the white rounded shape covers the
    // padded area too.
    Column(
        modifier = Modifier
            .background(White, shape = RoundedCornerShape(6.dp))
            .padding(horizontal = 22.dp)
            .padding(top = 16.dp, bottom = 17.dp)
    ) {
        mainMessageArea()
        // The padding is asymmetric (6dp above, 11dp below), so the divider sits closer to the
        // message than to the base info.
        Divider(modifier = Modifier.padding(top = 6.dp, bottom = 11.dp))
        BaseInfoArea(baseDeliveryInfo, onClickChangeDeliveryAddressLink, onClickChangeStoreLink, strResMap)
    }
}

/**
 * Previews the white panel with an empty message slot, so only the divider and base info rows
 * appear.
 */
@Composable
private fun PreviewWhiteArea(baseDeliveryInfo: G07BaseDeliveryInfo) {
    SevenNowTheme {
        WhiteArea(
            mainMessageArea = { /* No-Op */ },
            baseDeliveryInfo = baseDeliveryInfo,
            onClickChangeDeliveryAddressLink = { /* No-Op */ },
            onClickChangeStoreLink = { /* No-Op */ },
            strResMap = previewStringResourceG07Map
        )
    }
}

/**
 * Emits three rows into the caller's Column: the delivery address, the store, and the fee line.
 */
@Composable
private fun BaseInfoArea(
    baseDeliveryInfo: G07BaseDeliveryInfo,
    onClickChangeDeliveryAddressLink: () -> Unit,
    onClickChangeStoreLink: () -> Unit,
    strResMap: Map<StringResource, String>
) {
    Row(modifier = Modifier.padding(bottom = 8.dp)) {
        TextByDp(
            text = strResMap.getStrRes(StringResourceG07.CS_G07_010),
            fontSize = 12.dp
        )
        // deliveryAddressEllipsis is shown underlined, and tapping it calls
        // onClickChangeDeliveryAddressLink.
        TextByDp(
            text = baseDeliveryInfo.deliveryAddressEllipsis,
            fontSize = 12.dp,
            modifier = Modifier.noRippleSafeClickable(onClick = { onClickChangeDeliveryAddressLink() }),
            textDecoration = TextDecoration.Underline
        )
    }
    Row(
        modifier = Modifier.padding(bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Color.Unspecified as the tint draws the drawable in its own colours instead of tinting
        // it.
        Icon(
            modifier = Modifier.size(width = 17.dp, height = 14.dp),
            painter = painterResource(id = CoreUiR.drawable.common_ic_store_black),
            contentDescription = "store_icon",
            tint = Color.Unspecified
        )
        // The store name is bold, underlined and 14dp; the trailing label 011 is bold and 12dp. A
        // plain space between them keeps the default style.
        val storeLabel = buildAnnotatedString {
            withStyle(
                style = SpanStyle(
                    fontSize = with(LocalDensity.current) { 14.dp.toSp() },
                    fontWeight = FontWeight.Bold,
                    textDecoration = TextDecoration.Underline
                ),
            ) {
                append(baseDeliveryInfo.storeName)
            }
            append(" ")
            withStyle(
                style = SpanStyle(
                    fontSize = with(LocalDensity.current) { 12.dp.toSp() },
                    fontWeight = FontWeight.Bold
                ),
            ) {
                append(
                    strResMap.getStrRes(
                        StringResourceG07.CS_G07_011
                    )
                )
            }
        }
        // The whole annotated label is one clickable text, so tapping the store name or label 011
        // both call onClickChangeStoreLink.
        TextByDp(
            text = storeLabel,
            modifier = Modifier
                .padding(start = 6.dp)
                .noRippleSafeClickable(onClick = { onClickChangeStoreLink() }),
        )
    }
    val strRes1 = strResMap.getStrRes(StringResourceG07.CS_G07_012)
    val strRes2 = strResMap.getStrRes(StringResourceG07.CS_G07_013)
    // When fee is null, the amount becomes an empty string, so the line shows labels 012 and 013
    // joined directly.
    val withComma = baseDeliveryInfo.fee?.withComma ?: ""
    NoToSansJpText(text = "$strRes1${withComma}${strRes2}", fontSize = 12.dp)
}

/**
 * Two-column footnote: a 10dp marker (label 049) on the left, and a column holding labels 014 and
 * 015 on the right.
 */
@Composable
private fun DeliveryAnnotation(strResMap: Map<StringResource, String>) {

    Row(modifier = Modifier.padding(vertical = 2.dp)) {
        TextByDp(
            text = strResMap.getStrRes(StringResourceG07.CS_G07_049),
            fontSize = 10.dp
        )
        // Arrangement.Top packs the two lines at the top of the column.
        Column(verticalArrangement = Arrangement.Top) {
            // The first line uses NoToSansJpText and the second uses TextByDp, both at 10dp.
            NoToSansJpText(text = strResMap.getStrRes(StringResourceG07.CS_G07_014), fontSize = 10.dp)
            TextByDp(text = strResMap.getStrRes(StringResourceG07.CS_G07_015), fontSize = 10.dp)
        }
    }
}

/**
 * Teal outer container; spacedBy(10.dp) puts a 10dp gap between each child the card emits, such as
 * the white panel, the annotation and the period strip.
 */
@Composable
private fun LightTealGreenCard(content: @Composable ColumnScope.() -> Unit) {
    // RectangleShape gives the teal background square corners, in contrast to the 6dp rounded
    // white panel inside.
    Column(
        modifier = Modifier
            .background(LightTealGreen, shape = RectangleShape)
            .padding(horizontal = 12.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) { content() }
}

/**
 * Renders the public card for any delivery state, using preview strings and no-op callbacks.
 */
@Composable
private fun Preview(deliveryInfo: G07DeliveryInfo) {
    SevenNowTheme {
        G07DeliveryInfoCard(
            deliveryInfo = deliveryInfo,
            onClickChangeDeliveryAddressLink = { /* No-Op */ },
            onClickChangeStoreLink = { /* No-Op */ },
            strResMap = previewStringResourceG07Map
        )
    }
}

/**
 * Public entry point that chooses a layout by the runtime subtype of deliveryInfo and forwards the
 * callbacks and string map unchanged.
 */
@Composable
fun G07DeliveryInfoCard(
    deliveryInfo: G07DeliveryInfo,
    onClickChangeDeliveryAddressLink: () -> Unit,
    onClickChangeStoreLink: () -> Unit,
    strResMap: Map<StringResource, String>
) {
    // Any subtype not matched by these four branches falls into the empty else, so the card emits
    // nothing at all.
    when (deliveryInfo) {
        is G07DeliveryInfo.Available -> {
            AvailableCard(
                deliveryInfo = deliveryInfo,
                onClickChangeDeliveryAddressLink = onClickChangeDeliveryAddressLink,
                onClickChangeStoreLink = onClickChangeStoreLink,
                strResMap = strResMap
            )
        }
        is G07DeliveryInfo.AvailableRiceStore -> {
            AvailableRiceStoreCard(
                deliveryInfo = deliveryInfo,
                onClickChangeDeliveryAddressLink = onClickChangeDeliveryAddressLink,
                onClickChangeStoreLink = onClickChangeStoreLink,
                strResMap = strResMap
            )
        }
        is G07DeliveryInfo.OutOfHours -> {
            OutOfHoursCard(
                deliveryInfo = deliveryInfo,
                onClickChangeDeliveryAddressLink = onClickChangeDeliveryAddressLink,
                onClickChangeStoreLink = onClickChangeStoreLink,
                strResMap = strResMap
            )
        }
        is G07DeliveryInfo.Stopped -> {
            StoppedCard(
                deliveryInfo = deliveryInfo,
                onClickChangeDeliveryAddressLink = onClickChangeDeliveryAddressLink,
                onClickChangeStoreLink = onClickChangeStoreLink,
                strResMap = strResMap
            )
        }
        else -> {}
    }
}

/**
 * Lays out a fixed 72×50dp icon, a 21dp gap, then caller content, all vertically centred in one
 * row.
 */
@Composable
internal fun IconAndMessageArea(leftIconId: Int, rightArea: @Composable () -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // leftIconId must be a drawable resource ID, because it is passed straight to
        // painterResource.
        Icon(
            painter = painterResource(id = leftIconId),
            contentDescription = "delivery_icon",
            modifier = Modifier
                .size(width = 72.dp, height = 50.dp),
            tint = Color.Unspecified
        )
        Spacer(modifier = Modifier.width(21.dp))
        // rightArea composes inside this Row, so its height takes part in the vertical centring
        // against the icon.
        rightArea()
    }
}
