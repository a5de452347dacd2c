package jp.co.sellalix.netcvs.customer.app.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.navigation
import jp.co.sellalix.netcvs.customer.app.ModalDestination
import jp.co.sellalix.netcvs.customer.app.SevenNowAppState
import jp.co.sellalix.netcvs.customer.feature.cigarette.G33Navigation
import jp.co.sellalix.netcvs.customer.feature.cigarette.navigation.g33AboutPurchaseCigaretteScreenForSearch
import jp.co.sellalix.netcvs.customer.feature.cigarette.navigation.navigateToG33AboutPurchaseCigaretteForSearch
import jp.co.sellalix.netcvs.customer.feature.error.navigation.navigateToG71GeneralMessageScreen
import jp.co.sellalix.netcvs.customer.feature.home.navigation.G09Navigation
import jp.co.sellalix.netcvs.customer.feature.home.navigation.G10Navigation
import jp.co.sellalix.netcvs.customer.feature.home.navigation.G12NavigateAction
import jp.co.sellalix.netcvs.customer.feature.home.navigation.G13NavigateAction
import jp.co.sellalix.netcvs.customer.feature.home.navigation.G18Navigation
import jp.co.sellalix.netcvs.customer.feature.home.navigation.g08StoreSelectionScreenForSearchTab
import jp.co.sellalix.netcvs.customer.feature.home.navigation.g09CouponBoxScreenForSearch
import jp.co.sellalix.netcvs.customer.feature.home.navigation.g10InformationScreenForSearch
import jp.co.sellalix.netcvs.customer.feature.home.navigation.g12GoodsListSearchKeywordScreenForSearchTab
import jp.co.sellalix.netcvs.customer.feature.home.navigation.g13GoodsListSearchCategoryScreen
import jp.co.sellalix.netcvs.customer.feature.home.navigation.G14SearchNavigationForSearch
import jp.co.sellalix.netcvs.customer.feature.home.navigation.g14SearchScreenForSearchTab
import jp.co.sellalix.netcvs.customer.feature.home.navigation.g18GoodsDetailScreenForSearch
import jp.co.sellalix.netcvs.customer.feature.home.navigation.navigateToG08StoreSelectionForSearch
import jp.co.sellalix.netcvs.customer.feature.home.navigation.navigateToG09CouponBoxScreenForHome
import jp.co.sellalix.netcvs.customer.feature.home.navigation.navigateToG09CouponBoxScreenForSearch
import jp.co.sellalix.netcvs.customer.feature.home.navigation.navigateToG10InformationScreenForSearch
import jp.co.sellalix.netcvs.customer.feature.home.navigation.navigateToG11GeneralFeature
import jp.co.sellalix.netcvs.customer.feature.home.navigation.navigateToG13SearchCategoryFromSearch
import jp.co.sellalix.netcvs.customer.feature.home.navigation.navigateToG18GoodsDetailForSearch
import jp.co.sellalix.netcvs.customer.feature.home.navigation.popBackFromG18
import jp.co.sellalix.netcvs.customer.feature.init.navigation.g03ListScreenForSearchTab
import jp.co.sellalix.netcvs.customer.feature.init.navigation.g04AddressMapScreenForSearch
import jp.co.sellalix.netcvs.customer.feature.init.navigation.navigateToG03ListForCart
import jp.co.sellalix.netcvs.customer.feature.init.navigation.navigateToG03ListForSearch
import jp.co.sellalix.netcvs.customer.feature.init.navigation.navigateToG04AddressMapForInit
import jp.co.sellalix.netcvs.customer.feature.init.navigation.navigateToG04AddressMapForSearch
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
import jp.co.sellalix.netcvs.customer.feature.order.navigation.g15OrderHistoryScreenForSearch
import jp.co.sellalix.netcvs.customer.feature.order.navigation.g21PurchaseConfirmScreenForSearch
import jp.co.sellalix.netcvs.customer.feature.order.navigation.g24CartFixScreenForSearch
import jp.co.sellalix.netcvs.customer.feature.order.navigation.g25OrderConfirmScreenForSearchTab
import jp.co.sellalix.netcvs.customer.feature.order.navigation.g26ChangePaymentScreenForSearch
import jp.co.sellalix.netcvs.customer.feature.order.navigation.g30OrderFixedScreenForSearch
import jp.co.sellalix.netcvs.customer.feature.order.navigation.navigateToCodePaymentRedirect
import jp.co.sellalix.netcvs.customer.feature.order.navigation.navigateToG15OrderHistoryForSearch
import jp.co.sellalix.netcvs.customer.feature.order.navigation.navigateToG21PurchaseConfirmScreenForSearch
import jp.co.sellalix.netcvs.customer.feature.order.navigation.navigateToG22CampaignCodeInputNavigation
import jp.co.sellalix.netcvs.customer.feature.order.navigation.navigateToG23NanacoPointSettingNavigation
import jp.co.sellalix.netcvs.customer.feature.order.navigation.navigateToG25OrderConfirmScreenForSearch
import jp.co.sellalix.netcvs.customer.feature.order.navigation.navigateToG26ChangePaymentMethodScreenForSearch
import jp.co.sellalix.netcvs.customer.feature.order.navigation.navigateToG30OrderFixedForSearch
import jp.co.sellalix.netcvs.customer.feature.order.navigation.popBackStackWithG20ErrorCodeFromG21
import jp.co.sellalix.netcvs.customer.feature.toolbar.navigation.navigateToKeywordInput
import jp.co.sellalix.netcvs.customer.feature.toolbar.navigation.navigateToTopLevelDestination

