/*
 * Draws a one-line toolbar label with a store icon, the store name, an arrow and the delivery
 * address. Both texts are underlined, cut to one ellipsized line and clickable without a ripple,
 * calling the store-select and address-list callbacks. The inner row measures its width after
 * layout and keeps it in remembered state. Recomposition then caps the store name at half that
 * width.
 */
package jp.co.sellalix.netcvs.customer.feature.toolbar.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.extension.noRippleSafeClickable
import jp.co.sellalix.netcvs.customer.core.ui.R
import jp.co.sellalix.netcvs.customer.feature.toolbar.R as ToolbarR

@Composable
fun DeliveryLabel(
    currentStore: String,
    currentDeliveryAddress: String,
    onClickStoreSelect: () -> Unit,
    navigateToDeliveryAddressList: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Starts at Size.Zero, so on the first composition the store name's max width is 0 dp. Once
    // onGloballyPositioned stores a real size, the state change recomposes the label with the
    // proper cap.
    var residueSize by remember { mutableStateOf(Size.Zero) }
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The start padding sits inside the fixed 15 dp width, so the icon is drawn in about 13
        // dp.
        Image(
            painter = painterResource(R.drawable.common_ic_store_black),
            contentDescription = null,
            modifier = Modifier
                .width(15.dp)
                .height(12.dp)
                .padding(start = 2.dp),
        )
        Spacer(modifier = Modifier.width(8.dp))
        // weight(1f) gives this row all width left after the icon and spacer, and that width is
        // what gets measured.
        Row(
            modifier = Modifier
                .weight(1f)
                .onGloballyPositioned { coordinates ->
                    // Remember the remaining width only once; the store name is limited to half of it.
                    if (residueSize == Size.Zero) {
                        residueSize = coordinates.size.toSize()
                    }
                },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // For example, a 300 px inner row at density 2 gives 150 px, a 75 dp cap, so longer
            // store names are ellipsized.
            TextByDp(
                text = currentStore,
                modifier = Modifier
                    .noRippleSafeClickable { onClickStoreSelect() }
                    .widthIn(max = with(LocalDensity.current) { (residueSize.width / 2f).toDp() }),
                fontSize = 10.dp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle(textDecoration = TextDecoration.Underline),
            )
            Spacer(modifier = Modifier.width(8.dp))
            Image(
                painter = painterResource(id = ToolbarR.drawable.common_ic_address_arrow),
                contentDescription = null,
            )
            Spacer(modifier = Modifier.width(8.dp))
            // The address has no width cap, so it takes whatever the store name, arrow and spacers
            // leave and is ellipsized at the row's end.
            TextByDp(
                text = currentDeliveryAddress,
                modifier = Modifier.noRippleSafeClickable { navigateToDeliveryAddressList() },
                fontSize = 10.dp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle(textDecoration = TextDecoration.Underline),
            )
        }
    }
}

/**
 * Feeds the pair's first and second strings as store and address, with callbacks that do nothing.
 */
@Composable
private fun Preview(
    args: Pair<String, String>,
) {
    DeliveryLabel(
        currentStore = args.first,
        currentDeliveryAddress = args.second,
        onClickStoreSelect = { },
        navigateToDeliveryAddressList = {},
    )
}
