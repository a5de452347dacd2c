package jp.co.sellalix.netcvs.customer.app.navigation

import androidx.compose.material.ExperimentalMaterialApi
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.navigation
import jp.co.sellalix.netcvs.customer.app.ModalDestination
import jp.co.sellalix.netcvs.customer.app.SevenNowAppState
import jp.co.sellalix.netcvs.customer.feature.cigarette.G33Navigation
import jp.co.sellalix.netcvs.customer.feature.cigarette.navigation.navigateToG33AboutPurchaseCigaretteForHome
import jp.co.sellalix.netcvs.customer.feature.cigarette.navigation.g33AboutPurchaseCigaretteScreenForHome
import jp.co.sellalix.netcvs.customer.feature.error.navigation.CommonNavigator
import jp.co.sellalix.netcvs.customer.feature.error.navigation.navigateToG71GeneralMessageScreen
import jp.co.sellalix.netcvs.customer.feature.home.navigation.G07HomeNavigation
import jp.co.sellalix.netcvs.customer.feature.home.navigation.g07HomeScreen
import jp.co.sellalix.netcvs.customer.feature.home.navigation.navigateToG08StoreSelectionForHome
import jp.co.sellalix.netcvs.customer.feature.home.navigation.g08StoreSelectionScreenForHomeTab
import jp.co.sellalix.netcvs.customer.feature.home.navigation.navigateToG09CouponBoxScreenForHome
import jp.co.sellalix.netcvs.customer.feature.home.navigation.g09CouponBoxScreenForHome
import jp.co.sellalix.netcvs.customer.feature.home.navigation.G09Navigation
import jp.co.sellalix.netcvs.customer.feature.home.navigation.navigateToG10InformationScreenForHome
import jp.co.sellalix.netcvs.customer.feature.home.navigation.g10InformationScreenForHome
import jp.co.sellalix.netcvs.customer.feature.home.navigation.G10Navigation
import jp.co.sellalix.netcvs.customer.feature.home.navigation.navigateToG11GeneralFeature
import jp.co.sellalix.netcvs.customer.feature.home.navigation.g11GeneralFeatureScreen
import jp.co.sellalix.netcvs.customer.feature.home.navigation.g12GoodsListSearchKeywordScreenForHomeTab
import jp.co.sellalix.netcvs.customer.feature.home.navigation.G12NavigateAction
import jp.co.sellalix.netcvs.customer.feature.home.navigation.navigateToG13SearchCategoryFromHome
import jp.co.sellalix.netcvs.customer.feature.home.navigation.g13GoodsListSearchCategoryScreenForHomeTab
import jp.co.sellalix.netcvs.customer.feature.home.navigation.G13NavigateAction
import jp.co.sellalix.netcvs.customer.feature.home.navigation.navigateToG14SearchScreenForHomeTab
import jp.co.sellalix.netcvs.customer.feature.home.navigation.g14SearchScreenForHomeTab
import jp.co.sellalix.netcvs.customer.feature.home.navigation.navigateToG16FavoritesScreenForHome
import jp.co.sellalix.netcvs.customer.feature.home.navigation.g16FavoritesScreenForHome
import jp.co.sellalix.netcvs.customer.feature.home.navigation.G16NavigateAction
import jp.co.sellalix.netcvs.customer.feature.home.navigation.navigateToG18GoodsDetailForHome
import jp.co.sellalix.netcvs.customer.feature.home.navigation.popBackFromG18
import jp.co.sellalix.netcvs.customer.feature.home.navigation.g18GoodsDetailScreenForHome
import jp.co.sellalix.netcvs.customer.feature.home.navigation.G18Navigation
import jp.co.sellalix.netcvs.customer.feature.home.navigation.navigateToG28SeeMoreDetail
import jp.co.sellalix.netcvs.customer.feature.home.navigation.g28SeeMoreDetailScreen
import jp.co.sellalix.netcvs.customer.feature.init.navigation.navigateToG03ListForHome
import jp.co.sellalix.netcvs.customer.feature.init.navigation.navigateToG03ListForCart
import jp.co.sellalix.netcvs.customer.feature.init.navigation.g03ListScreenForHomeTab
import jp.co.sellalix.netcvs.customer.feature.init.navigation.navigateToG04AddressMapForHome
import jp.co.sellalix.netcvs.customer.feature.init.navigation.navigateToG04AddressMapForInit
import jp.co.sellalix.netcvs.customer.feature.init.navigation.navigateToG04AddressMapWithClearBackStack
import jp.co.sellalix.netcvs.customer.feature.init.navigation.g04AddressMapScreenForHome
import jp.co.sellalix.netcvs.customer.feature.init.navigation.navigateToG05ProostAddressMap
import jp.co.sellalix.netcvs.customer.feature.init.navigation.navigateToG06AddressInput
import jp.co.sellalix.netcvs.customer.feature.init.navigation.navigateToG41CorrectAddressMap
import jp.co.sellalix.netcvs.customer.feature.order.G26ChangePaymentNavigate
import jp.co.sellalix.netcvs.customer.feature.order.navigation.navigateToCodePaymentRedirect
import jp.co.sellalix.netcvs.customer.feature.order.navigation.G15Navigation
import jp.co.sellalix.netcvs.customer.feature.order.navigation.navigateToG15OrderHistoryForHome
import jp.co.sellalix.netcvs.customer.feature.order.navigation.g15OrderHistoryScreenForHome
import jp.co.sellalix.netcvs.customer.feature.order.navigation.popBackStackWithG20ErrorCodeFromG21
import jp.co.sellalix.netcvs.customer.feature.order.navigation.G21Navigator
import jp.co.sellalix.netcvs.customer.feature.order.navigation.navigateToG21PurchaseConfirmScreenForHome
import jp.co.sellalix.netcvs.customer.feature.order.navigation.g21PurchaseConfirmScreenForHome
import jp.co.sellalix.netcvs.customer.feature.order.navigation.navigateToG22CampaignCodeInputNavigation
import jp.co.sellalix.netcvs.customer.feature.order.navigation.navigateToG23NanacoPointSettingNavigation
import jp.co.sellalix.netcvs.customer.feature.order.navigation.g24CartFixScreenForHome
import jp.co.sellalix.netcvs.customer.feature.order.navigation.G24Navigation
import jp.co.sellalix.netcvs.customer.feature.order.navigation.G25Navigation
import jp.co.sellalix.netcvs.customer.feature.order.navigation.navigateToG25OrderConfirmScreenForHome
import jp.co.sellalix.netcvs.customer.feature.order.navigation.g25OrderConfirmScreenForHomeTab
import jp.co.sellalix.netcvs.customer.feature.order.navigation.navigateToG26ChangePaymentMethodScreenForHome
import jp.co.sellalix.netcvs.customer.feature.order.navigation.g26ChangePaymentScreenForHome
import jp.co.sellalix.netcvs.customer.feature.order.navigation.G30Navigation
import jp.co.sellalix.netcvs.customer.feature.order.navigation.navigateToG30OrderFixedForHome
import jp.co.sellalix.netcvs.customer.feature.order.navigation.g30OrderFixedScreenForHome
import jp.co.sellalix.netcvs.customer.feature.toolbar.navigation.navigateToKeywordInput
import jp.co.sellalix.netcvs.customer.feature.toolbar.navigation.navigateToStartDestination
import jp.co.sellalix.netcvs.customer.feature.toolbar.navigation.navigateToTopLevelDestination

