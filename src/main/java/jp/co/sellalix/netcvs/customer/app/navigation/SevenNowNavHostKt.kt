package jp.co.sellalix.netcvs.customer.app.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.navigation

import jp.co.sellalix.netcvs.customer.app.ModalDestination
import jp.co.sellalix.netcvs.customer.app.SevenNowAppState
import jp.co.sellalix.netcvs.customer.feature.cigarette.G33Navigation
import jp.co.sellalix.netcvs.customer.feature.cigarette.navigation.g33AboutPurchaseCigaretteScreenForCart
import jp.co.sellalix.netcvs.customer.feature.cigarette.navigation.navigateToG33AboutPurchaseCigaretteForCart
import jp.co.sellalix.netcvs.customer.feature.error.navigation.navigateToG71GeneralMessageScreen
import jp.co.sellalix.netcvs.customer.feature.home.navigation.G18Navigation
import jp.co.sellalix.netcvs.customer.feature.home.navigation.g18GoodsDetailScreenForCart
import jp.co.sellalix.netcvs.customer.feature.home.navigation.navigateToG18GoodsDetailForCart
import jp.co.sellalix.netcvs.customer.feature.home.navigation.popBackFromG18
import jp.co.sellalix.netcvs.customer.feature.init.navigation.g03ListScreenForCart
import jp.co.sellalix.netcvs.customer.feature.init.navigation.g04AddressMapScreenForCart
import jp.co.sellalix.netcvs.customer.feature.init.navigation.navigateToG03ListForCart
import jp.co.sellalix.netcvs.customer.feature.init.navigation.navigateToG04AddressMapForCart
import jp.co.sellalix.netcvs.customer.feature.init.navigation.navigateToG04AddressMapForInit
import jp.co.sellalix.netcvs.customer.feature.init.navigation.navigateToG04AddressMapWithClearBackStack
import jp.co.sellalix.netcvs.customer.feature.init.navigation.navigateToG05ProostAddressMap
import jp.co.sellalix.netcvs.customer.feature.init.navigation.navigateToG06AddressInput
import jp.co.sellalix.netcvs.customer.feature.init.navigation.navigateToG41CorrectAddressMap
import jp.co.sellalix.netcvs.customer.feature.order.G26ChangePaymentNavigate
import jp.co.sellalix.netcvs.customer.feature.order.navigation.G15Navigation
import jp.co.sellalix.netcvs.customer.feature.order.navigation.G21Navigator
import jp.co.sellalix.netcvs.customer.feature.order.navigation.G24Navigation
import jp.co.sellalix.netcvs.customer.feature.order.navigation.G25Navigation
import jp.co.sellalix.netcvs.customer.feature.order.navigation.G30Navigation
import jp.co.sellalix.netcvs.customer.feature.order.navigation.g15OrderHistoryScreenForCart
import jp.co.sellalix.netcvs.customer.feature.order.navigation.G20CartNavigation
import jp.co.sellalix.netcvs.customer.feature.order.navigation.g20CartScreen
import jp.co.sellalix.netcvs.customer.feature.order.navigation.g21PurchaseConfirmScreenForCart
import jp.co.sellalix.netcvs.customer.feature.order.navigation.g24CartFixScreenForCart
import jp.co.sellalix.netcvs.customer.feature.order.navigation.g25OrderConfirmScreenForCartTab
import jp.co.sellalix.netcvs.customer.feature.order.navigation.g26ChangePaymentScreenForCart
import jp.co.sellalix.netcvs.customer.feature.order.navigation.g30OrderFixedScreenForCart
import jp.co.sellalix.netcvs.customer.feature.order.navigation.navigateToCodePaymentRedirect
import jp.co.sellalix.netcvs.customer.feature.order.navigation.navigateToG15OrderHistoryForCart
import jp.co.sellalix.netcvs.customer.feature.order.navigation.navigateToG20CartScreen
import jp.co.sellalix.netcvs.customer.feature.order.navigation.navigateToG21PurchaseConfirmScreenForCart
import jp.co.sellalix.netcvs.customer.feature.order.navigation.navigateToG22CampaignCodeInputNavigation
import jp.co.sellalix.netcvs.customer.feature.order.navigation.navigateToG23NanacoPointSettingNavigation
import jp.co.sellalix.netcvs.customer.feature.order.navigation.navigateToG25OrderConfirmScreenForCart
import jp.co.sellalix.netcvs.customer.feature.order.navigation.navigateToG26ChangePaymentMethodScreenForCart
import jp.co.sellalix.netcvs.customer.feature.order.navigation.navigateToG30OrderFixedForCart
import jp.co.sellalix.netcvs.customer.feature.order.navigation.popBackStackWithG20ErrorCodeFromG21
import jp.co.sellalix.netcvs.customer.feature.toolbar.navigation.navigateToTopLevelDestination

/**
 * Builds the nested cart graph. Every screen in it shares the one NavHostController, bottom sheet
 * state, bottom bar state and commonNavigator passed in or read here, so moving between screens
 * never swaps those instances.
 */
