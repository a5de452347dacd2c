package jp.co.sellalix.netcvs.customer.app.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.navigation
import jp.co.sellalix.netcvs.customer.app.ModalDestination
import jp.co.sellalix.netcvs.customer.app.SevenNowAppState
import jp.co.sellalix.netcvs.customer.feature.cigarette.G33Navigation
import jp.co.sellalix.netcvs.customer.feature.cigarette.navigation.g33AboutPurchaseCigaretteScreenForMyPage
import jp.co.sellalix.netcvs.customer.feature.cigarette.navigation.navigateToG33AboutPurchaseCigaretteForMyPage
import jp.co.sellalix.netcvs.customer.feature.error.navigation.navigateToG71GeneralMessageScreen
import jp.co.sellalix.netcvs.customer.feature.home.navigation.G09Navigation
import jp.co.sellalix.netcvs.customer.feature.home.navigation.G10Navigation
import jp.co.sellalix.netcvs.customer.feature.home.navigation.G18Navigation
import jp.co.sellalix.netcvs.customer.feature.home.navigation.g09CouponBoxScreenForMyPage
import jp.co.sellalix.netcvs.customer.feature.home.navigation.g10InformationScreenForMyPage
import jp.co.sellalix.netcvs.customer.feature.home.navigation.g18GoodsDetailScreenForMyPage
import jp.co.sellalix.netcvs.customer.feature.home.navigation.navigateToG09CouponBoxScreenForHome
import jp.co.sellalix.netcvs.customer.feature.home.navigation.navigateToG09CouponBoxScreenForMyPage
import jp.co.sellalix.netcvs.customer.feature.home.navigation.navigateToG10InformationScreenForMyPage
import jp.co.sellalix.netcvs.customer.feature.home.navigation.navigateToG11GeneralFeature
import jp.co.sellalix.netcvs.customer.feature.home.navigation.navigateToG18GoodsDetailForMyPage
import jp.co.sellalix.netcvs.customer.feature.home.navigation.popBackFromG18
import jp.co.sellalix.netcvs.customer.feature.init.navigation.g03ListScreenForMyPage
import jp.co.sellalix.netcvs.customer.feature.init.navigation.g04AddressMapScreenForMyPage
import jp.co.sellalix.netcvs.customer.feature.init.navigation.navigateToG03ListForCart
import jp.co.sellalix.netcvs.customer.feature.init.navigation.navigateToG03ListForMyPage
import jp.co.sellalix.netcvs.customer.feature.init.navigation.navigateToG04AddressMapForInit
import jp.co.sellalix.netcvs.customer.feature.init.navigation.navigateToG04AddressMapForMyPage
import jp.co.sellalix.netcvs.customer.feature.init.navigation.navigateToG04AddressMapWithClearBackStack
import jp.co.sellalix.netcvs.customer.feature.init.navigation.navigateToG05ProostAddressMap
import jp.co.sellalix.netcvs.customer.feature.init.navigation.navigateToG06AddressInput
import jp.co.sellalix.netcvs.customer.feature.init.navigation.navigateToG41CorrectAddressMap
import jp.co.sellalix.netcvs.customer.feature.mypage.navigation.G31MyPageNavigation
import jp.co.sellalix.netcvs.customer.feature.mypage.navigation.g31MyPageScreen
import jp.co.sellalix.netcvs.customer.feature.mypage.navigation.g32NotificationSettingsScreen
import jp.co.sellalix.netcvs.customer.feature.mypage.navigation.g34VersionInfoScreen
import jp.co.sellalix.netcvs.customer.feature.mypage.navigation.navigateToG32NotificationSettingsScreen
import jp.co.sellalix.netcvs.customer.feature.mypage.navigation.navigateToG34VersionInfo
import jp.co.sellalix.netcvs.customer.feature.order.G26ChangePaymentNavigate
import jp.co.sellalix.netcvs.customer.feature.order.navigation.G15Navigation
import jp.co.sellalix.netcvs.customer.feature.order.navigation.G21Navigator
import jp.co.sellalix.netcvs.customer.feature.order.navigation.G24Navigation
import jp.co.sellalix.netcvs.customer.feature.order.navigation.G25Navigation
import jp.co.sellalix.netcvs.customer.feature.order.navigation.G30Navigation
import jp.co.sellalix.netcvs.customer.feature.order.navigation.g15OrderHistoryScreenForMyPage
import jp.co.sellalix.netcvs.customer.feature.order.navigation.g21PurchaseConfirmScreenForMyPage
import jp.co.sellalix.netcvs.customer.feature.order.navigation.g24CartFixScreenForMyPage
import jp.co.sellalix.netcvs.customer.feature.order.navigation.g25OrderConfirmScreenForMyPageTab
import jp.co.sellalix.netcvs.customer.feature.order.navigation.g26ChangePaymentScreenForMyPage
import jp.co.sellalix.netcvs.customer.feature.order.navigation.g30OrderFixedScreenForMyPage
import jp.co.sellalix.netcvs.customer.feature.order.navigation.navigateToCodePaymentRedirect
import jp.co.sellalix.netcvs.customer.feature.order.navigation.navigateToG15OrderHistoryForMyPage
import jp.co.sellalix.netcvs.customer.feature.order.navigation.navigateToG21PurchaseConfirmScreenForMyPage
import jp.co.sellalix.netcvs.customer.feature.order.navigation.navigateToG22CampaignCodeInputNavigation
import jp.co.sellalix.netcvs.customer.feature.order.navigation.navigateToG23NanacoPointSettingNavigation
import jp.co.sellalix.netcvs.customer.feature.order.navigation.navigateToG25OrderConfirmScreenForMyPage
import jp.co.sellalix.netcvs.customer.feature.order.navigation.navigateToG26ChangePaymentMethodScreenForMyPage
import jp.co.sellalix.netcvs.customer.feature.order.navigation.navigateToG30OrderFixedForMyPage
import jp.co.sellalix.netcvs.customer.feature.order.navigation.popBackStackWithG20ErrorCodeFromG21
import jp.co.sellalix.netcvs.customer.feature.toolbar.navigation.navigateToTopLevelDestination

