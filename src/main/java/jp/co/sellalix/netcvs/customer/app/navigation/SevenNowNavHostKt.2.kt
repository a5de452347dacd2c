package jp.co.sellalix.netcvs.customer.app.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.navigation
import jp.co.sellalix.netcvs.customer.feature.toolbar.navigation.navigateToStartDestination
import jp.co.sellalix.netcvs.customer.app.ModalDestination
import jp.co.sellalix.netcvs.customer.app.SevenNowAppState
import jp.co.sellalix.netcvs.customer.core.ui.navigation.NavigationId
import jp.co.sellalix.netcvs.customer.feature.cigarette.G33Navigation
import jp.co.sellalix.netcvs.customer.feature.cigarette.navigation.g33AboutPurchaseCigaretteScreenForFavorite
import jp.co.sellalix.netcvs.customer.feature.cigarette.navigation.navigateToG33AboutPurchaseCigaretteForFavorite
import jp.co.sellalix.netcvs.customer.feature.error.navigation.navigateToG71GeneralMessageScreen
import jp.co.sellalix.netcvs.customer.feature.home.navigation.g09CouponBoxScreenForFavorite
import jp.co.sellalix.netcvs.customer.feature.home.navigation.navigateToG09CouponBoxScreenForHome
import jp.co.sellalix.netcvs.customer.feature.home.navigation.navigateToG09CouponBoxScreenForFavorite
import jp.co.sellalix.netcvs.customer.feature.home.navigation.G09Navigation
import jp.co.sellalix.netcvs.customer.feature.home.navigation.g10InformationScreenForFavorite
import jp.co.sellalix.netcvs.customer.feature.home.navigation.navigateToG10InformationScreenForFavorite
import jp.co.sellalix.netcvs.customer.feature.home.navigation.G10Navigation
import jp.co.sellalix.netcvs.customer.feature.home.navigation.navigateToG11GeneralFeature
import jp.co.sellalix.netcvs.customer.feature.home.navigation.G16FavoritesNavigationForFavoriteTab
import jp.co.sellalix.netcvs.customer.feature.home.navigation.g16FavoritesScreenForFavorite
import jp.co.sellalix.netcvs.customer.feature.home.navigation.G16NavigateAction
import jp.co.sellalix.netcvs.customer.feature.home.navigation.g18GoodsDetailScreenForFavorite
import jp.co.sellalix.netcvs.customer.feature.home.navigation.navigateToG18GoodsDetailForFavorite
import jp.co.sellalix.netcvs.customer.feature.home.navigation.popBackFromG18
import jp.co.sellalix.netcvs.customer.feature.home.navigation.G18Navigation
import jp.co.sellalix.netcvs.customer.feature.init.navigation.navigateToG03ListForCart
import jp.co.sellalix.netcvs.customer.feature.init.navigation.navigateToG04AddressMapForInit
import jp.co.sellalix.netcvs.customer.feature.init.navigation.navigateToG04AddressMapWithClearBackStack
import jp.co.sellalix.netcvs.customer.feature.init.navigation.navigateToG05ProostAddressMap
import jp.co.sellalix.netcvs.customer.feature.init.navigation.navigateToG41CorrectAddressMap
import jp.co.sellalix.netcvs.customer.feature.order.G26ChangePaymentNavigate
import jp.co.sellalix.netcvs.customer.feature.order.navigation.navigateToCodePaymentRedirect
import jp.co.sellalix.netcvs.customer.feature.order.navigation.G15Navigation
import jp.co.sellalix.netcvs.customer.feature.order.navigation.g15OrderHistoryScreenForFavorite
import jp.co.sellalix.netcvs.customer.feature.order.navigation.navigateToG15OrderHistoryForFavorite
import jp.co.sellalix.netcvs.customer.feature.order.navigation.popBackStackWithG20ErrorCodeFromG21
import jp.co.sellalix.netcvs.customer.feature.order.navigation.G21Navigator
import jp.co.sellalix.netcvs.customer.feature.order.navigation.g21PurchaseConfirmScreenForFavorite
import jp.co.sellalix.netcvs.customer.feature.order.navigation.navigateToG22CampaignCodeInputNavigation
import jp.co.sellalix.netcvs.customer.feature.order.navigation.navigateToG23NanacoPointSettingNavigation
import jp.co.sellalix.netcvs.customer.feature.order.navigation.g24CartFixScreenForFavorite
import jp.co.sellalix.netcvs.customer.feature.order.navigation.G24Navigation
import jp.co.sellalix.netcvs.customer.feature.order.navigation.G25Navigation
import jp.co.sellalix.netcvs.customer.feature.order.navigation.g25OrderConfirmScreenForFavoriteTab
import jp.co.sellalix.netcvs.customer.feature.order.navigation.navigateToG25OrderConfirmScreenForFavorite
import jp.co.sellalix.netcvs.customer.feature.order.navigation.g26ChangePaymentScreenForFavorite
import jp.co.sellalix.netcvs.customer.feature.order.navigation.navigateToG26ChangePaymentMethodScreenForFavorite
import jp.co.sellalix.netcvs.customer.feature.order.navigation.G30Navigation
import jp.co.sellalix.netcvs.customer.feature.order.navigation.g30OrderFixedScreenForFavorite
import jp.co.sellalix.netcvs.customer.feature.order.navigation.navigateToG30OrderFixedForFavorite

