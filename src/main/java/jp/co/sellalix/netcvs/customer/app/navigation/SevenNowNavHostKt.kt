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
        startDestination = G20CartNavigation.value,
        route = Cart.route.value
    ) {
        // G03 has no purchase arguments to hand over, so G21 is opened with two nulls and
        // isFromG03 = true.
        g03ListScreenForCart(
            navigateToG04AddressMapScreen = navHostController::navigateToG04AddressMapForCart,
            navigateToG84WebViewScreen = NavigateToG84WebViewRef(navHostController),
            navigateToG21PurchaseConfirmScreen = {
                navHostController.navigateToG21PurchaseConfirmScreenForCart(null, null) {
                    // Stops a second G21 from stacking when G21 is already on top, for example
                    // after a repeated tap.
                    launchSingleTop = true
                }
            },
            navigateToG07HomeScreen = navHostController::navigateToHomeGraphWithClearBackStack,
            navigateToBack = PopBackStackRef(navHostController),
            commonNavigator = commonNavigator,
            bottomAppBarState = bottomAppBarState,
        )
        g04AddressMapScreenForCart(
            navigateToG04 = NavigateToG04AddressMapForInit(navHostController),
            navigateToG06AddressInputScreen = navHostController::navigateToG06AddressInput,
            navigateToG03Screen = navHostController::navigateToG03ListForCart,
            navigateToG84WebViewScreen = { navHostController.navigateToG84WebView(it) },
            // Drops the whole back stack before returning to the home tab
            navigateToG07HomeScreen = { navHostController.apply {
                // Runs before the navigate call so the home destination lands on the emptied stack
                // rather than being cleared along with it.
                clearAllBackStack()
                navigateToTopLevelDestination(HomeGraph)
            }},
            navigateToBack = PopBackStackRef(navHostController),
            commonNavigator = commonNavigator,
            bottomAppBarState = bottomAppBarState,
        )
        // The top-level action here is bound to closeButtonNavigation, not to
        // navigateToHomeGraphWithClearBackStack as on most other screens in this graph.
        g15OrderHistoryScreenForCart(
            bottomAppBarState = bottomAppBarState,
            g15Navigation = G15Navigation(
                navigateToG25OrderConfirm = navHostController::navigateToG25OrderConfirmScreenForCart,
                navigateToClose = navHostController::closeButtonNavigation,
                commonNavigator = commonNavigator,
            )
        )
        // G18 and G20 open the same G19 modal with the second argument fixed to true, so a change
        // to one should be matched in the other.
        g18GoodsDetailScreenForCart(
            modalBottomSheetState = modalBottomSheetState,
            g18Navigation = G18Navigation(
                navigateToG04 = NavigateToG04AddressMapForInit(navHostController),
                navigateToG18GoodsDetail = navHostController::navigateToG18GoodsDetailForCart,
                showG19CartConfirmModal = { param ->
                    if (param != null) showModal(
                        ModalDestination.G19CartConfirmDestination(
                            param,
                            true
                        )
                    )
                },
                navigateToG33Cigarette = { navHostController.navigateToG33AboutPurchaseCigaretteForCart() },
                navigateToClose = navHostController::popBackFromG18,
                g89Navigator = g89Navigator,
                commonNavigator = commonNavigator,
            ),
        )
        // i01OfDefaultCigaretteStore goes to the home graph without clearing the back stack,
        // unlike the G04 top-level action above.
        g20CartScreen(
            navigateToG21PurchaseConfirm = navHostController::navigateToG21PurchaseConfirmScreenForCart,
            navigateToG04 = NavigateToG04AddressMapForInit(navHostController),
            navigateToBack = { navHostController.navigateToTopLevelDestination(HomeGraph) },
            navigateToG18GoodsDetailScreen = navHostController::navigateToG18GoodsDetailForCart,
            modalBottomSheetState = modalBottomSheetState,
            bottomAppBarState = bottomAppBarState,
            showG19CartConfirmModal = { showModal(ModalDestination.G19CartConfirmDestination(it, true)) },
            g89Navigator = g89Navigator,
            commonNavigator = commonNavigator,
        )

        // The G23 lambda forwards screenId by name, so the argument order of the G21Navigator
        // callback need not match navigateToG23NanacoPointSettingNavigation.
        g21PurchaseConfirmScreenForCart(
            navigate = G21Navigator(
                navigateToG41CorrectAddressMap = navHostController::navigateToG41CorrectAddressMap,
                navigateToG03DeliveryList = navHostController::navigateToG03ListForCart,
                navigateToG04AddressMapScreen = NavigateToG04AddressMapForInit(navHostController),
                navigateToG07HomeScreenDisplay = navHostController::navigateToHomeGraphWithClearBackStack,
                navigateToG22CampaignCodeInput = navHostController::navigateToG22CampaignCodeInputNavigation,
                navigateToG23NanacoPointSetting = { point, screenId ->
                    navHostController.navigateToG23NanacoPointSettingNavigation(point, screenId = screenId)
                },
                navigateToG24CartFixScreen = navHostController::navigateToG24FromG21,
                navigateToG33AboutPurchaseCigarette = navHostController::navigateToG33FromG21,
                navigateToCodePayment = navHostController::navigateToCodePaymentRedirect,
                navigateToG84WebView = NavigateToG84WebViewRef(navHostController),
                navigateToBack = PopBackStackRef(navHostController),
                popBackStackWithG20ErrorCodeFromG21 = { codes ->
                    navHostController.popBackStackWithG20ErrorCodeFromG21(
                        codes,
                        NavigateToCartStartDestination(navHostController)
                    )
                },
                commonNavigator = commonNavigator,
                navigateToG71 = navHostController::navigateToG71GeneralMessageScreen,
                g89Navigator = g89Navigator,
            )
        )

        g24CartFixScreenForCart(
            modalBottomSheetState = modalBottomSheetState,
            g24Navigation = G24Navigation(
                navigateToG07HomeScreen = navHostController::navigateToHomeGraphWithClearBackStack,
                navigateToG84WebView = NavigateToG84WebViewRef(navHostController),
                commonNavigator = commonNavigator,
            ),
        )
        // Several callback names differ from their targets: navigateToChancePayment opens G15,
        // navigateGmo opens G26, and navigateBackG30Screen is a plain popBackStack.
        g25OrderConfirmScreenForCartTab(
            bottomAppBarState = bottomAppBarState,
            navigate = G25Navigation(
                navigateToG04AddressMapScreen = navHostController::navigateToG04AddressMapWithClearBackStack,
                navigateToG07Home = navHostController::navigateToHomeGraphWithClearBackStack,
                navigateToG18GoodsDetail = navHostController::navigateToG18GoodsDetailForCart,
                navigateToClose = navHostController::closeButtonNavigation,
                navigateToG23NanacoPointSettingNavigation = navHostController::navigateToG23NanacoPointSettingNavigation,
                navigateToG30OrderFixedNavigation = navHostController::navigateToG30OrderFixedForCart,
                navigateToG15OrderHistoryScreen = navHostController::navigateToG15OrderHistoryForCart,
                navigateToG26ChangePaymentMethodScreen = navHostController::navigateToG26ChangePaymentMethodScreenForCart,
                navigateToG71GeneralMessageScreen = { navHostController.navigateToG71GeneralMessageScreen(it) },
                navigateToCodePaymentRedirect = { a, b, c, d -> navHostController.navigateToCodePaymentRedirect(a, b.orEmpty(), c.orEmpty(), d) },
                commonNavigator = commonNavigator,
                navigateToG84WebViewScreen = navHostController::navigateToG84WebView,
                g89Navigator = g89Navigator,
                navigateToBack = PopBackStackRef(navHostController),
            ),
        )
        // bottomAppBarState is passed by position here and in G30, so it must stay the first
        // parameter of both screen builders.
        g26ChangePaymentScreenForCart(
            bottomAppBarState,
            g26navigation = G26ChangePaymentNavigate(
                navigateToG25Screen = navHostController::navigateToG25OrderConfirmScreenForCart,
                navigateToG84WebView = navHostController::navigateToG84WebView,
                navigateToG30Screen = navHostController::navigateToG30OrderFixedForCart,
                onClose = navHostController::navigateToG20CartScreen,
                navigateToG04AddressMapScreen = navHostController::navigateToG04AddressMapWithClearBackStack,
                commonNavigator = commonNavigator,
                navigateToG71GeneralMessageScreen = navHostController::navigateToG71GeneralMessageScreen,
                navigateToCodePaymentRedirect = navHostController::navigateToCodePaymentRedirect,
                g89Navigator = g89Navigator,
            ),
        )
        // navigateToG25OrderConfirmScreenForCart is bound to closeButtonNavigation, the same as
        // G15's top-level action and G33's navigateToG25, so all three leave by one shared path.
        g30OrderFixedScreenForCart(
            bottomAppBarState,
            g30Navigation = G30Navigation(
                navigateToG07HomeScreen = navHostController::navigateToHomeGraphWithClearBackStack,
                navigateToClose = navHostController::closeButtonNavigation,
                commonNavigator = commonNavigator,
            ),
        )
        // G33 gets the controller itself as well as the callbacks, so it can navigate in ways
        // these callbacks do not cover.
        g33AboutPurchaseCigaretteScreenForCart(
            bottomAppBarState = bottomAppBarState,
            navigation = G33Navigation(
                navHostController = navHostController,
                navigateToG05ProostAddressMap = navHostController::navigateToG05ProostAddressMap,
                navigateToG07HomeScreen = navHostController::navigateToHomeGraphWithClearBackStack,
                navigateToG33 = { screenParam ->
                    navHostController.navigateToG33AboutPurchaseCigaretteForCart(screenParam) {
                        // Reopening G33 with a new screenParam while G33 is on top reuses that
                        // entry instead of pushing a duplicate.
                        launchSingleTop = true
                    }
                },
                navigateTo84WebViewScreen = navHostController::navigateToG84WebView,
                navigateToClose = navHostController::closeButtonNavigation,
                backToG20Screen = navHostController::navigateToCartGraph,
                commonNavigator = commonNavigator
            ),
        )
    }
}
