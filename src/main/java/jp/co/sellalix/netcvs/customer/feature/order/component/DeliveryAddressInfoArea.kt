/*
 * Renders the delivery address block of the order screen as a full-width white column with
 * horizontal padding of 16dp. It stacks the recipient name, a divider, the postal code, two
 * address lines, another divider and the phone number. Every line uses the same black 13dp text
 * with a 20dp line height, and the caller supplies all labels.
 */
package jp.co.sellalix.netcvs.customer.feature.order.component

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp


import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.theme.Black
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme

@Composable
fun DeliveryAddressInfoArea(
    deliveryAddressName: String,
    postalCode: String,
    address1: String,
    address2: String,
    nameSuffix: String,
    postalCodePrefix: String,
    phoneNumber: String
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(horizontal = 16.dp)
    ) {
        // Name and suffix are joined with two spaces and are not trimmed, so the preview shows "見本
        // 花子  様"; an empty suffix leaves trailing spaces.
        TextByDp(
            text = "$deliveryAddressName  $nameSuffix",
            modifier = Modifier.padding(top = 20.dp, bottom = 16.dp),
            color = Black,
            fontSize = 13.dp,
            lineHeight = 20.dp
        )
        Divider()
        TextByDp(
            text = "$postalCodePrefix $postalCode",
            modifier = Modifier.padding(top = 11.dp),
            color = Black,
            fontSize = 13.dp,
            lineHeight = 20.dp
        )
        // Only the top is padded here and only the bottom on the next line, so the two address
        // lines sit flush as one block.
        TextByDp(
            text = address1,
            modifier = Modifier.padding(top = 8.dp),
            color = Black,
            fontSize = 13.dp,
            lineHeight = 20.dp
        )
        // The 16dp bottom padding keeps the address block off the following divider; an empty
        // address2 still adds that gap.
        TextByDp(
            text = address2,
            modifier = Modifier.padding(bottom = 16.dp),
            color = Black,
            fontSize = 13.dp,
            lineHeight = 20.dp
        )
        Divider()
        // The phone number is shown exactly as passed, with no formatting applied.
        TextByDp(
            text = phoneNumber,
            modifier = Modifier.padding(top = 11.dp, bottom = 24.dp),
            color = Black,
            fontSize = 13.dp,
            lineHeight = 20.dp
        )
    }
}

@Preview
@Composable
internal fun PreviewDeliveryAddressInfoArea() {
    SevenNowTheme {
        DeliveryAddressInfoArea(
            deliveryAddressName = "見本 花子",
            postalCode = "000-0000",
            address1 = "東京都見本区見本町１－２－３",
            address2 = "見本ビル１Ｆ",
            nameSuffix = "様",
            postalCodePrefix = "〒",
            phoneNumber = "000-0000-0000"
            )
    }
}
