/*
 * Builds an order screen's delivery-status panel in Jetpack Compose, stacked in a column on a
 * light teal background. In order, it shows a green heading, then a white rounded row with a store
 * icon and the store name. A second green heading follows, then the delivery situation, then an
 * optional four-step progress indicator. GreenText gives both headings one shared bold green
 * style, and a preview renders the panel with sample labels.
 */
package jp.co.sellalix.netcvs.customer.feature.order.component

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.material.Icon
import jp.co.sellalix.netcvs.customer.core.model.DeliverySituationInfo
import jp.co.sellalix.netcvs.customer.core.model.OrderDeliveryState
import jp.co.sellalix.netcvs.customer.core.model.SpecificStoreReplacement
import jp.co.sellalix.netcvs.customer.core.model.previewDeliveryInProcess
import jp.co.sellalix.netcvs.customer.core.ui.BoldText
import jp.co.sellalix.netcvs.customer.core.ui.R
import jp.co.sellalix.netcvs.customer.core.ui.theme.Black
import jp.co.sellalix.netcvs.customer.core.ui.theme.Green
import jp.co.sellalix.netcvs.customer.core.ui.theme.LightTealGreen

/**
 * info, replacement and s3Url are passed straight to DeliverySituation, and state and the four
 * labels to OrderDeliveryStep. The labels default to empty strings and are read only when
 * showOrderProgress is true.
 */
@Composable
fun DeliveryStatusArea(
    deliveryStoreTitle: String,
    storeName: String,
    orderStatusTitle: String,
    info: DeliverySituationInfo?,
    state: OrderDeliveryState?,
    label1: String = "",
    label2: String = "",
    label3: String = "",
    label4: String = "",
    replacement: SpecificStoreReplacement? = null,
    showOrderProgress: Boolean = true,
    s3Url :String? = null
) {
    Column(
        modifier = Modifier
            .background(LightTealGreen, RectangleShape)
    ) {
        Spacer(modifier = Modifier.height(2.dp))
        GreenText(deliveryStoreTitle)
        // Padding comes before height and background, so the 42dp white box is inset from the teal
        // edges on the start, top and end, with no bottom inset.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 13.dp, top = 13.dp, end = 12.dp)
                .height(42.dp)
                .background(Color.White, RoundedCornerShape(6.dp)),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Color.Unspecified as the tint draws the drawable in its own colors instead of
            // recoloring it.
            Icon(
                painterResource(R.drawable.common_ic_store_green),
                "store",
                Modifier.padding(start = 21.dp, end = 16.dp),
                Color.Unspecified
            )
            BoldText(
                storeName,
                color = Black,
                fontSize = 13.dp,
                letterSpacing = 0.65.dp,
                lineHeight = 20.dp
            )
        }
        GreenText(orderStatusTitle)
        DeliverySituation(info,  replacement , s3Url)

        // When false, the step indicator and its 25dp bottom spacer are both dropped, so the
        // column ends right after the delivery situation.
        if (showOrderProgress) {
            OrderDeliveryStep(state, label1, label2, label3, label4)
            Spacer(modifier = Modifier.height(25.dp))
        }
    }
}

@Composable
private fun GreenText(titleText: String) {
    // Only start and top padding are set, so each heading's gap comes from the space above it.
    BoldText(
        titleText,
        modifier = Modifier.padding(start = 17.dp, top = 22.dp),
        color = Green,
        fontSize = 14.dp,
        letterSpacing = 0.7.dp,
        textAlign = TextAlign.Start,
        lineHeight = 18.dp
    )
}

@Preview(showBackground = true)
@Composable
private fun PreviewDeliveryStatusArea() {
    DeliveryStatusArea(
        deliveryStoreTitle = "配送店舗",
        storeName = "サンプル店",
        orderStatusTitle = "注文状況",
        info = previewDeliveryInProcess,
        state = OrderDeliveryState.Delivery,
        label1 = "注文受付",
        label2 = "注文確定",
        label3 = "お届け開始",
        label4 = "お届け完了"
    )
}
