/*
 * Renders a coupon box screen with Jetpack Compose. The route remembers screen state built from
 * the navigation object's common navigator and passes its uiState to the stateless screen. It also
 * routes both the system back gesture and the bottom bar close button to the same close action.
 * The screen shows either an empty placeholder or a scrolling list, depending on the coupon list.
 * The list puts a message header above one Coupon row per item, and all visible text is looked up
 * through the ui state's string resource function.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import android.content.res.Configuration
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.sellalix.netcvs.customer.core.ui.BoldText
import jp.co.sellalix.netcvs.customer.core.ui.NoToSansJpText
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.theme.AreaLightGray
import jp.co.sellalix.netcvs.customer.core.ui.theme.FontGray1
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme
import jp.co.sellalix.netcvs.customer.core.ui.theme.VeryLightGray
import jp.co.sellalix.netcvs.customer.feature.home.component.Coupon
import jp.co.sellalix.netcvs.customer.feature.home.navigation.G09Navigation
import jp.co.sellalix.netcvs.customer.feature.toolbar.BottomAppBarState
import jp.co.sellalix.netcvs.customer.feature.toolbar.TopAppBarType7White

@Composable
fun G09CouponBoxRoute(
    bottomAppBarState: BottomAppBarState,
    g09Navigation: G09Navigation,
) {
    // The state holder is remembered across recompositions, while uiState is read again on each
    // composition, so the screen always draws the holder's current values.
    val state = rememberG09CouponBoxScreenState(commonNavigator = g09Navigation.commonNavigator)
    val uiState = state.uiState
    G09CouponBoxScreen(uiState)

    // While this route is in composition, the system back press is taken over and sent to the
    // close action instead of the default back behaviour.
    BackHandler {
        g09Navigation.navigateToClose()
    }

    // The navigateToClose function reference itself is handed over, not called, so the close
    // button and the back press lead to the same action.
    bottomAppBarState.SetUpCloseButton(navigateToTop = g09Navigation.navigateToClose)
}

@Composable
fun G09CouponBoxScreen(
    state: G09CouponBoxUiState,
) {
    Scaffold(
        topBar = {
            TopAppBarType7White(state.getStrRes(StringResourceG09.CS_G09_001))
        },
        bottomBar = {},
    ) { padding ->
        Surface(
            modifier = Modifier.padding(padding),
        ) {
            // isNullOrEmpty treats null and an empty list alike, so ScrollArea is reached only
            // when there is at least one coupon.
            if (state.couponList.isNullOrEmpty()) NoCoupon(state = state) else ScrollArea(state = state)
        }
    }
}

@Composable
fun MessageArea(
    modifier: Modifier = Modifier,
    state: G09CouponBoxUiState,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(color = Color.White)
            .padding(horizontal = 16.dp, vertical = 28.dp),
    ) {
        Row(
            modifier = Modifier.padding(bottom = 15.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            BoldText(
                text = state.getStrRes(StringResourceG09.CS_G09_002),
                modifier = Modifier.padding(end = 16.dp),
                fontSize = 16.dp,
            )
            // The coupon count string is shown exactly as the state provides it; no formatting
            // happens here.
            TextByDp(
                text = state.numberOfCoupons,
                fontSize = 12.dp,
            )
        }
        TextByDp(
            modifier = Modifier.padding(bottom = 10.dp),
            text = state.getStrRes(StringResourceG09.CS_G09_005),
            fontSize = 13.dp,
            lineHeight = 20.dp,
        )
        NoToSansJpText(
            text = state.getStrRes(StringResourceG09.CS_G09_010),
            fontSize = 10.dp,
        )
    }
}

@Composable
fun NoCoupon(
    modifier: Modifier = Modifier,
    state: G09CouponBoxUiState,
) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(color = AreaLightGray),
        contentAlignment = Alignment.Center,
    ) {
        // NoCoupon is shown for both null and empty lists, but the message appears only when the
        // list exists. For example, emptyList() shows the CS_G09_009 text, while null leaves a
        // blank gray box.
        if (state.couponList != null) {
            TextByDp(
                text = state.getStrRes(StringResourceG09.CS_G09_009),
                fontSize = 13.dp,
                color = FontGray1,
                lineHeight = 22.dp,
                textAlign = TextAlign.Center,
            )
        }
    }
}

@Composable
fun ScrollArea(
    modifier: Modifier = Modifier,
    state: G09CouponBoxUiState,
) {
    LazyColumn(
        modifier = modifier
            .fillMaxHeight()
            .background(color = VeryLightGray),
    ) {
        item {
            // The header and its 22dp gap share a single lazy item, so they scroll together as one
            // block above the coupons.
            MessageArea(state = state)
            Spacer(modifier = Modifier.size(22.dp))
        }

        // The three labels are resolved once per build of the list content and shared by every
        // Coupon row, not looked up per item.
        val effectiveDateLabel = state.getStrRes(StringResourceG09.CS_G09_006)
        val effectiveDateSuffix = state.getStrRes(StringResourceG09.CS_G09_007)
        val availablePeriodOfTimeLabel = state.getStrRes(StringResourceG09.CS_G09_008)
        // The Elvis fallback gives items() a non-null list; given the check in the screen, this
        // list is normally non-empty here.
        val couponList = state.couponList ?: emptyList()
        items(couponList) { coupon ->
            Coupon(
                coupon,
                effectiveDateLabel,
                effectiveDateSuffix,
                availablePeriodOfTimeLabel,
                modifier = Modifier.padding(
                    start = 18.dp,
                    end = 18.dp,
                ),
            )
        }

        // Adds 120dp of blank space after the last coupon, so the final row can be scrolled that
        // far up from the bottom edge.
        item {
            Spacer(modifier = Modifier.size(120.dp))
        }
    }
}

/**
 * Shows the whole screen twice, in normal and night ui mode, so both themes can be compared.
 */
@Preview(name = "通常状態", showBackground = true)
@Preview(name = "通常状態（ダークモードオン）", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES or Configuration.UI_MODE_TYPE_NORMAL)
@Composable
private fun PreviewG09CouponBoxScreen() {
    SevenNowTheme {
        ComposableSingletonsG09CouponBoxScreen.lambda3()
    }
}

@Preview(name = "クーポンあり", showBackground = true)
@Composable
private fun PreviewMessageArea() {
    SevenNowTheme {
        ComposableSingletonsG09CouponBoxScreen.lambda5()
    }
}

/**
 * Previews the zero-coupon case, drawing its content from the same singleton holder the other
 * previews use.
 */
@Preview(name = "クーポン0件", showBackground = true)
@Composable
private fun PreviewNoCoupon() {
    SevenNowTheme {
        ComposableSingletonsG09CouponBoxScreen.lambda4()
    }
}
