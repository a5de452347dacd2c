/*
 * Builds the app's animated bottom navigation bar. BottomAppBar reacts to BottomAppBarState
 * through errors, screen changes, resume events, the navigation flag and the show argument, and
 * drives a slide-in/slide-out MutableTransitionState. It then hands drawing to
 * BottomAppBarContent. That function stacks an optional coupon strip, which grows above the bar,
 * under a white Row of BottomAppBarItem entries, one per top-level destination. Clicks flow back
 * up as lambdas into BottomAppBarState, which holds the current screen, selection and UI data;
 * BottomAppBarSpacer lets screens reserve the bar's height plus the navigation-bar inset.
 */
package jp.co.sellalix.netcvs.customer.feature.toolbar

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideIn
import androidx.compose.animation.slideOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.BottomNavigation
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavType
import androidx.navigation.navArgument
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.ui.BoldText
import jp.co.sellalix.netcvs.customer.core.ui.extension.noRippleSafeClickable
import jp.co.sellalix.netcvs.customer.core.ui.navigation.NavigationId
import jp.co.sellalix.netcvs.customer.feature.toolbar.component.BottomCartItem
import jp.co.sellalix.netcvs.customer.feature.toolbar.component.BottomCouponArea
import jp.co.sellalix.netcvs.customer.feature.toolbar.component.BottomCouponAreaHeight
import jp.co.sellalix.netcvs.customer.feature.toolbar.component.FooterLayout
import jp.co.sellalix.netcvs.customer.feature.toolbar.navigation.TopLevelDestination
import timber.log.Timber

/**
 * Route argument name read through ArgShowBottomAppBar; it is the key a route passes to show or
 * hide the bar.
 */
const val ShowBottomAppBar = "showBottomAppBar"
/**
 * Height of the item row; BottomAppBarSpacer and the coupon-area spacers are computed from it, so
 * changing it shifts all of them.
 */
val BottomAppBarHeight = 50.dp
val DividerThickness = 1.dp

/**
 * Declared as a Boolean with default true, so a destination that never supplies the argument keeps
 * the bar visible.
 */
val ArgShowBottomAppBar = navArgument(ShowBottomAppBar) {
    type = NavType.BoolType
    defaultValue = true
}

/**
 * Side effects run before the UI: a pending error is consumed, initialization runs on screen
 * change and on resume, and three sources (showBottomAppBar, the navigation flag, the
 * display-screen rule) write the same animation target, so whichever effect runs last decides
 * visibility.
 */
