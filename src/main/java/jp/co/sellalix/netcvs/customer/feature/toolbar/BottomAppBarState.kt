/*
 * Connects a NavController, two view models and a coroutine scope to run the bottom app bar.
 * Composable getters collect the view models' UI state and read the current back stack entry, so
 * callers recompose when either changes. Screens register their back and close handlers into the
 * shared composeState when they resume. Tab taps check login, then scroll, pop or navigate. The
 * needScrollToScreenTop and showLoginGuideDialog flags in composeState work as one-shot signals: a
 * LaunchedEffect handles each one when it turns true and then resets it to false.
 */
package jp.co.sellalix.netcvs.customer.feature.toolbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.compose.currentBackStackEntryAsState

import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy

import jp.co.sellalix.netcvs.customer.core.ui.navigation.NavigationId
import jp.co.sellalix.netcvs.customer.feature.toolbar.navigation.TopLevelDestination
import jp.co.sellalix.netcvs.customer.feature.toolbar.navigation.TopLevelDestinationCart
import jp.co.sellalix.netcvs.customer.feature.toolbar.navigation.TopLevelDestinationFavorite
import jp.co.sellalix.netcvs.customer.feature.toolbar.navigation.navigateToStartDestination
import jp.co.sellalix.netcvs.customer.feature.toolbar.navigation.navigateToTopLevelDestination

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import androidx.compose.ui.unit.Dp

import timber.log.Timber

/**
 * Holds no state of its own beyond its constructor values. Every mutable value lives in
 * composeState or in the two view models, so several callers holding this object see the same
 * flags.
 */