/**
 * Registers the Favorite tab's nested graph. Every callback below is bound to the same
 * navHostController, so all screens here share one back stack, and the appState, showModal and
 * g89Navigator captured at build time.
 */
fun NavGraphBuilder.favoriteGraph(
    navHostController: NavHostController,
    appState: SevenNowAppState,
    showModal: (ModalDestination) -> Unit,
    g89Navigator: G89Navigator,
) {
    // Read once while the graph is built and captured by the lambdas below. G16, G18 and G24 get
    // the modal sheet state, while most screens get the bottom bar state.
    val modalBottomSheetState = appState.modalBottomSheetState
    val bottomAppBarState = appState.bottomAppBarState
    // One commonNavigator is handed to every screen below, so shared navigation behaves the same
    // across the tab.
    val commonNavigator = g89Navigator.commonNavigator
    // Opening the Favorite route lands on the favorites list (G16) first. The other screens here
    // are reached only through the callbacks wired below.
    navigation(
        route = Favorite.route.value,
        startDestination = G16FavoritesNavigationForFavoriteTab,
    ) {
        g09CouponBoxScreenForFavorite(
            bottomAppBarState = bottomAppBarState,
            g09Navigation = G09Navigation(
                navigateToClose = { navHostController.closeButtonNavigation() },
                g89Navigator = g89Navigator,
                commonNavigator = commonNavigator,
            ),
        )
        // navigateToG09 opens the Home variant of G09, not the Favorite variant registered above,
        // so the coupon box it opens is not the Favorite-tab entry.
        g10InformationScreenForFavorite(
            bottomAppBarState = bottomAppBarState,
            g10Navigation = G10Navigation(
                navigateToG09 = { navHostController.navigateToG09CouponBoxScreenForHome() },
                navigateToG11 = { navHostController.navigateToG11GeneralFeature(it) },
                navigateToG84WebViewScreen = { navHostController.navigateToG84WebView(it) },
                g89Navigator = g89Navigator,
                navigateToClose = { navHostController.closeButtonNavigation() },
            ),
        )
        // Opens G25 with the same orderNo, orderDate and orderStatus triple that G26 passes in
        // navigateToG25. Both paths must keep that argument order.
        g15OrderHistoryScreenForFavorite(
            bottomAppBarState = bottomAppBarState,
            g15Navigation = G15Navigation(
                navigateToG25OrderConfirm = { orderNo, orderDate, orderStatus ->
                    navHostController.navigateToG25OrderConfirmScreenForFavorite(
                        deliveryOrderId = orderNo,
                        paymentFlag = orderDate,
                        shouldShowBackButton = orderStatus,
                    )
                },
                navigateToClose = { navHostController.closeButtonNavigation() },
                commonNavigator = commonNavigator,
            ),
        )
        // G19 and G27 are opened through showModal as ModalDestination values, not as routes in
        // this graph, so they do not go through navHostController. isFromG17 is always false here
        // because the request comes from the favorites list. Footer visibility is left to appState
        // through showFooter and hideFooter.
        g16FavoritesScreenForFavorite(
            modalBottomSheetState = modalBottomSheetState,
            bottomAppBarState = bottomAppBarState,
            g16NavigateAction = G16NavigateAction(
                navigateToG04 = {
                    navHostController.navigateToG04AddressMapForInit(it)
                },
                navigateToG09CouponBox = {
                    navHostController.navigateToG09CouponBoxScreenForFavorite()
                },
                navigateToG10Notification = {
                    navHostController.navigateToG10InformationScreenForFavorite()
                },
                navigateToG18GoodsDetail = {
                    navHostController.navigateToG18GoodsDetailForFavorite(it)
                },
                navigateToG33Screen = {
                    navHostController.navigateToG33AboutPurchaseCigaretteForFavorite()
                },
                showG19CartConfirmModal = { param ->
                    if (param != null) showModal(
                        ModalDestination.G19CartConfirmDestination(
                            screenParam = param,
                            isCartGraph = false,
                        ),
                    )
                },
                showG27OrderStatusModal = {
                    showModal(ModalDestination.G27OrderStateDestination(it))
                },
                g89Navigator = g89Navigator,
                commonNavigator = commonNavigator,
            ),
            showBottomAppBar = { appState.showFooter() },
            hideBottomAppBar = { appState.hideFooter() },
        )
        // G18 can push another G18 entry through navigateToG18GoodsDetailForFavorite, so several
        // goods details can stack up. On error, popBackFromG18 receives the screenParam of the
        // failing screen. It shares the same G19 modal wiring as G16, with isFromG17 false.
        g18GoodsDetailScreenForFavorite(
            modalBottomSheetState = modalBottomSheetState,
            g18Navigation = G18Navigation(
                navigateToG04 = { navHostController.navigateToG04AddressMapForInit(it) },
                navigateToG18GoodsDetail = {
                    navHostController.navigateToG18GoodsDetailForFavorite(it)
                },
                showG19CartConfirmModal = { param ->
                    if (param != null) showModal(
                        ModalDestination.G19CartConfirmDestination(
                            screenParam = param,
                            isCartGraph = false,
                        ),
                    )
                },
                navigateToG33Cigarette = {
                    navHostController.navigateToG33AboutPurchaseCigaretteForFavorite()
                },
                navigateToClose = { navHostController.popBackFromG18(it) },
                g89Navigator = g89Navigator,
                commonNavigator = commonNavigator,
            ),
        )
        // Several G21 callbacks do not open the screen their names suggest.
        // navigateToG08AddressError goes to the home graph with
        // navigateToHomeGraphWithClearBackStack, and navigateToG13Onestop only pops the current
        // entry. The G20 error path gets a plain popBackStack as its trailing lambda. G21 gets no
        // bottomAppBarState and no modalBottomSheetState.
        g21PurchaseConfirmScreenForFavorite(
            navigate = G21Navigator(
                navigateToG41CorrectAddressMap = {
                    navHostController.navigateToG41CorrectAddressMap()
                },
                navigateToG03DeliveryList = { navHostController.navigateToG03ListForCart(it) },
                navigateToG04AddressMapScreen = {
                    navHostController.navigateToG04AddressMapForInit(it)
                },
                navigateToG07HomeScreenDisplay = {
                    navHostController.navigateToHomeGraphWithClearBackStack()
                },
                navigateToG22CampaignCodeInput = {
                    navHostController.navigateToG22CampaignCodeInputNavigation(it)
                },
                navigateToG23NanacoPointSetting = { point, screenId ->
                    navHostController.navigateToG23NanacoPointSettingNavigation(
                        point,
                        screenId = screenId,
                    )
                },
                navigateToG24CartFixScreen = { navHostController.navigateToG24FromG21(it) },
                navigateToG33AboutPurchaseCigarette = {
                    navHostController.navigateToG33FromG21(it)
                },
                navigateToCodePayment = { code, bNumber, url, qrCode ->
                    navHostController.navigateToCodePaymentRedirect(
                        code,
                        bNumber,
                        url,
                        qrCode,
                    )
                },
                navigateToG84WebView = { navHostController.navigateToG84WebView(it) },
                navigateToBack = { navHostController.popBackStack() },
                popBackStackWithG20ErrorCodeFromG21 = { message ->
                    navHostController.popBackStackWithG20ErrorCodeFromG21(
                        message,
                    ) { navHostController.navigateToStartDestination(CartGraph) }
                },
                commonNavigator = commonNavigator,
                navigateToG71 = { navHostController.navigateToG71GeneralMessageScreen(it) },
                g89Navigator = g89Navigator,
            ),
        )
        // Leaving the fixed cart goes to the home graph through
        // navigateToHomeGraphWithClearBackStack, not back into this tab.
        g24CartFixScreenForFavorite(
            modalBottomSheetState = modalBottomSheetState,
            g24Navigation = G24Navigation(
                navigateToG07HomeScreen = {
                    navHostController.navigateToHomeGraphWithClearBackStack()
                },
                navigateToG84WebView = { navHostController.navigateToG84WebView(it) },
                commonNavigator = commonNavigator,
            ),
        )
        // Here address changes use navigateToG04AddressMapWithClearBackStack, while G16 and G18
        // use navigateToG04AddressMapForInit. The navigateToHomeGraphWithClearBackStack callback
        // is bound to a single popBackStack, not to the navHostController helper of the same name
        // used elsewhere in this graph.
        g25OrderConfirmScreenForFavoriteTab(
            bottomAppBarState = bottomAppBarState,
            navigate = G25Navigation(
                navigateToG04AddressMapScreen = {
                    navHostController.navigateToG04AddressMapWithClearBackStack(it)
                },
                navigateToG07Home = {
                    navHostController.navigateToHomeGraphWithClearBackStack()
                },
                navigateToG15OrderHistoryScreen = {
                    navHostController.navigateToG15OrderHistoryForFavorite()
                },
                navigateToG18GoodsDetail = {
                    navHostController.navigateToG18GoodsDetailForFavorite(it)
                },
                navigateToG23NanacoPointSettingNavigation = { point, promotionCodeList, couponNo ->
                    navHostController.navigateToG23NanacoPointSettingNavigation(
                        point,
                        promotionCodeList,
                        couponNo,
                    )
                },
                navigateToG30OrderFixedNavigation = {
                    navHostController.navigateToG30OrderFixedForFavorite()
                },
                navigateToG26ChangePaymentMethodScreen = {
                    navHostController.navigateToG26ChangePaymentMethodScreenForFavorite(it)
                },
                navigateToG71GeneralMessageScreen = {
                    navHostController.navigateToG71GeneralMessageScreen(it)
                },
                navigateToG84WebViewScreen = { url, isDeepLinkUrlFlag ->
                    navHostController.navigateToG84WebView(url, isDeepLinkUrlFlag)
                },
                g89Navigator = g89Navigator,
                navigateToCodePaymentRedirect = { code, bNumber, url, qrCode ->
                    navHostController.navigateToCodePaymentRedirect(
                        code,
                        bNumber.orEmpty(),
                        url.orEmpty(),
                        qrCode,
                    )
                },
                commonNavigator = commonNavigator,
                navigateToClose = { navHostController.closeButtonNavigation() },
                navigateToBack = {
                    navHostController.popBackStack()
                },
            ),
        )
        // The named arguments show the mapping: code to adaptWebWith, bNumber to
        // adaptWebRedirectUrl, url to adaptWebResumeRedirectUrl, qrCode to adaptWebWithQrCode. The
        // G21 and G25 wirings pass the same four values by position, so they depend on
        // navigateToCodePaymentRedirect keeping this parameter order.
        g26ChangePaymentScreenForFavorite(
            bottomAppBarState = bottomAppBarState,
            g26navigation = G26ChangePaymentNavigate(
                navigateToG25Screen = { orderNo, orderDate, orderStatus ->
                    navHostController.navigateToG25OrderConfirmScreenForFavorite(
                        deliveryOrderId = orderNo,
                        paymentFlag = orderDate,
                        shouldShowBackButton = orderStatus,
                    )
                },
                navigateToG30Screen = {
                    navHostController.navigateToG30OrderFixedForFavorite()
                },
                navigateToG84WebView = {
                    navHostController.navigateToG84WebView(it)
                },
                onClose = {
                    navHostController.closeButtonNavigation()
                },
                navigateToG04AddressMapScreen = {
                    navHostController.navigateToG04AddressMapWithClearBackStack(it)
                },
                commonNavigator = commonNavigator,
                navigateToCodePaymentRedirect = { code, bNumber, url, qrCode ->
                    navHostController
                        .navigateToCodePaymentRedirect(
                            deeplink = code,
                            actionId = bNumber,
                            codePaymentManagementNo = url,
                            codePaymentValidCheckId = qrCode,
                        )
                },
                navigateToG71GeneralMessageScreen = { navHostController.navigateToG71GeneralMessageScreen(it) },
                g89Navigator = g89Navigator,
            ),
        )
        // Home is reached through navigateToHomeGraphWithClearBackStack, the same route G24, G25
        // and G33 use to leave this graph.
        g30OrderFixedScreenForFavorite(
            bottomAppBarState = bottomAppBarState,
            g30Navigation = G30Navigation(
                navigateToG07HomeScreen = { navHostController.navigateToHomeGraphWithClearBackStack() },
                navigateToClose = { navHostController.closeButtonNavigation() },
                commonNavigator = commonNavigator,
            ),
        )
        // G33 is the only screen here that receives navHostController itself as well as callbacks.
        // navigateToGoodsDetail reopens G33 through the Favorite variant with an empty trailing
        // lambda.
        g33AboutPurchaseCigaretteScreenForFavorite(
            bottomAppBarState = bottomAppBarState,
            navigation = G33Navigation(
                navHostController = navHostController,
                navigateToG05ProostAddressMap = {
                    navHostController.navigateToG05ProostAddressMap(it)
                },
                navigateToG07HomeScreen = {
                    navHostController.navigateToHomeGraphWithClearBackStack()
                },
                navigateToG33 = {
                    navHostController.navigateToG33AboutPurchaseCigaretteForFavorite(it) { }
                },
                navigateTo84WebViewScreen = {
                    navHostController.navigateToG84WebView(it)
                },
                navigateToClose = {
                    navHostController.closeButtonNavigation()
                },
                backToG20Screen = {
                    navHostController.navigateToCartGraph()
                },
                commonNavigator = commonNavigator,
            ),
        )
    }
}

/**
 * Plain String form of the init graph's NavigationId, for APIs that take a raw route.
 */
val InitGraph: String = NavigationId("init_graph").value
