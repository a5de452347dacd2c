/*
 * Draws a top app bar with a centered title and a notification badge box at its right end. The
 * public route reads the badge count from a TopAppBarState and passes that state's navigation
 * methods down as callbacks. The two previews show the same bar with badge counts of one and zero.
 */
package jp.co.sellalix.netcvs.customer.feature.toolbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.sellalix.netcvs.customer.core.ui.theme.LightGray
import jp.co.sellalix.netcvs.customer.feature.toolbar.component.TopAppBarLayout
import jp.co.sellalix.netcvs.customer.feature.toolbar.component.TopBarBadgeBox
import jp.co.sellalix.netcvs.customer.feature.toolbar.component.TopBarTitle

@Preview(widthDp = 400, heightDp = 60)
@Composable
private fun PreviewTopAppBarType6() {
    // Arguments are positional after the title: coupon callback, badge count 1, then notification
    // callback.
    TopAppBarLayout(content = { TopAppBarType6(title = "取引履歴", {}, 1, {}) })
}

@Preview(widthDp = 400, heightDp = 60)
@Composable
private fun PreviewTopAppBarType6NoBadge() {
    // Same bar with a count of zero, for the no-badge case.
    TopAppBarLayout(content = { TopAppBarType6(title = "取引履歴", {}, 0, {}) })
}

@Composable
private fun TopAppBarType6(
    title: String,
    navigateToCouponBox: () -> Unit,
    notificationBadgeCount: Int,
    navigateToNotificationList: () -> Unit,
    backgroundColor: Color = LightGray
) {
    // The background comes before statusBarsPadding, so the color also fills the status bar area
    // while the content sits below it.
    Box(
        Modifier
            .background(backgroundColor, RectangleShape)
            .fillMaxWidth()
            .statusBarsPadding()
    ) {
        TopBarTitle(title = title, modifier = Modifier.align(Alignment.Center))

        // The fixed 50dp box pins the badge to the end edge, vertically centered, leaving the
        // title centered across the full width.
        Box(Modifier
            .size(50.dp)
            .align(Alignment.CenterEnd)) {
            TopBarBadgeBox(
                notificationBadgeCount = notificationBadgeCount,
                navigateToCouponBox = navigateToCouponBox,
                navigateToNotificationList = navigateToNotificationList,
                modifier = Modifier.size(50.dp)
            )
        }
    }
}

@Composable
fun TopAppBarType6Route(
    title: String = "",
    backgroundColor: Color = LightGray,
    state: TopAppBarState
) {
    // The badge count is read from getUiState() each time this composes, and the method references
    // stay bound to this state instance.
    TopAppBarLayout(content = {
        TopAppBarType6(
            title = title,
            navigateToCouponBox = state::navigateToCouponBox,
            notificationBadgeCount = state.getUiState().newsNotification,
            navigateToNotificationList = state::navigateToNotification,
            backgroundColor = backgroundColor
        )
    })
}