/**
 * This builds the home tab's nested navigation graph. Every destination reachable from the home
 * tab is registered here, wired to the shared NavHostController, app state and navigators.
 * Cart-confirm and sort-order dialogs are not destinations of this graph; they are raised through
 * showModal.
 */
@OptIn(ExperimentalMaterialApi::class)
fun NavGraphBuilder.homeGraph(
    navHostController: NavHostController,
    appState: SevenNowAppState,
    showModal: (ModalDestination) -> Unit,
    g89Navigator: G89Navigator
) {
    // These are read once and the same state objects are passed to every destination below.
    // Screens therefore share one sheet state and one app bar state, and values written into them,
    // such as the G13 close-button flag, are seen across screens.
    val modalBottomSheetState = appState.modalBottomSheetState
    val bottomAppBarState = appState.bottomAppBarState
    // The commonNavigator comes from g89Navigator, so both navigators given to each screen share
    // one source.
    val commonNavigator: CommonNavigator = g89Navigator.commonNavigator
    // Navigating to Home.route lands on G07HomeNavigation as the start destination of this nested
    // graph.
    navigation(startDestination = G07HomeNavigation.value, route = Home.route.value) {
        // The purchase-confirm screen is opened from the list with both leading arguments null and
        // isFromG03 = true, which is its only origin marker here.
        g03ListScreenForHomeTab(
            navigateToG04AddressMapScreen = navHostController::navigateToG04AddressMapForHome,
            navigateToG21PurchaseConfirmScreen = {
                navHostController.navigateToG21PurchaseConfirmScreenForHome(null, null)
            },
            navigateToG07HomeScreen = navHostController::navigateToHomeGraphWithClearBackStack,
            navigateToBack = navHostController::popBackStack,
            commonNavigator = commonNavigator,
            bottomAppBarState = bottomAppBarState,
            navigateToG84WebViewScreen = { navHostController.navigateToG84WebView(it) }
        )
        // Here the back stack is cleared before the home graph is pushed, so the address flow is
        // not left under home. The other "go home" actions in this graph use
        // navigateToHomeGraphWithClearBackStack instead. Only this screen passes isFromG04 = true
        // to the web view.
        g04AddressMapScreenForHome(
            bottomAppBarState = bottomAppBarState,
            navigateToG06AddressInputScreen = navHostController::navigateToG06AddressInput,
            navigateToG03Screen = navHostController::navigateToG03ListForHome,
            navigateToG84WebViewScreen = { navHostController.navigateToG84WebView(it) },
            navigateToG07HomeScreen = {
                navHostController.clearAllBackStack()
                navHostController.navigateToTopLevelDestination(HomeGraph)
            },
            navigateToG04 = navHostController::navigateToG04AddressMapForInit,
            navigateToBack = navHostController::popBackStack,
            commonNavigator = commonNavigator
        )
        // The G13 close-button flag lives in the shared bottomAppBarState. It is written before
        // navigating, so it already holds the requested value when G13 first composes. The same
        // shouldShowCloseButton value is also passed as the route argument.
        g07HomeScreen(
            modalBottomSheetState = modalBottomSheetState,
            bottomAppBarState = bottomAppBarState,
            showG19CartConfirmModal = {
                showModal(ModalDestination.G19CartConfirmDestination(it, false))
            },
            navigateToKeywordInput = {
                navHostController.navigateToKeywordInput(sortType = null, fromHomeTab = true)
            },
            navigateToG03DeliveryAddressesScreen = navHostController::navigateToG03ListForHome,
            navigateToG04 = navHostController::navigateToG04AddressMapForInit,
            navigateToG08StoreSelectionScreen = navHostController::navigateToG08StoreSelectionForHome,
            navigateToG09CouponScreen = navHostController::navigateToG09CouponBoxScreenForHome,
            navigateToG10NotificationsScreen = navHostController::navigateToG10InformationScreenForHome,
            navigateToG11GeneralFeatureScreen = navHostController::navigateToG11GeneralFeature,
            navigateToG13CategorySearchScreen = { categoryCode, shouldShowCloseButton ->
                bottomAppBarState.composeState.shouldShowCloseButtonG13Flag.value = shouldShowCloseButton
                navHostController.navigateToG13SearchCategoryFromHome(categoryCode, null, true, shouldShowCloseButton)
            },
            navigateToG14SearchScreen = navHostController::navigateToG14SearchScreenForHomeTab,
            navigateToG15OrderHistoryScreen = navHostController::navigateToG15OrderHistoryForHome,
            navigateToG16FavoritesScreen = navHostController::navigateToG16FavoritesScreenForHome,
            navigateToG18GoodsDetailScreen = navHostController::navigateToG18GoodsDetailForHome,
            navigateToG28SeeMoreDetailScreen = navHostController::navigateToG28SeeMoreDetail,
            navigateToG33AboutPurchaseCigaretteScreen = navHostController::navigateToG33AboutPurchaseCigaretteForHome,
            navigateToG84WebViewScreen = { navHostController.navigateToG84WebView(it) },
            showBottomAppBar = appState::showFooter,
            hideBottomAppBar = appState::hideFooter,
            stopCouponAreaAnimation = appState::stopCouponAreaAnimation,
            g89Navigator = g89Navigator,
            commonNavigator = commonNavigator
        )
        // Back pops one entry, while the home action resets the whole stack to the home graph.
        g08StoreSelectionScreenForHomeTab(
            bottomAppBarState = bottomAppBarState,
            navigateToBack = navHostController::popBackStack,
            navigateToG07HomeScreen = { navHostController.navigateToHomeGraphWithClearBackStack() },
            navigateToG03ListScreen = navHostController::navigateToG03ListForHome,
            commonNavigator = commonNavigator
        )
        // Closing the coupon box goes through the shared closeButtonNavigation, like the close
        // actions of the other screens here.
        g09CouponBoxScreenForHome(
            bottomAppBarState = bottomAppBarState,
            g09Navigation = G09Navigation(
                navigateToClose = navHostController::closeButtonNavigation,
                g89Navigator = g89Navigator,
                commonNavigator = commonNavigator
            )
        )
        g10InformationScreenForHome(
            bottomAppBarState = bottomAppBarState,
            g10Navigation = G10Navigation(
                navigateToG09 = navHostController::navigateToG09CouponBoxScreenForHome,
                navigateToG11 = navHostController::navigateToG11GeneralFeature,
                navigateToG84WebViewScreen = { navHostController.navigateToG84WebView(it) },
                g89Navigator = g89Navigator,
                navigateToClose = navHostController::closeButtonNavigation
            )
        )
        // G11 offers the same entry points as the home screen, and its search also opens keyword
        // input with fromHomeTab = true.
        g11GeneralFeatureScreen(
            modalBottomSheetState = modalBottomSheetState,
            bottomAppBarState = bottomAppBarState,
            navigateToKeywordInput = { navHostController.navigateToKeywordInput(sortType = null, fromHomeTab = true) },
            navigateToG03DeliveryAddressesScreen = navHostController::navigateToG03ListForHome,
            navigateToG04 = navHostController::navigateToG04AddressMapForInit,
            navigateToG08StoreSelectionScreen = navHostController::navigateToG08StoreSelectionForHome,
            navigateToG09CouponScreen = navHostController::navigateToG09CouponBoxScreenForHome,
            navigateToG10NotificationsScreen = navHostController::navigateToG10InformationScreenForHome,
            navigateToG18GoodsDetail = navHostController::navigateToG18GoodsDetailForHome,
            showG19CartConfirmModal = {
                showModal(ModalDestination.G19CartConfirmDestination(it, false))
            },
            navigateToG33Screen = navHostController::navigateToG33AboutPurchaseCigaretteForHome,
            onClickClose = navHostController::closeButtonNavigation,
            g89Navigator = g89Navigator,
            commonNavigator = commonNavigator,
            showBottomAppBar = appState::showFooter,
            hideBottomAppBar = appState::hideFooter
        )
        // The sort-order modal receives the screen's own onSelectedSortType callback, so the
        // chosen order is delivered back to the screen that opened it. Keyword input is reopened
        // with the current sortType, so the order carries over.
        g12GoodsListSearchKeywordScreenForHomeTab(
            modalBottomSheetState = modalBottomSheetState,
            bottomAppBarState = bottomAppBarState,
            g12NavigateAction = G12NavigateAction(
                navigateToG03DeliveryAddressesScreen = navHostController::navigateToG03ListForHome,
                navigateToG08StoreSelectionScreen = navHostController::navigateToG08StoreSelectionForHome,
                navigateToG09CouponScreen = navHostController::navigateToG09CouponBoxScreenForHome,
                navigateToG10NotificationsScreen = navHostController::navigateToG10InformationScreenForHome,
                navigateToG18GoodsDetailScreen = navHostController::navigateToG18GoodsDetailForHome,
                navigateToG33AboutPurchaseCigaretteScreen = navHostController::navigateToG33AboutPurchaseCigaretteForHome,
                navigateToClose = navHostController::closeButtonNavigation,
                navigateToG04 = navHostController::navigateToG04AddressMapForInit,
                navigateToKeywordInput = { sortType ->
                    navHostController.navigateToKeywordInput(
                        sortType = sortType,
                        fromHomeTab = true
                    )
                },
                showG17SortChangeModal = { sortType, onSelectedSortType ->
                    showModal(
                        ModalDestination.G17SortOrderChangeDestination(
                            sortType = sortType,
                            onSelectedSortType = onSelectedSortType
                        )
                    )
                },
                showG19CartConfirmModal = { showModal(ModalDestination.G19CartConfirmDestination(it, false)) },
                g89Navigator = g89Navigator,
                commonNavigator = commonNavigator
            ),
            showBottomAppBar = appState::showFooter,
            hideBottomAppBar = appState::hideFooter
        )

        // Same wiring as G12, except that G13 also takes a back action (popBackStack) alongside
        // the close action. It also receives g89Navigator and the address-map route outside
        // G13NavigateAction.
        g13GoodsListSearchCategoryScreenForHomeTab(
            modalBottomSheetState = modalBottomSheetState,
            bottomAppBarState = bottomAppBarState,
            g13NavigateAction = G13NavigateAction(
                navigateToG03DeliveryAddressesScreen = navHostController::navigateToG03ListForHome,
                navigateToG08StoreSelectionScreen = navHostController::navigateToG08StoreSelectionForHome,
                navigateToG09CouponScreen = navHostController::navigateToG09CouponBoxScreenForHome,
                navigateToG10NotificationsScreen = navHostController::navigateToG10InformationScreenForHome,
                navigateToG18GoodsDetailScreen = navHostController::navigateToG18GoodsDetailForHome,
                navigateToG33AboutPurchaseCigaretteScreen = navHostController::navigateToG33AboutPurchaseCigaretteForHome,
                showG19CartConfirmModal = { showModal(ModalDestination.G19CartConfirmDestination(it, false)) },
                navigateToKeywordInput = { sortType ->
                    navHostController.navigateToKeywordInput(sortType = sortType, fromHomeTab = true)
                },
                showG17SortChangeModal = { sortType, onSelectedSortType ->
                    showModal(
                        ModalDestination.G17SortOrderChangeDestination(
                            sortType = sortType,
                            onSelectedSortType = onSelectedSortType
                        )
                    )
                },
                navigateToClose = navHostController::closeButtonNavigation,
                popBackStack = PopBackStackRef(navHostController),
                commonNavigator = commonNavigator
            ),
            g89Navigator = g89Navigator,
            navigateToG04 = navHostController::navigateToG04AddressMapForInit,
            showBottomAppBar = appState::showFooter,
            hideBottomAppBar = appState::hideFooter
        )
        // Opening G13 from search always shows the close button. The shared flag is set to true
        // before navigating, and the last argument is also true, so keep the two in step. The
        // third argument is false here, while the home-screen path passes true. G14's own generic
        // search passes fromHomeTab = false, unlike every other keyword-input call in this graph.
        g14SearchScreenForHomeTab(
            bottomAppBarState = bottomAppBarState,
            navigateToG13GoodsSearchCategoryScreen = { categoryCode, sortType ->
                bottomAppBarState.composeState.shouldShowCloseButtonG13Flag.value = true
                navHostController.navigateToG13SearchCategoryFromHome(categoryCode, sortType, false, true)
            },
            navigateToG09CouponScreen = navHostController::navigateToG09CouponBoxScreenForHome,
            navigateToG10NotificationsScreen = navHostController::navigateToG10InformationScreenForHome,
            navigateToKeywordInput = {
                navHostController.navigateToKeywordInput(sortType = null, fromHomeTab = false)
            },
            g89Navigator = g89Navigator,
            closeButtonNavigation = navHostController::closeButtonNavigation,
            commonNavigator = commonNavigator,
            showBottomAppBar = appState::showFooter,
            hideBottomAppBar = appState::hideFooter
        )
        // When there are no goods, the button exits through closeButtonNavigation rather than to a
        // specific route.
        g15OrderHistoryScreenForHome(
            bottomAppBarState = bottomAppBarState,
            g15Navigation = G15Navigation(
                navigateToG25OrderConfirm = navHostController::navigateToG25OrderConfirmScreenForHome,
                navigateToClose = navHostController::closeButtonNavigation,
                commonNavigator = commonNavigator
            )
        )
        // In G16 the navigateToG03List action is bound to closeButtonNavigation, not to a G03
        // route. G16 is the only screen here that opens the G27 order-state modal.
        g16FavoritesScreenForHome(
            modalBottomSheetState = modalBottomSheetState,
            bottomAppBarState = bottomAppBarState,
            g16NavigateAction = G16NavigateAction(
                navigateToG04 = navHostController::navigateToG04AddressMapForInit,
                navigateToG09CouponBox = navHostController::navigateToG09CouponBoxScreenForHome,
                navigateToG10Notification = navHostController::navigateToG10InformationScreenForHome,
                navigateToG18GoodsDetail = navHostController::navigateToG18GoodsDetailForHome,
                navigateToG33Screen = navHostController::navigateToG33AboutPurchaseCigaretteForHome,
                showG19CartConfirmModal = { if (it != null) showModal(ModalDestination.G19CartConfirmDestination(it, false)) },
                showG27OrderStatusModal = { showModal(ModalDestination.G27OrderStateDestination(it)) },
                g89Navigator = g89Navigator,
                navigateToTop = navHostController::closeButtonNavigation,
                commonNavigator = commonNavigator
            ),
            showBottomAppBar = appState::showFooter,
            hideBottomAppBar = appState::hideFooter
        )
        // G18 receives no bottomAppBarState, unlike most screens in this graph. Returning to
        // favorites goes through popBackFromG18 with the value G18 supplies, instead of pushing a
        // new G16 entry.
        g18GoodsDetailScreenForHome(
            modalBottomSheetState = modalBottomSheetState,
            g18Navigation = G18Navigation(
                navigateToG04 = { navHostController.navigateToG04AddressMapForInit(it) },
                navigateToG18GoodsDetail = { navHostController.navigateToG18GoodsDetailForHome(it) },
                showG19CartConfirmModal = { if (it != null) showModal(ModalDestination.G19CartConfirmDestination(it, false)) },
                navigateToG33Cigarette = { navHostController.navigateToG33AboutPurchaseCigaretteForHome() },
                navigateToClose = { navHostController.popBackFromG18(it) },
                g89Navigator = g89Navigator,
                commonNavigator = commonNavigator
            )
        )
        // G21 uses its own G21-specific routes for G24 and G33 (navigateToG24FromG21,
        // navigateToG33FromG21) rather than the "ForHome" variants the other screens use. The
        // payment redirect forwards its four values in the order they arrive. The G21, G25 and G26
        // redirects must keep the same argument order, because all three call the same
        // navigateToCodePaymentRedirect.
        g21PurchaseConfirmScreenForHome(
            navigate = G21Navigator(
                navigateToG41CorrectAddressMap = navHostController::navigateToG41CorrectAddressMap,
                navigateToG03DeliveryList = navHostController::navigateToG03ListForCart,
                navigateToG04AddressMapScreen = navHostController::navigateToG04AddressMapForInit,
                navigateToG07HomeScreenDisplay = navHostController::navigateToHomeGraphWithClearBackStack,
                navigateToG22CampaignCodeInput = navHostController::navigateToG22CampaignCodeInputNavigation,
                navigateToG23NanacoPointSetting = { point, screenId ->
                    navHostController.navigateToG23NanacoPointSettingNavigation(point, screenId = screenId)
                },
                navigateToG24CartFixScreen = { navHostController.navigateToG24FromG21(it) },
                navigateToG33AboutPurchaseCigarette = { navHostController.navigateToG33FromG21(it) },
                navigateToCodePayment = { receivingStoreCode, cmoCodeUrl, barCodePreAuthUrl, cardNumber ->
                    navHostController.navigateToCodePaymentRedirect(
                        receivingStoreCode,
                        cmoCodeUrl,
                        barCodePreAuthUrl,
                        cardNumber
                    )
                },
                navigateToG84WebView = { navHostController.navigateToG84WebView(it) },
                navigateToBack = PopBackStackRef(navHostController),
                popBackStackWithG20ErrorCodeFromG21 = { message ->
                    navHostController.popBackStackWithG20ErrorCodeFromG21(message) {
                        // This is a plain single pop, handed to the G20 error-code helper as its
                        // trailing action. It is the only place in this graph where that helper is
                        // called.
                        navHostController.navigateToStartDestination(CartGraph)
                    }
                },
                commonNavigator = commonNavigator,
                navigateToG71 = { navHostController.navigateToG71GeneralMessageScreen(it) },
                g89Navigator = g89Navigator
            )
        )
        // G24 has no close or back action of its own. Its only screen exit is a full reset to the
        // home graph.
        g24CartFixScreenForHome(
            modalBottomSheetState = modalBottomSheetState,
            g24Navigation = G24Navigation(
                navigateToG07HomeScreen = { navHostController.navigateToHomeGraphWithClearBackStack() },
                navigateToG84WebView = { navHostController.navigateToG84WebView(it) },
                commonNavigator = commonNavigator
            )
        )
        // Registering an address when there is no delivery clears the back stack and opens the
        // address map with the given uuid. Leaving the order flow this way cannot return to it.
        g25OrderConfirmScreenForHomeTab(
            bottomAppBarState = bottomAppBarState,
            navigate = G25Navigation(
                navigateToG04AddressMapScreen = { uuid -> navHostController.navigateToG04AddressMapWithClearBackStack(uuid) },
                navigateToG07Home = navHostController::navigateToHomeGraphWithClearBackStack,
                navigateToG15OrderHistoryScreen = navHostController::navigateToG15OrderHistoryForHome,
                navigateToG18GoodsDetail = navHostController::navigateToG18GoodsDetailForHome,
                navigateToG30OrderFixedNavigation = navHostController::navigateToG30OrderFixedForHome,
                navigateToG23NanacoPointSettingNavigation = navHostController::navigateToG23NanacoPointSettingNavigation,
                navigateToG26ChangePaymentMethodScreen = navHostController::navigateToG26ChangePaymentMethodScreenForHome,
                navigateToG71GeneralMessageScreen = navHostController::navigateToG71GeneralMessageScreen,
                navigateToG84WebViewScreen = navHostController::navigateToG84WebView,
                g89Navigator = g89Navigator,
                navigateToCodePaymentRedirect = { receivingStoreCode, cmoCodeUrl, barCodePreAuthUrl, cardNumber ->
                    navHostController.navigateToCodePaymentRedirect(
                        receivingStoreCode,
                        cmoCodeUrl.orEmpty(),
                        barCodePreAuthUrl.orEmpty(),
                        cardNumber
                    )
                },
                commonNavigator = commonNavigator,
                navigateToClose = navHostController::closeButtonNavigation,
                navigateToBack = PopBackStackRef(navHostController)
            )
        )
        // G26 returns to G25 by navigating to it rather than popping. The no-delivery path reuses
        // the same stack-clearing address-map route as G25.
        g26ChangePaymentScreenForHome(
            bottomAppBarState = bottomAppBarState,
            g26navigation = G26ChangePaymentNavigate(
                navigateToG25Screen = navHostController::navigateToG25OrderConfirmScreenForHome,
                navigateToCodePaymentRedirect = { receivingStoreCode, cmoCodeUrl, barCodePreAuthUrl, cardNumber ->
                    navHostController.navigateToCodePaymentRedirect(
                        receivingStoreCode,
                        cmoCodeUrl,
                        barCodePreAuthUrl,
                        cardNumber
                    )
                },
                navigateToG84WebView = { navHostController.navigateToG84WebView(it) },
                onClose = navHostController::closeButtonNavigation,
                navigateToG30Screen = navHostController::navigateToG30OrderFixedForHome,
                navigateToG04AddressMapScreen = navHostController::navigateToG04AddressMapWithClearBackStack,
                commonNavigator = commonNavigator,
                g89Navigator = g89Navigator,
                navigateToG71GeneralMessageScreen = navHostController::navigateToG71GeneralMessageScreen
            )
        )
        // G28 uses the same sort-order modal wiring as G12 and G13.
        g28SeeMoreDetailScreen(
            modalBottomSheetState = modalBottomSheetState,
            bottomAppBarState = bottomAppBarState,
            navigateToGoodsDetailScreen = navHostController::navigateToG18GoodsDetailForHome,
            navigateToClose = navHostController::closeButtonNavigation,
            showG17SortChangeModal = { sortType, onSelectedSortType ->
                showModal(
                    ModalDestination.G17SortOrderChangeDestination(
                        sortType = sortType,
                        onSelectedSortType = onSelectedSortType
                    )
                )
            },
            showG19CartConfirmModal = { showModal(ModalDestination.G19CartConfirmDestination(it, false)) },
            g89Navigator = g89Navigator,
            navigateToG04 = navHostController::navigateToG04AddressMapForInit,
            navigateToG33Screen = navHostController::navigateToG33AboutPurchaseCigaretteForHome,
            commonNavigator = commonNavigator,
            showBottomAppBar = appState::showFooter,
            hideBottomAppBar = appState::hideFooter
        )
        // After an order is fixed, one exit resets the stack to the home graph and the other uses
        // closeButtonNavigation. Neither one pops back into the order flow.
        g30OrderFixedScreenForHome(
            bottomAppBarState = bottomAppBarState,
            g30Navigation = G30Navigation(
                navigateToG07HomeScreen = { navHostController.navigateToHomeGraphWithClearBackStack() },
                navigateToClose = { navHostController.closeButtonNavigation() },
                commonNavigator = commonNavigator
            )
        )
        // The G33 "back" action navigates forward to G33 with the new screen parameter rather than
        // popping. The agent-auth exit resets to home, and the cart exit leaves this graph for the
        // cart graph.
        g33AboutPurchaseCigaretteScreenForHome(
            bottomAppBarState = bottomAppBarState,
            navigation = G33Navigation(
                navHostController = navHostController,
                navigateToG05ProostAddressMap = { navHostController.navigateToG05ProostAddressMap(it) },
                navigateToG07HomeScreen = { navHostController.navigateToHomeGraphWithClearBackStack() },
                navigateToG33 = { screenParam ->
                    navHostController.navigateToG33AboutPurchaseCigaretteForHome(screenParam) {
                        // launchSingleTop makes the Navigation library reuse a G33 entry that is
                        // already on top of the stack instead of pushing a duplicate. So repeated
                        // "back" requests from G33 do not grow the stack.
                        launchSingleTop = true
                    }
                },
                navigateTo84WebViewScreen = { navHostController.navigateToG84WebView(it) },
                navigateToClose = navHostController::closeButtonNavigation,
                backToG20Screen = { navHostController.navigateToCartGraph() },
                commonNavigator = commonNavigator
            )
        )
    }
}