@Suppress("LongParameterList")
class BottomAppBarState(
    val topLevelDestinations: List<TopLevelDestination>,
    val showBottomAppBarDestinations: List<NavigationId>,
    val composeState: BottomAppBarComposeState,
    val showG89LoginGuideDialog: () -> Unit,
    private val navController: NavController,
    private val bottomAppBarViewModel: BottomAppBarViewModel,
    private val g27OrderStatusButtonViewModel: G27OrderStatusButtonViewModel,
    private val coroutineScope: CoroutineScope,
) {

    /**
     * 各画面からの SetUp
     */
    @Composable
    fun SetUpBackButton(
        navigateToBack: () -> Unit,
        paddingBottom: Dp? = null,
        withImePadding: Boolean = true
    ) {
        val lifecycleOwner = LocalLifecycleOwner.current
        // The effect is keyed on the lifecycle owner, so the observer is re-added when the owner
        // changes. Adding an observer to an already resumed lifecycle still delivers ON_RESUME at
        // once. Because composeState holds one handler slot, the screen that resumed most recently
        // overwrites the values of the others.
        DisposableEffect(lifecycleOwner, "back_button") {
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_RESUME) {
                    composeState.navigateToBack.value = navigateToBack
                    composeState.backButtonBottomPadding.value = paddingBottom
                    composeState.withBackButtonImePadding.value = withImePadding
                }
            }
            lifecycleOwner.lifecycle.addObserver(observer)
            // Removing the observer on dispose stops a screen that has left composition from
            // overwriting handlers set by the screen now shown.
            onDispose {
                lifecycleOwner.lifecycle.removeObserver(observer)
            }
        }
    }

    /**
     * 各画面からの SetUp
     */
    @Composable
    fun SetUpCloseButton(navigateToTop: () -> Unit, paddingBottom: Dp? = null) {
        val lifecycleOwner = LocalLifecycleOwner.current
        // Uses a different constant key from the back button effect, so a screen can call both
        // setups side by side.
        DisposableEffect(lifecycleOwner, "close_button") {
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_RESUME) {
                    composeState.navigateToTop.value = navigateToTop
                    composeState.closeButtonBottomPadding.value = paddingBottom
                }
            }
            lifecycleOwner.lifecycle.addObserver(observer)
            onDispose {
                lifecycleOwner.lifecycle.removeObserver(observer)
            }
        }
    }

    fun clearBottomBarApiError() {
        bottomAppBarViewModel.clearApiError()
    }

    fun clearG27ButtonApiError() {
        g27OrderStatusButtonViewModel.clearApiError()
    }

    fun couponIndexChange(index: Int) {
        bottomAppBarViewModel.couponIndexChange(index)
    }

    val bottomBarUiState: BottomAppBarUiState
        @Composable
        get() {
            return bottomAppBarViewModel.uiState.collectAsState().value
        }

    /**
     * A destination's hierarchy starts with the destination itself and then its parents, so
     * first() gives the current destination's own route. It is null when the back stack has no
     * entry.
     */
    val currentScreen: String?
        @Composable
        get() = getCurrentDestination()?.hierarchy?.first()?.route

    @Composable
    private fun getCurrentDestination(): NavDestination? {
        val currentEntry = navController.currentBackStackEntryAsState().value
        return currentEntry?.destination
    }

    val g27ButtonUiState: G27OrderStatusButtonUiState
        @Composable
        get() {
            return g27OrderStatusButtonViewModel.uiState.collectAsState().value
        }

    /**
     * クーポンが 1 枚以上あるかを返す
     */
    fun hasCouponArea(): Boolean {
        // Reads the state flow's current value directly instead of collecting it, so callers are
        // not recomposed when the coupon list changes.
        return bottomAppBarViewModel.uiState.value.couponList.isNotEmpty()
    }

    fun hideOrderStatusButton() {
        g27OrderStatusButtonViewModel.hideOrderStatusButton()
    }

    fun initialize(fromG07Screen: Boolean) {
        // The coupon box is fetched only when coming from G07, while the cart count is fetched
        // every time. initializeG27 starts its own coroutine, so the login guide check below does
        // not wait for it.
        coroutineScope.launch {
            if (fromG07Screen) bottomAppBarViewModel.getCouponBox()
            bottomAppBarViewModel.getCartCount()
            initializeG27()
            if (bottomAppBarViewModel.getShouldShowLoginGuideDialog()) showG89LoginGuideDialog()
        }
    }

    fun initializeG27() {
        coroutineScope.launch {
            g27OrderStatusButtonViewModel.initialize()
        }
    }

    fun isBottomAppBarDisplayScreen(currentScreen: String?): Boolean {
        // Compares with case-sensitive equality, unlike isSelected. An empty destination list
        // always gives false.
        return showBottomAppBarDestinations.any { it.value == currentScreen }
    }

    @Composable
    fun isSelected(destination: NavigationId): Boolean {
        val currentDestination = getCurrentDestination() ?: return false
        // Any level of the hierarchy may match, so a tab whose value is a parent graph route stays
        // selected while a child screen of that graph is shown. The match ignores letter case.
        return currentDestination.hierarchy.any {
            it.route?.equals(destination.value, ignoreCase = true) == true
        }
    }

    fun navigateIfLoggedIn(navigate: () -> Unit) {
        coroutineScope.launch {
            // When logged out, it only raises the flag; onShowLoginGuideDialog reacts to it later.
            if (bottomAppBarViewModel.isLoggedIn()) navigate()
            else composeState.showLoginGuideDialog.value = true
        }
    }

    /**
     * ナビゲーションバーアイテムタップ時の処理
     */
    fun onClickBottomBarItem(clickItem: TopLevelDestination, currentRoute: String) {
        // Taps are ignored completely while a login sequence is running.
        if (bottomAppBarViewModel.isLoginSequence()) return
        Timber.apply {
            tag("g82")
            d("currentRoute: $currentRoute")
        }.also {
            coroutineScope.launch {
                val isLoggedIn = bottomAppBarViewModel.isLoggedIn()
                // Only the Favorite tab needs a login here. Logged-out taps on other tabs navigate
                // as usual.
                if (
                    !isLoggedIn && clickItem is TopLevelDestinationFavorite
                ) {
                    showG89LoginGuideDialog()
                } else {
                    // 起点画面と現在の route が同じであれば画面の一番上へスクロールする
                    if (clickItem.startDestination.value == currentRoute) {
                        Timber.tag("footer")
                        Timber.d("onClickTab")
                        composeState.needScrollToScreenTop.value = true
                    } else {
                        when (clickItem.route.value
                        ) {
                            // Runs when the tab's route equals the current entry's route. In that
                            // case it pops back to the start destination without removing it.
                            // popBackStack returns false when that destination is not on the
                            // stack, and only then does it navigate to the start destination.
                            navController.currentBackStackEntry?.destination?.route -> {
                                // タブの route が現在の画面の route と同じ場合
                                if (!navController.popBackStack(clickItem.startDestination.value, false)) {
                                    // 起点画面まで戻れなかった場合は起点画面へ遷移する
                                    navController.navigateToStartDestination(clickItem.route)
                                }
                            }

                            else -> {
                                // Favorite and Cart pass false to navigateToTopLevelDestination;
                                // every other tab passes true.
                                if (clickItem is TopLevelDestinationFavorite || clickItem is TopLevelDestinationCart) {
                                    navController.navigateToTopLevelDestination(
                                        clickItem.route, false
                                    )
                                } else {
                                    navController.navigateToTopLevelDestination(
                                        clickItem.route, true
                                    )
                                }
                            }
                        }
                    }
                }
            }

        }
    }

    fun onDismissG89Dialog() {
        bottomAppBarViewModel.setShowG89Flag(false)
    }

    @Composable
    fun onNeedScrollToScreenTop(scrollToScreenTop: () -> Unit) {
        val needScrollToScreenTop = composeState.needScrollToScreenTop
        val key = needScrollToScreenTop.value
        // The key is the flag's value, so the effect restarts each time the flag flips. Resetting
        // it to false restarts the effect once more, but the check then skips the work. This lets
        // the next tap trigger a scroll again.
        LaunchedEffect(key) {
            if (needScrollToScreenTop.value) {
                scrollToScreenTop()
                needScrollToScreenTop.value = false
            }
        }
    }

    fun onShowG89Dialog() {
        bottomAppBarViewModel.setShowG89Flag(true)
    }

    @Composable
    fun onShowLoginGuideDialog(navigateIfLoggedIn: () -> Unit) {
        val showLoginGuideDialog = composeState.showLoginGuideDialog
        val key = showLoginGuideDialog.value
        // It works the same way as the scroll flag: the callback runs once per change to true, and
        // then the flag is cleared.
        LaunchedEffect(key) {
            if (showLoginGuideDialog.value) {
                navigateIfLoggedIn()
                showLoginGuideDialog.value = false
            }
        }
    }

    /**
     * カート件数を更新する
     */
    fun updateCartCount() {
        // Unlike updateStringResources, this fetch runs inside the shared coroutine scope.
        coroutineScope.launch {
            bottomAppBarViewModel.getCartCount()
        }
    }

    /**
     * 文字列リソースを更新する
     */
    fun updateStringResources() {
        bottomAppBarViewModel.getStringResources()
    }

}
