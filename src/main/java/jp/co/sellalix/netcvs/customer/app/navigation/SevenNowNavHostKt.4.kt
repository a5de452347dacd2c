package jp.co.sellalix.netcvs.customer.app.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import jp.co.sellalix.netcvs.customer.core.ui.navigation.NavigationId
import jp.co.sellalix.netcvs.customer.feature.error.navigation.CommonNavigator
import jp.co.sellalix.netcvs.customer.feature.init.navigation.G03ListNavigationForInit
import jp.co.sellalix.netcvs.customer.feature.init.navigation.g03ListScreenForInit
import jp.co.sellalix.netcvs.customer.feature.init.navigation.navigateToG03ListForInit
import jp.co.sellalix.netcvs.customer.feature.init.navigation.g04AddressMapScreenForInit
import jp.co.sellalix.netcvs.customer.feature.init.navigation.navigateToG04AddressMapForInit
import jp.co.sellalix.netcvs.customer.feature.init.navigation.popBackToG04WithAddressFailure
import jp.co.sellalix.netcvs.customer.feature.init.navigation.g06AddressInputScreen
import jp.co.sellalix.netcvs.customer.feature.init.navigation.navigateToG06AddressInput
import jp.co.sellalix.netcvs.customer.feature.order.navigation.navigateToG21PurchaseConfirmScreenForHome
import jp.co.sellalix.netcvs.customer.feature.toolbar.BottomAppBarState
import jp.co.sellalix.netcvs.customer.feature.toolbar.navigation.navigateToTopLevelDestination

/**
 * アプリ初期化画面のフローを定義する。
 */
fun NavGraphBuilder.initGraph(
    navHostController: NavHostController,
    bottomAppBarState: BottomAppBarState,
    commonNavigator: CommonNavigator,
) {
    // Nested graph routed by InitGraph.value that starts at the G03 list; the screens below must
    // be added before the builder is attached at the end.
    val builder = NavGraphBuilder(provider, G03ListNavigationForInit.value, InitGraph)
    // Callbacks are passed by position, so their order must match the screen's parameter list;
    // swapping two of the same function type still compiles.
    builder.g03ListScreenForInit(
        navHostController::navigateToG04AddressMapForInit,
        { navHostController.navigateToG21PurchaseConfirmScreenForHome(null, null) },
        {
            // The back stack is cleared before Home is pushed, so Home itself is not removed and
            // back does not return into this flow.
            navHostController.clearAllBackStack()
            navHostController.navigateToTopLevelDestination(HomeGraph)
        },
        navHostController::popBackStack,
        commonNavigator,
        bottomAppBarState,
        navHostController::navigateToG84WebView,
    )
    builder.g04AddressMapScreenForInit(
        bottomAppBarState,
        navHostController::navigateToG06AddressInput,
        navHostController::navigateToG03ListForInit,
        { navHostController.navigateToG84WebView(it) },
        {
            navHostController.clearAllBackStack()
            navHostController.navigateToTopLevelDestination(HomeGraph)
        },
        navHostController::navigateToG04AddressMapForInit,
        navHostController::popBackStack,
        commonNavigator,
    )
    builder.g06AddressInputScreen(
        bottomAppBarState,
        {
            navHostController.clearAllBackStack()
            navHostController.navigateToTopLevelDestination(HomeGraph)
        },
        navHostController::navigateToG03ListForInit,
        { navHostController.navigateToG21PurchaseConfirmScreenForHome(null, null) },
        navHostController::popBackStack,
        navHostController::popBackToG04WithAddressFailure,
        commonNavigator,
    )
    // Attaches the finished init graph to the parent builder.
    destination(builder)
}

/**
 * 起動画面が最前面かを判定する。
 *
 * @param navHostController ナビゲーションホストコントローラ
 * @return 起動画面が最前面の場合は true
 */
internal fun isLauncherRoute(navHostController: NavHostController): Boolean {
    // With no current destination the safe call yields null, so this returns false.
    return navHostController.currentDestination?.route == G01LauncherNavigation.value
}