fun NavGraphBuilder.cartGraph(
    navHostController: NavHostController,
    appState: SevenNowAppState,
    showModal: (ModalDestination) -> Unit,
    g89Navigator: G89Navigator,
) {
    // Read once so every destination below gets the same state objects, not one copy per screen.
    val modalBottomSheetState = appState.modalBottomSheetState
    val bottomAppBarState = appState.bottomAppBarState
    val commonNavigator = g89Navigator.commonNavigator
    // Navigating to Cart.route opens G20CartNavigation first; the other destinations are reached
    // only from within the graph or by their own routes.
    navigation(
        startDestination = G20CartNavigation,
        route = Cart.route
    ) {
        // G03 has no purchase arguments to hand over, so G21 is opened with two nulls and
        // isFromG03 = true.
        g03ListScreenForCart(
            navigateToAddressMap = navHostController::navigateToG04AddressMapForCart,
            navigateToWebView = navHostController::navigateToG84WebView,
            navigateToG21 = {
                navHostController.navigateToG21PurchaseConfirmScreenForCart(null, null, isFromG03 = true) {
                    // Stops a second G21 from stacking when G21 is already on top, for example
                    // after a repeated tap.
                    launchSingleTop = true
                }
            },
            navigateToTopLevelDestination = navHostController::navigateToHomeGraphWithClearBackStack,
            navigateBack = navHostController::popBackStack,
            commonNavigator = commonNavigator,
            bottomAppBarState = bottomAppBarState,
        )
        g04AddressMapScreenForCart(
            navigateToInputMap = navHostController::navigateToG04AddressMapForInit,
            navigateToG06AddressInput = navHostController::navigateToG06AddressInput,
            navigateToListG03 = navHostController::navigateToG03ListForCart,
            navigateToWebView = { navHostController.navigateToG84WebView(it, isExternalBrowser = true) },
            // Drops the whole back stack before returning to the home tab
            navigateToTopLevelDestination = { navHostController.apply {
                // Runs before the navigate call so the home destination lands on the emptied stack
                // rather than being cleared along with it.
                clearAllBackStack()
                navigateToTopLevelDestination(homeGraph)
            }},
            navigateBack = navHostController::popBackStack,
            commonNavigator = commonNavigator,
            bottomAppBarState = bottomAppBarState,
        )
        // The top-level action here is bound to closeButtonNavigation, not to
        // navigateToHomeGraphWithClearBackStack as on most other screens in this graph.
        g15OrderHistoryScreenForCart(
            bottomAppBarState = bottomAppBarState,
            g15Navigation = G15Navigation(
                navigateToG25OrderConfirmScreenForCart = navHostController::navigateToG25OrderConfirmScreenForCart,
                navigateToTopLevelDestination = navHostController::closeButtonNavigation,
                commonNavigator = commonNavigator,
            )
        )
        // G18 and G20 open the same G19 modal with the second argument fixed to true, so a change
        // to one should be matched in the other.
        g18GoodsDetailScreenForCart(
            modalBottomSheetState = modalBottomSheetState,
            g18Navigation = G18Navigation(
                navigateToInputMap = navHostController::navigateToG04AddressMapForInit,
                navigateToG18 = navHostController::navigateToG18GoodsDetailForCart,
                showModal = {
                    showModal(
                        ModalDestination.G19CartConfirmDestination(
                            it,
                            true
                        )
                    )
                },
                navigateToG33 = { navHostController.navigateToG33AboutPurchaseCigaretteForCart() },
                navigateBackFromG18 = navHostController::popBackFromG18,
                g89Navigator = g89Navigator,
                commonNavigator = commonNavigator,
            ),
        )
        // i01OfDefaultCigaretteStore goes to the home graph without clearing the back stack,
        // unlike the G04 top-level action above.
        g20CartScreen(
            navigateToPurchase = navHostController::navigateToG21PurchaseConfirmScreenForCart,
            navigateToInputMap = navHostController::navigateToG04AddressMapForInit,
            i01OfDefaultCigaretteStore = { navHostController.navigateToTopLevelDestination(homeGraph) },
            navigateToG18Detail = navHostController::navigateToG18GoodsDetailForCart,
            modalBottomSheetState = modalBottomSheetState,
            bottomAppBarState = bottomAppBarState,
            showModal = { showModal(ModalDestination.G19CartConfirmDestination(it, true)) },
            g89Navigator = g89Navigator,
            commonNavigator = commonNavigator,
        )

        // The G23 lambda forwards screenId by name, so the argument order of the G21Navigator
        // callback need not match navigateToG23NanacoPointSettingNavigation.
        g21PurchaseConfirmScreenForCart(
            g21Navigator = G21Navigator(
                navigateCorrectAddressMap = navHostController::navigateToG41CorrectAddressMap,
                navigateToG03List = navHostController::navigateToG03ListForCart,
                navigateToInputMap = navHostController::navigateToG04AddressMapForInit,
                navigateToTopLevelDestination = navHostController::navigateToHomeGraphWithClearBackStack,
                navigateToG22Campaign = navHostController::navigateToG22CampaignCodeInputNavigation,
                navigateToG23NanacoPointSetting = { point, screenId ->
                    navHostController.navigateToG23NanacoPointSettingNavigation(point, screenId = screenId)
                },
                navigateToG24CartFixScreenForCart = navHostController::navigateToG24FromG21,
                navigateToG33AboutPurchaseCigaretteForCart = navHostController::navigateToG33FromG21,
                navigateToExternalAppRedirectScreen = navHostController::navigateToCodePaymentRedirect,
                navigateToWebView = navHostController::navigateToG84WebView,
                navigateBack = navHostController::popBackStack,
                popBackStackWithG20ErrorCode = { codes ->
                    navHostController.popBackStackWithG20ErrorCodeFromG21(
                        codes,
                        navHostController::popBackStack
                    )
                },
                commonNavigator = commonNavigator,
                navigateToError = navHostController::navigateToG71GeneralMessageScreen,
                g89Navigator = g89Navigator,
            )
        )

        g24CartFixScreenForCart(
            modalBottomSheetState = modalBottomSheetState,
            g24Navigation = G24Navigation(
                navigateTopLevelDestination = navHostController::navigateToHomeGraphWithClearBackStack,
                navigateToWebView = navHostController::navigateToG84WebView,
                commonNavigator = commonNavigator,
            ),
        )
        // Several callback names differ from their targets: navigateToChancePayment opens G15,
        // navigateGmo opens G26, and navigateBackG30Screen is a plain popBackStack.
        g25OrderConfirmScreenForCartTab(
            bottomAppBarState = bottomAppBarState,
            g25Navigation = G25Navigation(
                navigateToMapDirectAboutPurchase = navHostController::navigateToG04AddressMapWithClearBackStack,
                navigateToTopLevelDestination = navHostController::navigateToHomeGraphWithClearBackStack,
                navigateToG18Detail = navHostController::navigateToG18GoodsDetailForCart,
                closeButtonNavigation = navHostController::closeButtonNavigation,
                navigateToG23NanacoPointSetting = navHostController::navigateToG23NanacoPointSettingNavigation,
                navigateToG30 = navHostController::navigateToG30OrderFixedForCart,
                navigateToChancePayment = navHostController::navigateToG15OrderHistoryForCart,
                navigateGmo = navHostController::navigateToG26ChangePaymentMethodScreenForCart,
                navigateToError = { navHostController.navigateToG71GeneralMessageScreen(it) },
                navigateExternalApp = navHostController::navigateToCodePaymentRedirect,
                commonNavigator = commonNavigator,
                navigateToWebView = navHostController::navigateToG84WebView,
                g89Navigator = g89Navigator,
                navigateBackG30Screen = navHostController::popBackStack,
            ),
        )
        // bottomAppBarState is passed by position here and in G30, so it must stay the first
        // parameter of both screen builders.
        g26ChangePaymentScreenForCart(
            bottomAppBarState,
            g26Navigate = G26ChangePaymentNavigate(
                navigateToG25Screen = navHostController::navigateToG25OrderConfirmScreenForCart,
                navigateToWebView = navHostController::navigateToG84WebView,
                navigateToG30 = navHostController::navigateToG30OrderFixedForCart,
                navigateToG20 = navHostController::navigateToG20CartScreen,
                navigateToG04 = navHostController::navigateToG04AddressMapWithClearBackStack,
                commonNavigator = commonNavigator,
                navigateToError = navHostController::navigateToG71GeneralMessageScreen,
                navigateToExternalAppRedirectScreen = navHostController::navigateToCodePaymentRedirect,
                g89Navigator = g89Navigator,
            ),
        )
        // navigateToG25OrderConfirmScreenForCart is bound to closeButtonNavigation, the same as
        // G15's top-level action and G33's navigateToG25, so all three leave by one shared path.
        g30OrderFixedScreenForCart(
            bottomAppBarState,
            g30Navigation = G30Navigation(
                navigateToTopLevelDestination = navHostController::navigateToHomeGraphWithClearBackStack,
                navigateToG25OrderConfirmScreenForCart = navHostController::closeButtonNavigation,
                commonNavigator = commonNavigator,
            ),
        )
        // G33 gets the controller itself as well as the callbacks, so it can navigate in ways
        // these callbacks do not cover.
        g33AboutPurchaseCigaretteScreenForCart(
            bottomAppBarState = bottomAppBarState,
            g33Navigation = G33Navigation(
                navController = navHostController,
                navigateToProostMap = navHostController::navigateToG05ProostAddressMap,
                navigateToTopLevelDestination = navHostController::navigateToHomeGraphWithClearBackStack,
                navigateToAboutPurchaseCigarette = { screenParam ->
                    navHostController.navigateToG33AboutPurchaseCigaretteForCart(screenParam) {
                        // Reopening G33 with a new screenParam while G33 is on top reuses that
                        // entry instead of pushing a duplicate.
                        launchSingleTop = true
                    }
                },
                navigateToWebView = navHostController::navigateToG84WebView,
                navigateToG25 = navHostController::closeButtonNavigation,
                navigateToCart = navHostController::navigateToCartGraph,
                commonNavigator = commonNavigator
            ),
        )
    }
}
