/*
 * Renders an order-history screen with Jetpack Compose. The route builds screen state from the
 * common navigator and passes its UI state to the screen. It also sends both the system back
 * button and the bottom bar's close button to the same close navigation. The screen shows an
 * empty-state panel when the history list is empty and a lazy list otherwise. Each entry shows a
 * status title, four label/separator/value rows and a link to order confirmation. Labels are
 * looked up from the UI state's string-resource map with StringResourceG15 keys.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import androidx.compose.ui.graphics.Color

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import jp.co.sellalix.netcvs.customer.core.model.OrderHistory
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.domain.getStrRes
import jp.co.sellalix.netcvs.customer.core.ui.BoldText
import jp.co.sellalix.netcvs.customer.core.ui.R
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.extension.noRippleSafeClickable
import jp.co.sellalix.netcvs.customer.core.ui.letterSpacing4Price
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme
import jp.co.sellalix.netcvs.customer.core.ui.theme.AreaLightGray
import jp.co.sellalix.netcvs.customer.core.ui.theme.FontGray2
import jp.co.sellalix.netcvs.customer.core.ui.theme.Green
import jp.co.sellalix.netcvs.customer.feature.order.navigation.G15Navigation
import jp.co.sellalix.netcvs.customer.feature.toolbar.BottomAppBarState
import jp.co.sellalix.netcvs.customer.feature.toolbar.TopAppBarType7White

@Composable
fun G15OrderHistoryRoute(
    bottomAppBarState: BottomAppBarState,
    g15Navigation: G15Navigation
) {
    val screenState = rememberG15OrderHistoryScreenState(
        g15Navigation.commonNavigator
    )
    // The screen reports the message as nullable, but the confirm navigation is called with
    // orEmpty(). So the null that ScrollArea always passes arrives there as an empty string.
    G15OrderHistoryScreen(
        state = screenState.uiState,
        navigateToG25OrderConfirm = { id, message, open -> g15Navigation.navigateToG25OrderConfirm(id, message.orEmpty(), open) }
    )
    // System back calls the same navigateToClose action that SetUpCloseButton wires to the bottom
    // bar, so both exits behave the same.
    BackHandler { g15Navigation.navigateToClose() }
    with(bottomAppBarState) {
        SetUpCloseButton(g15Navigation.navigateToClose)
    }
}

@Composable
internal fun G15OrderHistoryScreen(
    state: G15OrderHistoryUiState,
    navigateToG25OrderConfirm: (
        deliveryOrderId: String,
        modalMessage: String?,
        isOpenModal: Boolean
    ) -> Unit
) {
    // Scaffold's innerPadding is applied to the Surface so the content starts below the top bar
    // instead of under it.
    Scaffold(
        topBar = {
            TopAppBarType7White(title = state.getStrRes(StringResourceG15.CS_G15_001))
        },
        bottomBar = {}
    ) { innerPadding ->
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues = innerPadding)
        ) {
            // With an empty list, the description header is shown above a centered CS_G15_014
            // message rather than an empty LazyColumn.
            if (state.orderHistoryList.isEmpty()) {
                NoOrder(state, state.getStrRes(StringResourceG15.CS_G15_014))
            } else {
                ScrollArea(state, navigateToG25OrderConfirm)
            }
        }
    }
}

@Composable
private fun ItemTitle(
    strResMap: Map<StringResource, String>,
    orderHistory: OrderHistory
) {
    // The status is compared as a string. For "10" or "11", a red attention icon and the fixed
    // CS_G15_015 label replace the status name. For example, "11" gives the red label, while "12"
    // or null shows orderStatusName, or nothing if that name is null.
    if (orderHistory.orderStatus == "10" || orderHistory.orderStatus == "11") {
        Row(verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(R.drawable.common_ic_attention_red),
                contentDescription = null,
                tint = Color.Red
            )
            Spacer(Modifier.width(8.dp))
            BoldText(
                text = strResMap.getStrRes(StringResourceG15.CS_G15_015),
                fontSize = 15.dp,
                color = Color.Red
            )
        }
    } else {
        TextByDp(
            text = orderHistory.orderStatusName.orEmpty(),
            fontSize = 15.dp
        )
    }
}

@Composable
private fun ItemRow(
    title: String,
    separator: String,
    rightMessage: String,
    modifier: Modifier = Modifier,
    letterSpacing: TextUnit = TextUnit.Unspecified
) {
    // Each 13.dp size is converted with this density to sp. The result stays 13dp on screen
    // whatever the user's font scale is.
    val density = LocalDensity.current
    Row (
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp)
    ) {
        // Title and value share the row in a 1:2 weight ratio. On a 360dp-wide row, that is 120dp
        // for the title and 240dp for the separator plus value.
        TextByDp(
            text = title,
            fontSize = 13.dp,
            modifier = Modifier.weight(1f)
        )
        TextByDp(
            text = buildAnnotatedString {
                // Separator and value are separate spans so that letterSpacing (used for prices)
                // applies only to the value text and not to the separator.
                withStyle(SpanStyle(fontSize = with(density) { 13.dp.toSp() })) {
                    append(separator)
                }
                withStyle(
                    SpanStyle(
                        fontSize = with(density) { 13.dp.toSp() },
                        letterSpacing = letterSpacing
                    )
                ) {
                    append(rightMessage)
                }
            },
            modifier = Modifier.weight(2f),
            style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
        )
    }
}

@Composable
private fun OrderConfirmButton(
    onClick: () -> Unit,
    text: String,
) {
    Row (
        modifier = Modifier
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This 1f spacer and the 2f clickable row repeat ItemRow's 1:2 split, so the link starts
        // in the same column as the row values.
        Spacer(Modifier.weight(1f))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(28.dp)
                .weight(2f)
                .noRippleSafeClickable { onClick() },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A leading full-width space at 12dp indents the link text inside its column.
            TextByDp(
                text = "\u3000",
                fontSize = 12.dp
            )
            TextByDp(
                text = text,
                color = Green,
                fontSize = 12.dp,
                textAlign = TextAlign.Left
            )
            Spacer(Modifier.width(4.dp))
            Image(
                painter = painterResource(
                    R.drawable.common_ic_arrow_right_green
                ),
                contentDescription = "navigation icon image"
            )
        }
    }
}

@Composable
internal fun OrderHistoryDescriptionArea(
    title: String
) {
    // Used both as the first list item and at the top of the empty state. It is always followed by
    // a 10dp gray divider.
    TextByDp(
        text = title,
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 20.dp)
            .fillMaxWidth(),
        fontSize = 13.dp
    )
    Divider(
        color = AreaLightGray,
        thickness = 10.dp
    )
}

@Composable
internal fun OrderHistoryItem(
    strResMap: Map<StringResource, String>,
    orderHistory: OrderHistory,
    navigateToG25OrderConfirm: () -> Unit
) {
    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(16.dp)
    ) {
        ItemTitle(strResMap, orderHistory)

        Spacer(modifier = Modifier.height(12.dp))
        ItemRow(
            title = strResMap.getStrRes(StringResourceG15.CS_G15_003),
            separator = strResMap.getStrRes(StringResourceG15.CS_G15_004),
            rightMessage = orderHistory.orderNo.toString()
        )

        ItemRow(
            title = strResMap.getStrRes(StringResourceG15.CS_G15_005),
            separator = strResMap.getStrRes(StringResourceG15.CS_G15_006),
            rightMessage = orderHistory.orderDateTime.toString()
        )

        ItemRow(
            title = strResMap.getStrRes(StringResourceG15.CS_G15_007),
            separator = strResMap.getStrRes(StringResourceG15.CS_G15_008),
            rightMessage = "${orderHistory.goodsCountTotal ?: 0}${strResMap.getStrRes(StringResourceG15.CS_G15_009)}"
        )

        ItemRow(
            title = strResMap.getStrRes(StringResourceG15.CS_G15_010),
            separator = strResMap.getStrRes(StringResourceG15.CS_G15_011),
            rightMessage = "${orderHistory.totalPrice?.withComma.orEmpty()}${strResMap.getStrRes(StringResourceG15.CS_G15_012)}",
            letterSpacing = letterSpacing4Price
        )
        // onClick is the per-entry lambda built in ScrollArea, which already holds this entry's
        // delivery order id.
        OrderConfirmButton(
            onClick = navigateToG25OrderConfirm,
            text = strResMap.getStrRes(StringResourceG15.CS_G15_013)
        )
    }
    // A divider follows every entry, including the last one, before the list's bottom spacer.
    Divider(
        color = AreaLightGray,
        thickness = 10.dp
    )
}

@Composable
internal fun ScrollArea(
    state: G15OrderHistoryUiState,
    navigateToG25OrderConfirm: (
        deliveryOrderId: String,
        modalMessage: String?,
        isOpenModal: Boolean
    ) -> Unit
) {
    LazyColumn(
        modifier = Modifier
            .background(
                color = Color.White,
                shape = RectangleShape
            )
    ) {
        // The description is a list item rather than a fixed header, so it scrolls away with the
        // entries.
        item {
            OrderHistoryDescriptionArea(state.getStrRes(StringResourceG15.CS_G15_002))
        }
        items(
            state.orderHistoryList
        ) { orderHistory ->
            OrderHistoryItem(
                strResMap = state.strResMap,
                orderHistory = orderHistory,
                navigateToG25OrderConfirm = {
                    navigateToG25OrderConfirm(orderHistory.deliveryOrderId.orEmpty(), null, true)
                }
            )
        }
        // The trailing 16dp spacer leaves room below the last entry's divider when scrolled to the
        // end.
        item {
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}

@Composable
internal fun NoOrder(
    state: G15OrderHistoryUiState,
    title: String
) {
    // Here the description is outside any scroll container. The gray Box fills the remaining
    // height and centers the message in it.
    Column {
        OrderHistoryDescriptionArea(state.getStrRes(StringResourceG15.CS_G15_002))
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(AreaLightGray),
            contentAlignment = Alignment.Center
        ) {
            TextByDp(
                text = title,
                color = FontGray2,
                fontSize = 13.dp,
                textAlign = TextAlign.Center
            )
        }

    }
}

@Composable
@PreviewDir
private fun PreviewG15orderHistoryScreen() {
    SevenNowTheme {
    }

}
