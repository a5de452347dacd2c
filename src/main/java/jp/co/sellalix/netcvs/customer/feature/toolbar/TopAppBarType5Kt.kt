/*
 * Builds a top app bar with a logo centered on a light gray background and a badge box at its
 * right end for the coupon and notification actions. The public route takes its notification count
 * and navigation callbacks from a TopAppBarState. It passes them to a private stateless bar, which
 * it wraps in TopAppBarLayout. Two previews render the bar with a count of one and with zero.
 */
package jp.co.sellalix.netcvs.customer.feature.toolbar

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.sellalix.netcvs.customer.core.ui.R
import jp.co.sellalix.netcvs.customer.core.ui.theme.LightGray
import jp.co.sellalix.netcvs.customer.feature.toolbar.component.TopAppBarLayout
import jp.co.sellalix.netcvs.customer.feature.toolbar.component.TopBarBadgeBox

@Composable
private fun TopAppBarType5(
    navigateToCouponBox: () -> Unit,
    notificationBadgeCount: Int,
    navigateToNotificationList: () -> Unit
) {
    // The background comes before statusBarsPadding, so the gray also fills the status bar inset
    // while the content sits below it.
    Box(
        modifier = Modifier
            .background(LightGray)
            .fillMaxWidth()
            .statusBarsPadding()
    ) {
        // The logo's vertical padding of 10dp, not a fixed height, sets how tall the bar's content
        // is.
        Image(
            modifier = Modifier.align(Alignment.Center).padding(vertical = 10.dp),
            painter = painterResource(id = R.drawable.common_img_logo),
            contentDescription = null
        )
        // The badge box is centered inside this wrapper, and the wrapper is pinned to the end, so
        // the badges stay at the right edge whatever the logo's width.
        Box(
            modifier = Modifier.align(Alignment.CenterEnd)
        ) {
            TopBarBadgeBox(
                notificationBadgeCount = notificationBadgeCount,
                navigateToCouponBox = navigateToCouponBox,
                navigateToNotificationList = navigateToNotificationList,
                modifier = Modifier.align(Alignment.Center)
            )
        }
    }
}

@Preview(showBackground = true, heightDp = 60)
@Composable
private fun PreviewType5() {
    TopAppBarLayout(
        content = { TopAppBarType5(
            notificationBadgeCount = 1,
            navigateToCouponBox = {},
            navigateToNotificationList = {}
        ) }
    )
}

@Preview(showBackground = true, heightDp = 60)
@Composable
private fun PreviewType5NoBadge() {
    // The zero count lets this preview show the bar without a notification badge count.
    TopAppBarLayout(
        content = { TopAppBarType5(
            notificationBadgeCount = 0,
            navigateToCouponBox = {},
            navigateToNotificationList = {}
        ) }
    )
}

@Composable
fun TopAppBarType5Route(
    state: TopAppBarState,
) {
    // remember(state) keeps the same method references across recompositions while the state is
    // unchanged. The count is not remembered, so it is read again from getUiState on each
    // recomposition.
    TopAppBarLayout(
        content = {
            val navigateToCouponBox = remember(state) { state::navigateToCouponBox }
            val newsNotification = state.getUiState().newsNotification
            val navigateToNotificationList = remember(state) { state::navigateToNotification }
            TopAppBarType5(
                navigateToCouponBox = navigateToCouponBox,
                notificationBadgeCount = newsNotification,
                navigateToNotificationList = navigateToNotificationList
            )
        }
    )
}