/**
 * Registers the MyPage tab's screens in one nested graph and wires each screen's navigation
 * callbacks to navHostController. Modal sheets are wired to showModal, and shared actions go to
 * g89Navigator and its commonNavigator.
 */
fun NavGraphBuilder.myPageGraph(
    navHostController: NavHostController,
    appState: SevenNowAppState,
    showModal: (ModalDestination) -> Unit,
    g89Navigator: G89Navigator,
) {
    // These are read from appState once, while the graph is built. Every destination below shares
    // the same sheet state, bottom bar state and commonNavigator instance.
    val modalBottomSheetState = appState.modalBottomSheetState
    val bottomAppBarState = appState.bottomAppBarState
    val commonNavigator = g89Navigator.commonNavigator

    // The nested graph is entered at MyPage.route and opens on G31MyPageNavigation. Every
    // destination below belongs to this graph, so the tab's back stack can hold them on top of
    // G31. Callers that reach these screens from other tabs use the non-ForMyPage variants
    // instead.
    navigation(route = MyPage.route.value, startDestination = G31MyPageNavigation.value) {

        // G03_リスト
        g03ListScreenForMyPage(
            navigateToG04AddressMapScreen = { navHostController.navigateToG04AddressMapForMyPage(it) },
            navigateToG21PurchaseConfirmScreen = {
                navHostController.navigateToG21PurchaseConfirmScreenForMyPage(null, null)
            },
            navigateToG07HomeScreen = { navHostController.navigateToHomeGraphWithClearBackStack() },
            navigateToBack = { navHostController.popBackStack() },
            commonNavigator = commonNavigator,
            bottomAppBarState = bottomAppBarState,
            navigateToG84WebViewScreen = NavigateToG84WebViewRef(navHostController)
        )

        // G04_住所確認（地図）
        g04AddressMapScreenForMyPage(
            bottomAppBarState = bottomAppBarState,
            navigateToG06AddressInputScreen = navHostController::navigateToG06AddressInput,
            navigateToG03Screen = navHostController::navigateToG03ListForMyPage,
            navigateToG84WebViewScreen = { uri -> navHostController.navigateToG84WebView(uri) },
            navigateToG07HomeScreen = {
                navHostController.clearAllBackStack()
                navHostController.navigateToTopLevelDestination(HomeGraph)
            },
            navigateToG04 = NavigateToG04AddressMapForInit(navHostController),
            navigateToBack = { navHostController.popBackStack() },
            commonNavigator = commonNavigator
        )

        g09CouponBoxScreenForMyPage(
            bottomAppBarState,
            G09Navigation(
                navigateToClose = { navHostController.closeButtonNavigation() },
                g89Navigator = g89Navigator,
                commonNavigator = commonNavigator
            )
        )

        g10InformationScreenForMyPage(
            bottomAppBarState,
            G10Navigation(
                navigateToG09 = navHostController::navigateToG09CouponBoxScreenForHome,
                navigateToG11 = navHostController::navigateToG11GeneralFeature,
                navigateToG84WebViewScreen = NavigateToG84WebViewRef(navHostController),
                g89Navigator = g89Navigator,
                navigateToClose = { navHostController.closeButtonNavigation() }
            )
        )

        // From G15, G25 is pushed on top, while the G25 back callback goes through
        // closeButtonNavigation.
        g15OrderHistoryScreenForMyPage(
            bottomAppBarState,
            G15Navigation(
                navigateToG25OrderConfirm = navHostController::navigateToG25OrderConfirmScreenForMyPage,
                navigateToClose = { navHostController.closeButtonNavigation() },
                commonNavigator = commonNavigator
            )
        )
        g18GoodsDetailScreenForMyPage(
            modalBottomSheetState = modalBottomSheetState,
            g18Navigation = G18Navigation(
                navigateToG04 = NavigateToG04AddressMapForInit(navHostController),
                navigateToG18GoodsDetail = navHostController::navigateToG18GoodsDetailForMyPage,
                showG19CartConfirmModal = { screenParam ->
                    if (screenParam != null) showModal(ModalDestination.G19CartConfirmDestination(screenParam, false))
                },
                navigateToG33Cigarette = { navHostController.navigateToG33AboutPurchaseCigaretteForMyPage() },
                navigateToClose = navHostController::popBackFromG18,
                g89Navigator = g89Navigator,
                commonNavigator = commonNavigator

            )
        )
        g21PurchaseConfirmScreenForMyPage(
            navigate = G21Navigator(
                navigateToG41CorrectAddressMap = navHostController::navigateToG41CorrectAddressMap,
                navigateToG03DeliveryList = navHostController::navigateToG03ListForCart,
                navigateToG04AddressMapScreen = NavigateToG04AddressMapForInit(navHostController),
                navigateToG07HomeScreenDisplay = { navHostController.navigateToHomeGraphWithClearBackStack() },
                navigateToG22CampaignCodeInput = navHostController::navigateToG22CampaignCodeInputNavigation,
                navigateToG23NanacoPointSetting = { point, screenId ->
                    navHostController.navigateToG23NanacoPointSettingNavigation(point, screenId = screenId)
                },
                navigateToG24CartFixScreen = navHostController::navigateToG24FromG21,
                navigateToG33AboutPurchaseCigarette = navHostController::navigateToG33FromG21,
                navigateToCodePayment = { orderNo, displayPassword, returnBackKey, returnTransactionID ->
                    navHostController.navigateToCodePaymentRedirect(
                        orderNo,
                        displayPassword,
                        returnBackKey,
                        returnTransactionID
                    )
                },
                navigateToG84WebView = { uri ->
                    navHostController.navigateToG84WebView(uri)
                },
                navigateToBack = { navHostController.popBackStack() },
                popBackStackWithG20ErrorCodeFromG21 = { popErrorCodes ->
                    navHostController.popBackStackWithG20ErrorCodeFromG21(
                        popErrorCodes, { navHostController.navigateToCartGraph() }
                    )
                },
                commonNavigator = commonNavigator,
                navigateToG71 = navHostController::navigateToG71GeneralMessageScreen,
                g89Navigator = g89Navigator,
            )
        )

        // G24 takes the modal bottom sheet state, as G18 does, while most other screens here take
        // the bottom app bar state.
        g24CartFixScreenForMyPage(
            modalBottomSheetState,
            g24Navigation = G24Navigation(
                navigateToG84WebView = NavigateToG84WebViewRef(navHostController),
                navigateToG07HomeScreen = { navHostController.navigateToHomeGraphWithClearBackStack() },
                commonNavigator = commonNavigator
            )
        )

        // G25 has two separate exits. onNavigateToBackScreen goes through closeButtonNavigation
        // and onPopBackStack through a plain popBackStack, so callers choose between them
        // explicitly.
        g25OrderConfirmScreenForMyPageTab(
            bottomAppBarState = bottomAppBarState,
            navigate = G25Navigation(
                navigateToG04AddressMapScreen = navHostController::navigateToG04AddressMapWithClearBackStack,
                navigateToG07Home = { navHostController.navigateToHomeGraphWithClearBackStack() },
                navigateToG15OrderHistoryScreen = navHostController::navigateToG15OrderHistoryForMyPage,
                navigateToG18GoodsDetail = navHostController::navigateToG18GoodsDetailForMyPage,
                navigateToG23NanacoPointSettingNavigation = navHostController::navigateToG23NanacoPointSettingNavigation,
                navigateToG30OrderFixedNavigation = navHostController::navigateToG30OrderFixedForMyPage,
                navigateToG26ChangePaymentMethodScreen = navHostController::navigateToG26ChangePaymentMethodScreenForMyPage,
                navigateToG71GeneralMessageScreen = navHostController::navigateToG71GeneralMessageScreen,
                navigateToG84WebViewScreen = navHostController::navigateToG84WebView,
                g89Navigator = g89Navigator,
                navigateToCodePaymentRedirect = { orderNo, displayPassword, returnBackKey, returnTransactionID ->
                    navHostController.navigateToCodePaymentRedirect(
                        orderNo,
                        displayPassword.orEmpty(),
                        returnBackKey.orEmpty(),
                        returnTransactionID
                    )
                },
                commonNavigator = commonNavigator,
                navigateToClose = { navHostController.closeButtonNavigation() },
                navigateToBack = { navHostController.popBackStack() }
            )
        )
        // G26 can go forward to G25 or G30, while navigateToG25BackScreen leaves through
        // closeButtonNavigation rather than pushing G25 again.
        g26ChangePaymentScreenForMyPage(
            bottomAppBarState = bottomAppBarState,
            g26navigation = G26ChangePaymentNavigate(
                navigateToG25Screen = navHostController::navigateToG25OrderConfirmScreenForMyPage,
                navigateToG30Screen = navHostController::navigateToG30OrderFixedForMyPage,
                navigateToG84WebView = NavigateToG84WebViewRef(navHostController),
                onClose = { navHostController.closeButtonNavigation() },
                navigateToG04AddressMapScreen = navHostController::navigateToG04AddressMapWithClearBackStack,
                commonNavigator = commonNavigator,
                navigateToCodePaymentRedirect = { orderNo, displayPassword, returnBackKey, returnTransactionID ->
                    navHostController.navigateToCodePaymentRedirect(
                        orderNo,
                        displayPassword,
                        returnBackKey,
                        returnTransactionID
                    )
                },
                navigateToG71GeneralMessageScreen = navHostController::navigateToG71GeneralMessageScreen,
                g89Navigator = g89Navigator
            )
        )
        // Home from G30 clears the back stack, so after an order is fixed back does not return
        // into the order flow.
        g30OrderFixedScreenForMyPage(
            bottomAppBarState,
            G30Navigation(
                navigateToG07HomeScreen = { navHostController.navigateToHomeGraphWithClearBackStack() },
                navigateToClose = { navHostController.closeButtonNavigation() },
                commonNavigator = commonNavigator
            )
        )
        // Mypage
        g31MyPageScreen(
            bottomAppBarState = bottomAppBarState,
            navigateToG03ListScreen = navHostController::navigateToG03ListForMyPage,
            navigateToG04AddressMapScreen = NavigateToG04AddressMapForInit(navHostController),
            navigateToG09CouponScreen = { navHostController.navigateToG09CouponBoxScreenForMyPage() },
            navigateToG10NotificationsScreen = { navHostController.navigateToG10InformationScreenForMyPage() },
            navigateToG15OrderHistoryScreen = { navHostController.navigateToG15OrderHistoryForMyPage() },
            navigateToG32NotificationSettingsScreen = navHostController::navigateToG32NotificationSettingsScreen,
            navigateToG34VersionInfoScreen = navHostController::navigateToG34VersionInfo,
            navigateToG84WebView = NavigateToG84WebViewRef(navHostController),
            g89Navigator = g89Navigator
        )
        // G32 and G34 only need a back action, and both route it through closeButtonNavigation.
        g32NotificationSettingsScreen(
            bottomAppBarState = bottomAppBarState,
            onClose = { navHostController.closeButtonNavigation() },
            commonNavigator = commonNavigator
        )
        // G33 gets navHostController itself as well as the bound callbacks. Home is passed as a
        // function reference, which clears the back stack in the same way as the lambdas used
        // elsewhere.
        g33AboutPurchaseCigaretteScreenForMyPage(
            bottomAppBarState = bottomAppBarState,
            navigation = G33Navigation(
                navHostController = navHostController,
                navigateToG05ProostAddressMap = navHostController::navigateToG05ProostAddressMap,
                navigateToG07HomeScreen = navHostController::navigateToHomeGraphWithClearBackStack,
                navigateToG33 = { screenParam ->
                    navHostController.navigateToG33AboutPurchaseCigaretteForMyPage(screenParam) {
                        // launchSingleTop keeps a second navigation to G33 from stacking a
                        // duplicate entry when G33 is already on top. The existing entry is
                        // reused, so one back press still leaves G33.
                        launchSingleTop = true
                    }
                },
                navigateTo84WebViewScreen = NavigateToG84WebViewRef(navHostController),
                navigateToClose = { navHostController.closeButtonNavigation() },
                backToG20Screen = navHostController::navigateToCartGraph,
                commonNavigator = commonNavigator,
            )
        )
        g34VersionInfoScreen(
            bottomAppBarState = bottomAppBarState,
            onClose = { navHostController.closeButtonNavigation() },
            commonNavigator = commonNavigator
        )
    }
}
