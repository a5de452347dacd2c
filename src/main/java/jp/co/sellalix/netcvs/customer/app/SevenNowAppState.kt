/*
 * Holds the app-wide UI state for the navigation host: footer visibility, the bottom app bar's
 * compose state, the modal bottom sheet and the current modal kept in ModalViewModel. onNavigate
 * runs for each back stack entry. It resets per-screen bar settings, records the previous and
 * current route and top-level destination, and then decides whether the footer shows. Modals open
 * through initializeModal, which records the destination and then either shows the sheet or only
 * raises an initialize-API flag. Asynchronous work is launched on coroutineScope.
 */
package jp.co.sellalix.netcvs.customer.app

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavBackStackEntry
import jp.co.sellalix.netcvs.customer.app.navigation.G01LauncherNavigation
import jp.co.sellalix.netcvs.customer.app.navigation.HomeGraph
import jp.co.sellalix.netcvs.customer.app.navigation.toTopLevelDestination
import jp.co.sellalix.netcvs.customer.core.ui.navigation.NavigationId
import jp.co.sellalix.netcvs.customer.feature.error.G83InAppBrowser
import jp.co.sellalix.netcvs.customer.feature.error.SevenNowScreenState
import jp.co.sellalix.netcvs.customer.feature.error.SevenNowScreenStateInitializer
import jp.co.sellalix.netcvs.customer.feature.home.navigation.G07HomeNavigation
import jp.co.sellalix.netcvs.customer.feature.init.navigation.G02TutorialNavigation
import jp.co.sellalix.netcvs.customer.feature.toolbar.BottomAppBarState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SevenNowAppState(
    val isVisibleFooter: MutableState<Boolean>,
    val fromG07Screen: MutableState<Boolean>,
    private val shouldCallG19InitializeApi: MutableState<Boolean>,
    private val shouldCallG27InitializeApi: MutableState<Boolean>,
    val modalBottomSheetState: ModalBottomSheetState,
    val bottomAppBarState: BottomAppBarState,
    private val modalViewModel: ModalViewModel,
    initializer: SevenNowScreenStateInitializer,
) : SevenNowScreenState(initializer) {
    @Composable
    fun getCurrentModal(): ModalDestination? {
        // Collecting inside composition makes the calling composable recompose each time
        // currentModal emits a new destination.
        return modalViewModel.currentModal.collectAsState().value
    }

    fun stopCouponAreaAnimation() {
        bottomAppBarState.composeState.animationCouponArea.value = false
    }

    fun onNavigate(current: NavBackStackEntry) {
        val composeState = bottomAppBarState.composeState
        coroutineScope.launch {
            // The color is chosen before appUseStarted is updated below. So with appUseStarted
            // false and the route on G07, this navigation still gets White, and the next
            // navigation gets Black.
            composeState.backgroundColor.value = if (composeState.appUseStarted.value) {
                Color.Black
            } else {
                Color.White
            }
            val isLauncherOrTutorial = composeState.currentRoute.value == G01LauncherNavigation.value ||
                composeState.currentRoute.value == G02TutorialNavigation.value
            // Once set to true, appUseStarted is never reset to false here, so the background
            // stays Black from then on.
            if (!composeState.appUseStarted.value) {
                // G01かG02表示中は利用開始としない
                composeState.appUseStarted.value = !isLauncherOrTutorial
            }
        }

        composeState.navigating.value = true
        // The old route must be saved before it is overwritten. If the entry has no route,
        // currentRoute stays the same and prevRoute ends up equal to it.
        composeState.prevRoute.value = composeState.currentRoute.value

        // Routeを更新
        current.destination.route?.let {
            composeState.currentRoute.value = it
        }

        // Backは未設定
        composeState.navigateToBack.value = null
        // Topは未設定
        composeState.navigateToTop.value = null
        // Closeボタンの下部Padding未設定
        composeState.closeButtonBottomPadding.value = null

        // Bottomの更新
        // parentがある場合
        current.destination.parent?.route?.let {
            // Previous and current top-level destinations change only for entries that have a
            // parent route; otherwise both keep their old values.
            composeState.previousTopLevelDestination.value = composeState.currentTopLevelDestination.value

            // parentからTopLevelDestinationを更新
            composeState.currentTopLevelDestination.value = NavigationId(it).toTopLevelDestination()
        }

        // A destination with no parent also counts as outside HomeGraph, so the coupon area is
        // hidden.
        if (current.destination.parent?.route != HomeGraph.value) {
            composeState.animationCouponArea.value = false
            composeState.showCouponArea.value = false
        } else {
            // Inside HomeGraph only the animation flag is turned on; showCouponArea keeps whatever
            // value it already had.
            composeState.animationCouponArea.value = true
        }

        // 引数から
        val shouldDisplay = current.arguments?.getBoolean("showBottomAppBar") ?: false
        // A missing arguments bundle or a missing key both count as false.
        composeState.shouldDisplayBottomAppBar.value = shouldDisplay

        // Without a route, fromG07Screen and the footer keep their state from the previous
        // navigation.
        val route = current.destination.route ?: return
        fromG07Screen.value = route == G07HomeNavigation.value

        // showFooter and hideFooter also overwrite shouldDisplayBottomAppBar, so on G07 it becomes
        // true even when the argument gave false.
        if (shouldDisplay || fromG07Screen.value) {
            showFooter()
        } else {
            hideFooter()
        }
    }

    override fun onReceiveCodePayment(result: G83InAppBrowser.CodePayment) {
        // ignore
    }

    /**
     * showFooter and hideFooter keep isVisibleFooter and shouldDisplayBottomAppBar in step with
     * each other.
     */
    fun showFooter() {
        isVisibleFooter.value = true
        bottomAppBarState.composeState.shouldDisplayBottomAppBar.value = true
    }

    fun hideFooter() {
        isVisibleFooter.value = false
        bottomAppBarState.composeState.shouldDisplayBottomAppBar.value = false
    }

    fun hideBottomSheet() {
        coroutineScope.launch {
            // runCatching catches any throwable from the suspending hide(), including
            // cancellation. The method then relaunches itself every 100 ms, with no limit, until
            // hide() returns normally.
            val result = runCatching {
                modalBottomSheetState.hide()
            }
            if (result.isFailure) {
                delay(100)
                hideBottomSheet()
            }
        }
    }

    fun showBottomSheet() {
        coroutineScope.launch {
            modalBottomSheetState.show()
        }
    }

    fun initializeModal(modalDestination: ModalDestination) {
        coroutineScope.launch {
            // The destination is handed to the view model before any sheet or flag change, all
            // within the same coroutine.
            modalViewModel.updateCurrentModal(
                modalDestination
            )

            if (modalDestination is ModalDestination.G19CartConfirmDestination) {
                shouldCallG19InitializeApi.value = true
                showBottomSheet()
            } else if (modalDestination is ModalDestination.G27OrderStateDestination) {
                // The G27 branch never shows the sheet. It only sets the flag, which is true when
                // the footer is visible and false when it is hidden.
                shouldCallG27InitializeApi.value = isVisibleFooter.value
            } else {
                showBottomSheet()
            }
        }
    }
}
