/*
 * Shows the caution notes on the order screen. Each note is a row with a shared notice mark
 * followed by its text. A column stacks two fixed notes, then a delivery note and a pair of
 * cigarette notes, each shown only when its flag is set. Two private previews feed sample text:
 * one with literal strings, the other from a string-resource map with sample amounts spliced in.
 */
package jp.co.sellalix.netcvs.customer.feature.order.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import jp.co.sellalix.netcvs.customer.core.model.domain.getStrRes
import jp.co.sellalix.netcvs.customer.core.ui.NoToSansJpText
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.feature.order.StringResourceG21
import jp.co.sellalix.netcvs.customer.feature.order.previewStringResourceG21Map

@Composable
fun IndentNoticeMessage(notice: String, message: String) {
    // Top alignment lines up the top of the mark with the top of the message, so a wrapped message
    // keeps the mark beside its first line.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        NoToSansJpText(
            notice, fontSize = 10.dp
        )
        // Only the message gets an explicit line height (15.dp over a 10.dp font); the mark is
        // drawn with size alone.
        TextByDp(
            message,
            fontSize = 10.dp,
            lineHeight = 15.dp
        )
    }
}

/**
 * Hidden messages are still required arguments. Any string can be passed when its flag is false,
 * because it is never rendered. A custom modifier replaces the default full width and 16.dp side
 * padding.
 */
@Composable
fun OrderCautions(
    notice: String,
    message: String,
    message2: String,
    deliveryMessage: String,
    showDeliveryMessage: Boolean,
    cigaretteMessage: String,
    cigaretteMessage2: String,
    showCigaretteMessage: Boolean,
    modifier: Modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 16.dp)
) {
    Column(
        modifier, verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        IndentNoticeMessage(notice, message)
        IndentNoticeMessage(notice, message2)
        // For example, with the delivery flag false and the cigarette flag true, four rows render:
        // message, message2 and both cigarette lines.
        if (showDeliveryMessage) {
            IndentNoticeMessage(notice, deliveryMessage)
        }
        if (showCigaretteMessage) {
            IndentNoticeMessage(notice, cigaretteMessage)
            IndentNoticeMessage(notice, cigaretteMessage2)
        }
    }
}

@Composable
private fun Preview() {
    IndentNoticeMessage(
        notice = "※",
        message = "ご精算時には、本体価格の合計に消費税額を計算し、1円未満切り捨てとなります。"
    )
}

@Composable
private fun PreviewPrecautions() {
    val stringResourceMap = previewStringResourceG21Map
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The delivery text joins three resource strings around the literals "100" and "200", and
        // the cigarette text wraps "100". Both flags are true, so all five rows show.
        OrderCautions(
            notice = stringResourceMap.getStrRes(StringResourceG21.CS_G21_138),
            message = stringResourceMap.getStrRes(StringResourceG21.CS_G21_139),
            message2 = stringResourceMap.getStrRes(StringResourceG21.CS_G21_140),
            deliveryMessage = stringResourceMap.getStrRes(StringResourceG21.CS_G21_141) +
                    "100" +
                    stringResourceMap.getStrRes(StringResourceG21.CS_G21_142) +
                    "200" +
                    stringResourceMap.getStrRes(StringResourceG21.CS_G21_143),
            showDeliveryMessage = true,
            cigaretteMessage = stringResourceMap.getStrRes(StringResourceG21.CS_G21_144) +
                    "100" +
                    stringResourceMap.getStrRes(StringResourceG21.CS_G21_145),
            cigaretteMessage2 = stringResourceMap.getStrRes(StringResourceG21.CS_G21_146),
            showCigaretteMessage = true
        )
    }
}