// Builds the search tab's navigation graph and passes navigation callbacks to each of its screens.
fun NavGraphBuilder.searchGraph(
    navHostController: NavHostController,
    appState: SevenNowAppState,
    showModal: (ModalDestination) -> Unit,
    g89Navigator: G89Navigator,
) {
    // These three values are read once while the graph is built. The same instances are then
    // passed to every screen below, so state written by one screen, such as the G13 close-button
    // flag, is visible to the others.
    val modalBottomSheetState = appState.modalBottomSheetState
    val bottomAppBarState = appState.bottomAppBarState
    val commonNavigator = g89Navigator.commonNavigator
    // Every destination registered inside this block belongs to the nested graph named by
    // Search.route.value. Entering that route without naming a destination opens
    // G14SearchNavigationForSearch.
    navigation(
        route = Search.route.value,
        startDestination = G14SearchNavigationForSearch,
    ) {
        // Every builder below takes its arguments by position, so their order must match that
        // builder's parameter list. Many are function references of the same shape, and swapping
        // two of them would still compile while sending a button to the wrong screen. G21 is
        // opened here with both leading arguments null and isFromSearch = true.
        g03ListScreenForSearchTab(
            navHostController::navigateToG04AddressMapForSearch,
            { navHostController.navigateToG21PurchaseConfirmScreenForSearch(null, null) },
            navHostController::navigateToHomeGraphWithClearBackStack,
            navHostController::popBackStack,
            commonNavigator,
            bottomAppBarState,
            navHostController::navigateToG84WebView,
        )
        // G04 opens web pages with isExternal = true, unlike the plain navigateToG84WebView
        // references used elsewhere. Its route to home is built inline from two calls rather than
        // from navigateToHomeGraphWithClearBackStack.
        g04AddressMapScreenForSearch(
            bottomAppBarState,
            navHostController::navigateToG06AddressInput,
            navHostController::navigateToG03ListForSearch,
            { navHostController.navigateToG84WebView(it) },
            {
                // The whole back stack is cleared before the top-level home graph is opened, so
                // home ends up with nothing beneath it. Swapping the two calls would run the clear
                // after home is already on the stack.
                navHostController.clearAllBackStack()
                navHostController.navigateToTopLevelDestination(HomeGraph)
            },
            navHostController::navigateToG04AddressMapForInit,
            navHostController::popBackStack,
            commonNavigator,
        )
        g08StoreSelectionScreenForSearchTab(
            bottomAppBarState,
            navHostController::popBackStack,
            navHostController::navigateToHomeGraphWithClearBackStack,
            navHostController::navigateToG03ListForSearch,
            commonNavigator,
        )
        g09CouponBoxScreenForSearch(
            bottomAppBarState,
            G09Navigation(navHostController::closeButtonNavigation, g89Navigator, commonNavigator),
        )
        g10InformationScreenForSearch(
            bottomAppBarState,
            G10Navigation(
                navHostController::navigateToG09CouponBoxScreenForHome,
                navHostController::navigateToG11GeneralFeature,
                navHostController::navigateToG84WebView,
                g89Navigator,
                navHostController::closeButtonNavigation,
            ),
        )
        g14SearchScreenForSearchTab(
            bottomAppBarState,
            { categoryType, sortType ->
                bottomAppBarState.composeState.shouldShowCloseButtonG13Flag.value = true
                navHostController.navigateToG13SearchCategoryFromSearch(categoryType, sortType)
            },
            navHostController::navigateToG09CouponBoxScreenForSearch,
            navHostController::navigateToG10InformationScreenForSearch,
            { navHostController.navigateToKeywordInput(null, false) },
            g89Navigator,
            commonNavigator,
            appState::showFooter,
            appState::hideFooter,
        )
        // In this graph, G19CartConfirmDestination always receives false as its second argument,
        // whether G12, G13 or G18 shows it. G17 sort-order changes are also shown as modals, and
        // the chosen value comes back through onSelectedSortType.
        g12GoodsListSearchKeywordScreenForSearchTab(
            modalBottomSheetState,
            bottomAppBarState,
            G12NavigateAction(
                navHostController::navigateToG03ListForSearch,
                navHostController::navigateToG04AddressMapForInit,
                navHostController::navigateToG08StoreSelectionForSearch,
                navHostController::navigateToG09CouponBoxScreenForSearch,
                navHostController::navigateToG10InformationScreenForSearch,
                navHostController::navigateToG18GoodsDetailForSearch,
                navHostController::navigateToG33AboutPurchaseCigaretteForSearch,
                navHostController::closeButtonNavigation,
                { sortType -> navHostController.navigateToKeywordInput(sortType, false) },
                { sortType, onSelectedSortType ->
                    showModal(ModalDestination.G17SortOrderChangeDestination(sortType, onSelectedSortType))
                },
                { g19ScreenParam -> showModal(ModalDestination.G19CartConfirmDestination(g19ScreenParam, false)) },
                g89Navigator,
                commonNavigator,
            ),
            appState::showFooter,
            appState::hideFooter,
        )
        // G13 gets popBackStack inside its action bundle as well as closeButtonNavigation, while
        // G12 only gets the close action. G13 also takes g89Navigator and the G04 route as
        // separate arguments outside the bundle.
        g13GoodsListSearchCategoryScreen(
            modalBottomSheetState,
            bottomAppBarState,
            G13NavigateAction(
                navHostController::navigateToG03ListForSearch,
                navHostController::navigateToG08StoreSelectionForSearch,
                navHostController::navigateToG09CouponBoxScreenForSearch,
                navHostController::navigateToG10InformationScreenForSearch,
                navHostController::navigateToG18GoodsDetailForSearch,
                navHostController::navigateToG33AboutPurchaseCigaretteForSearch,
                { g19ScreenParam -> showModal(ModalDestination.G19CartConfirmDestination(g19ScreenParam, false)) },
                { sortType -> navHostController.navigateToKeywordInput(sortType, false) },
                { sortType, onSelectedSortType ->
                    showModal(ModalDestination.G17SortOrderChangeDestination(sortType, onSelectedSortType))
                },
                navHostController::closeButtonNavigation,
                navHostController::popBackStack,
                commonNavigator,
            ),
            g89Navigator,
            navHostController::navigateToG04AddressMapForInit,
            appState::showFooter,
            appState::hideFooter,
        )
        g15OrderHistoryScreenForSearch(
            bottomAppBarState,
            G15Navigation(
                navHostController::navigateToG25OrderConfirmScreenForSearch,
                navHostController::closeButtonNavigation,
                commonNavigator,
            ),
        )
        g18GoodsDetailScreenForSearch(
            modalBottomSheetState,
            G18Navigation(
                navHostController::navigateToG04AddressMapForInit,
                navHostController::navigateToG18GoodsDetailForSearch,
                { g19ScreenParam -> if (g19ScreenParam != null) showModal(ModalDestination.G19CartConfirmDestination(g19ScreenParam, false)) },
                navHostController::navigateToG33AboutPurchaseCigaretteForSearch,
                navHostController::popBackFromG18,
                g89Navigator,
                commonNavigator,
            ),
        )
        // G21 has three ways out besides moving forward: plain popBackStack, home with a cleared
        // back stack, and the error-message path, which pops with an error code.
        g21PurchaseConfirmScreenForSearch(
            G21Navigator(
                navHostController::navigateToG41CorrectAddressMap,
                navHostController::navigateToG03ListForCart,
                navHostController::navigateToG04AddressMapForInit,
                navHostController::navigateToHomeGraphWithClearBackStack,
                navHostController::navigateToG22CampaignCodeInputNavigation,
                { point, screenId ->
                    navHostController.navigateToG23NanacoPointSettingNavigation(point, screenId = screenId)
                },
                navHostController::navigateToG24FromG21,
                navHostController::navigateToG33FromG21,
                navHostController::navigateToCodePaymentRedirect,
                navHostController::navigateToG84WebView,
                navHostController::popBackStack,
                { message ->
                    navHostController.popBackStackWithG20ErrorCodeFromG21(message) {
                        // The cart-graph navigation is handed to
                        // popBackStackWithG20ErrorCodeFromG21 as a lambda. That helper, not this
                        // graph, decides whether it runs after popping back with the error
                        // message.
                        navHostController.navigateToCartGraph()
                    }
                },
                commonNavigator,
                navHostController::navigateToG71GeneralMessageScreen,
                g89Navigator,
            ),
        )
        g24CartFixScreenForSearch(
            modalBottomSheetState,
            G24Navigation(
                navHostController::navigateToHomeGraphWithClearBackStack,
                navHostController::navigateToG84WebView,
                commonNavigator,
            ),
        )
        // G25 opens G26 to change the payment method, and G26 comes back through
        // navigateToG25OrderConfirmScreenForSearch. Both screens can also move on to G30 or to the
        // code-payment redirect.
        g25OrderConfirmScreenForSearchTab(
            bottomAppBarState,
            G25Navigation(
                navHostController::navigateToG04AddressMapWithClearBackStack,
                navHostController::navigateToHomeGraphWithClearBackStack,
                navHostController::navigateToG15OrderHistoryForSearch,
                navHostController::navigateToG18GoodsDetailForSearch,
                navHostController::navigateToG23NanacoPointSettingNavigation,
                navHostController::navigateToG30OrderFixedForSearch,
                navHostController::navigateToG26ChangePaymentMethodScreenForSearch,
                navHostController::navigateToG71GeneralMessageScreen,
                navHostController::navigateToG84WebView,
                g89Navigator,
                { a, b, c, d -> navHostController.navigateToCodePaymentRedirect(a, b.orEmpty(), c.orEmpty(), d) },
                commonNavigator,
                navHostController::closeButtonNavigation,
                navHostController::popBackStack,
            ),
        )
        g26ChangePaymentScreenForSearch(
            bottomAppBarState,
            G26ChangePaymentNavigate(
                navHostController::navigateToG25OrderConfirmScreenForSearch,
                navHostController::navigateToG30OrderFixedForSearch,
                navHostController::navigateToG84WebView,
                navHostController::closeButtonNavigation,
                navHostController::navigateToG04AddressMapWithClearBackStack,
                commonNavigator,
                navHostController::navigateToCodePaymentRedirect,
                navHostController::navigateToG71GeneralMessageScreen,
                g89Navigator,
            ),
        )
        g30OrderFixedScreenForSearch(
            bottomAppBarState,
            G30Navigation(
                navHostController::navigateToHomeGraphWithClearBackStack,
                navHostController::closeButtonNavigation,
                commonNavigator,
            ),
        )
        // G33Navigation is the only bundle here that receives navHostController itself, not just
        // references to its functions. Any call it makes on the controller acts on the same back
        // stack as the rest of this graph.
        g33AboutPurchaseCigaretteScreenForSearch(
            bottomAppBarState,
            G33Navigation(
                navHostController,
                navHostController::navigateToG05ProostAddressMap,
                navHostController::navigateToHomeGraphWithClearBackStack,
                { screenParam ->
                    navHostController.navigateToG33AboutPurchaseCigaretteForSearch(screenParam) {
                        // launchSingleTop stops a second copy of G33 from being pushed when G33 is
                        // already the top entry. This lambda is the only G33 navigation in this
                        // graph that passes that option.
                        launchSingleTop = true
                    }
                },
                navHostController::navigateToG84WebView,
                navHostController::closeButtonNavigation,
                navHostController::navigateToCartGraph,
                commonNavigator,
            ),
        )
    }
}