@Composable
fun BottomAppBar(
    modifier: Modifier,
    state: BottomAppBarState,
    onApiError: (Throwable) -> Unit,
    navigateToCouponBox: () -> Unit = {},
    showBottomAppBar: Boolean,
    fromG07Screen: Boolean = false
) {
    // The error is cleared in both branches, so it is handled at most once; it reaches onApiError
    // only while the bar should be displayed, otherwise it is only logged.
    val apiError = state.bottomBarUiState.apiError
    if (apiError != null) {
        if (state.composeState.shouldDisplayBottomAppBar.value) {
            onApiError(apiError)
            state.clearBottomBarApiError()
        } else {
            // tag() must come right before w() because a Timber tag applies only to the next log
            // call.
            Timber.tag("footer")
            Timber.w("読み捨てられたエラー: $apiError")
            state.clearBottomBarApiError()
        }
    }
    // Remembered holder mirrored from state.currentScreen on every composition, so the effects and
    // the click lambda read the latest screen and a new value restarts the LaunchedEffect keyed on
    // it.
    val currentScreen = remember { mutableStateOf<String?>(null) }
    currentScreen.value = state.currentScreen

    // Initializes once per screen change, and only when the bar should be displayed and a screen
    // is known; a null screen skips it.
    LaunchedEffect(currentScreen.value) {
        if (state.composeState.shouldDisplayBottomAppBar.value) {
            if (currentScreen.value != null) {
                state.initialize(fromG07Screen)
            }
        }
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    // The constant string key never changes, so the observer is re-registered only when the
    // lifecycle owner changes; removing it in onDispose keeps one observer per owner, so each
    // resume calls initializeG27 once.
    DisposableEffect(lifecycleOwner, "g82_screen") {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                if (state.isBottomAppBarDisplayScreen(currentScreen.value)) {
                    state.initializeG27()
                }
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
    // Created with the initial showBottomAppBar value so the first frame needs no animation;
    // afterwards only targetState changes.
    val bottomAppBarAnimState = remember { MutableTransitionState(showBottomAppBar) }
    // Screens outside the display set force the target to false even when the argument asks for
    // the bar.
    LaunchedEffect(showBottomAppBar) {
        if (state.isBottomAppBarDisplayScreen(currentScreen.value)) {
            bottomAppBarAnimState.targetState = showBottomAppBar
        } else {
            bottomAppBarAnimState.targetState = false
        }
    }

    with(state.composeState) {
        // When the flag is true this syncs the target with shouldDisplayBottomAppBar and resets
        // the flag, which relaunches the effect once more with false, where it does nothing
        // further.
        LaunchedEffect(navigating.value) {
            // 遷移中の場合の処理
            if (navigating.value) {
                // ボトムバーの表示状態に合わせる
                bottomAppBarAnimState.targetState = shouldDisplayBottomAppBar.value
            }
            // 遷移フラグをfalseに戻す
            navigating.value = false
        }
    }

    // G07からの初回遷移時はボトムバーの表示アニメーションを無効にする
    val isFirstNavG07 = remember { mutableStateOf(true) }
    // Together with isFirstNavG07 this makes only the first arrival with fromG07Screen true skip
    // the enter animation.
    val noFooterAnim = remember { mutableStateOf(false) }
    LaunchedEffect(fromG07Screen) {
        if (fromG07Screen) {
            if (isFirstNavG07.value) {
                noFooterAnim.value = true
                isFirstNavG07.value = false
            }

        }
    }
    // Read before the reset below: in the recomposition caused by the effect setting noFooterAnim
    // to true, the enter slide takes 0 ms; the reset to false makes the following composition use
    // 500 ms again. Exit always takes 500 ms.
    val durationMillis = if (noFooterAnim.value) 0 else 500
    val enterTween = tween<IntOffset>(durationMillis)
    noFooterAnim.value = false
    AnimatedVisibility(
        visibleState = bottomAppBarAnimState,
        modifier = modifier,
        enter = slideIn(animationSpec = enterTween) {
            // Offsets by the content's full height so it enters and leaves straight from below,
            // e.g. a 50dp-tall content starts 50dp lower.
            IntOffset(0, it.height)
        },
        exit = slideOut(animationSpec = tween(500)) {
            IntOffset(0, it.height)
        }
    ) {
        Box {
            BottomAppBarContent(
                topLevelDestinations = state.topLevelDestinations,
                state = state.bottomBarUiState,
                composeState = state.composeState,
                shouldDisplayCouponArea = fromG07Screen,
                navigateToCouponBox = {
                    state.navigateIfLoggedIn(navigateToCouponBox)
                },
                navigateTopLevel = { item ->
                    currentScreen.value?.also {
                        // Clicks are dropped while no current screen is known, since that screen
                        // is passed to onClickBottomBarItem.
                        state.onClickBottomBarItem(item, it)
                    }
                },
                isSelectedDestination = { destination ->
                    state.isSelected(destination)
                },
                couponIndexChange = { index ->
                    state.couponIndexChange(index)
                }
            )
        }
    }
}

/**
 * Draws its layers in the caller's Box, all aligned to the bottom; later children paint over
 * earlier ones, so the white item Row covers the lower part of the coupon column.
 */
@Composable
private fun BoxScope.BottomAppBarContent(
    topLevelDestinations: List<TopLevelDestination>,
    state: BottomAppBarUiState,
    composeState: BottomAppBarComposeState,
    shouldDisplayCouponArea: Boolean,
    navigateToCouponBox: () -> Unit,
    navigateTopLevel: (TopLevelDestination) -> Unit,
    isSelectedDestination: @Composable (NavigationId) -> Boolean,
    couponIndexChange: (Int) -> Unit) {
    // Shared by FooterLayout and the coupon column so both sit on the same bottom edge above the
    // system navigation bar.
    val modifier = Modifier.align(Alignment.BottomCenter).navigationBarsPadding()
    FooterLayout(modifier = modifier) {
        Spacer(modifier = Modifier.height(BottomAppBarHeight))
    }

    // クーポンエリアを表示する画面かつクーポンが1件以上ある場合は
    // アニメーションでクーポンエリアを拡張させる。
    val couponAreaAnimState = remember { MutableTransitionState(false) }
    // Written during composition: the coupon area shows only when the caller requests it and at
    // least one coupon exists; an empty list hides it even when requested.
    val showCouponArea = composeState.showCouponArea
    showCouponArea.value =
        shouldDisplayCouponArea && state.couponList.isNotEmpty()
    run {
        // Forwards the flag into the transition target so changes animate instead of jumping.
        LaunchedEffect(showCouponArea.value) {
            couponAreaAnimState.targetState = showCouponArea.value
        }
    }

    // クーポンエリア表示中 or アニメーションが残っているときは処理をする
    if (composeState.showCouponArea.value || composeState.animationCouponArea.value) {
        // Children stack downward from the coupon strip; the two spacers under it add up to
        // BottomAppBarHeight once expanded, so the strip ends at the top edge of the item Row.
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            BottomCouponArea(
                couponList = state.couponList,
                couponSuffix = state.getStrRes(StringResourceG82.CS_G82_002),
                onClick = navigateToCouponBox,
                couponIndexChange = couponIndexChange,
                couponCurrentIndex = state.couponCurrentIndex
            )
            if (composeState.animationCouponArea.value) {
                // Enter waits 500 ms and then grows over 500 ms, so the strip rises above the bar
                // after a delay; exit shrinks over 500 ms with no delay.
                AnimatedVisibility(
                    visibleState = couponAreaAnimState,
                    enter = expandVertically(animationSpec = tween(500, 500)),
                    exit = shrinkVertically(animationSpec = tween(500))
                ) {
                    Spacer(modifier = Modifier.height(BottomCouponAreaHeight))
                }
            } else {
                // Without the animation flag the spacer is at full height at once.
                Spacer(modifier = Modifier.height(BottomCouponAreaHeight))
            }
            // Remainder of the bar height; with a 50dp bar the two spacers total 50dp.
            Spacer(
                modifier = Modifier
                    .height(BottomAppBarHeight - BottomCouponAreaHeight)
            )
        }
    }
    // Drawn last, so its white background hides the part of the coupon column lying behind the
    // bar.
    Row(
        modifier = Modifier
            .align(Alignment.BottomCenter)
            .background(Color.White)
            .fillMaxWidth()
            .height(BottomAppBarHeight)
            .padding(start = 16.dp, end = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        // Zero elevation and a white background keep it flush with the Row; weight 1 gives it all
        // the width left inside the 16dp side padding.
        BottomNavigation(
            modifier = Modifier
                .weight(1f, true)
                .height(BottomAppBarHeight),
            backgroundColor = Color.White,
            elevation = 0.0.dp
        ) {
            // One item per destination in list order; selection is checked per route, and every
            // item receives the cart count though only the cart item uses it.
            topLevelDestinations.forEach { item: TopLevelDestination ->
                BottomAppBarItem(
                    item = item,
                    title = state.getStrRes(item.label),
                    isSelected = isSelectedDestination(item.route),
                    cartCount = state.cartCount,
                    navigateTopLevel = {
                        navigateTopLevel(item)
                    }
                )
            }
        }
    }
}

/**
 * Lays out a 7dp gap, the icon, a 2dp gap and a one-line title in a column at least 44dp wide; the
 * whole column is the click target, with no ripple.
 */
@Composable
private fun RowScope.BottomAppBarItem(
    item: TopLevelDestination,
    title: String,
    isSelected: Boolean,
    cartCount: Int,
    modifier: Modifier = Modifier,
    navigateTopLevel: () -> Unit
) {
    // Selected items get the active icon and solid black text; others get the inactive icon and
    // black at 30% alpha.
    val iconRes =
        if (isSelected) item.activeIcon else item.inactiveIcon
    val color = if (isSelected) Color.Black else Color.Black.copy(alpha = 0.3f)
    Column(
        modifier = modifier
            .defaultMinSize(minWidth = 44.dp)
            .noRippleSafeClickable {
                navigateTopLevel()
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(7.dp))
        // アイコン
        if (item.activeIcon == R.drawable.common_ic_navi_cart_black) {
            // The cart destination is recognized by its active icon resource and shows
            // BottomCartItem with the count instead of a plain Icon; its title is still drawn
            // below.
            BottomCartItem(
                isSelected = isSelected,
                cartCount = cartCount
            )
        } else {
            // The title doubles as the icon's content description.
            Icon(
                painterResource(id = iconRes),
                contentDescription = title
            )
        }
        Spacer(modifier = Modifier.height(2.dp))
        // テキスト
        BoldText(
            text = title,
            color = color,
            fontSize = 10.dp,
            maxLines = 1
        )
    }
}

/**
 * 端末に依存して余白を表示させるための空のSpacer
 */
@Composable
fun BottomAppBarSpacer(
    backgroundColor: Color = Color.Transparent
) {
    // Height is the bottom navigation-bar inset plus BottomAppBarHeight, e.g. a 24dp inset gives
    // 74dp, matching the space the bar covers; the default transparent color keeps it invisible.
    val inset = WindowInsets.navigationBars.asPaddingValues()
    val bottomPadding = inset.calculateBottomPadding()
    Divider(
        modifier = Modifier
            .fillMaxWidth(1.0f)
            .height(bottomPadding + BottomAppBarHeight),
        color = backgroundColor
    )
}

@Preview
@Composable
private fun Preview() {
    // Builds anonymous TopLevelDestination objects from a route, a label and an active/inactive
    // icon pair, with startDestination made from the label id.
    val makeDestination = @Composable { route: String, label: StringResource, activeIcon: Int, inactiveIcon: Int ->
        object : TopLevelDestination {
            override val route: NavigationId = NavigationId(route)
            override val startDestination: NavigationId = NavigationId(label.id)
            override val label: StringResource = label
            override val activeIcon: Int = activeIcon
            override val inactiveIcon: Int = inactiveIcon
        }
    }
    // The cart entry uses the cart active icon, so the preview exercises the BottomCartItem
    // branch.
    val tempDestinations = listOf(
        makeDestination(
            "g07_home_route",
            StringResourceG82.CS_G82_004,
            R.drawable.common_ic_navi_home_black,
            R.drawable.common_ic_navi_home_gray
        ),
        makeDestination(
            "g16_favorites_route",
            StringResourceG82.CS_G82_005,
            R.drawable.common_ic_navi_favorite_black,
            R.drawable.common_ic_navi_favorite_gray
        ),
        makeDestination(
            "g14_search_route",
            StringResourceG82.CS_G82_006,
            R.drawable.common_ic_navi_search_black,
            R.drawable.common_ic_navi_search_gray
        ),
        makeDestination(
            "g20_cart_route",
            StringResourceG82.CS_G82_007,
            R.drawable.common_ic_navi_cart_black,
            R.drawable.common_ic_navi_cart_gray
        ),
        makeDestination(
            "g31_my_page_route",
            StringResourceG82.CS_G82_008,
            R.drawable.common_ic_navi_my_page_black,
            R.drawable.common_ic_navi_my_page_gray
        ),
    )
    val state =
        BottomAppBarUiState(previewStringResourceG82Map)
    Box {
        // Only the home route counts as selected; the coupon area is requested but appears only if
        // the preview state holds coupons.
        BottomAppBarContent(
            topLevelDestinations = tempDestinations,
            state = state,
            composeState = BottomAppBarComposeState.init(),
            shouldDisplayCouponArea = true,
            navigateToCouponBox = {},
            navigateTopLevel = {},
            isSelectedDestination = {
                it == NavigationId("g07_home_route")
            },
            couponIndexChange = {}
        )
    }
}
