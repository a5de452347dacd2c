package jp.co.sellalix.netcvs.customer.app.navigation

import g4.NavGraphBuilder
import g4.NavHostController
import g4.navigation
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
                closeButtonNavigation = { navHostController.closeButtonNavigation() },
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
                navigateToStore = { navHostController.navigateToG11GeneralFeature(it) },
                onPageOpen = { navHostController.navigateToG84WebView(it) },
                g89Navigator = g89Navigator,
                closeButtonNavigation = { navHostController.closeButtonNavigation() },
            ),
        )
        // Opens G25 with the same orderNo, orderDate and orderStatus triple that G26 passes in
        // navigateToG25. Both paths must keep that argument order.
        g15OrderHistoryScreenForFavorite(
            bottomAppBarState = bottomAppBarState,
            g15Navigation = G15Navigation(
                onClickNavigateG25 = { orderNo, orderDate, orderStatus ->
                    navHostController.navigateToG25OrderConfirmScreenForFavorite(
                        orderNo = orderNo,
                        orderDate = orderDate,
                        orderStatus = orderStatus,
                    )
                },
                closeButtonNavigation = { navHostController.closeButtonNavigation() },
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
            g16Navigation = G16NavigateAction(
                navigateToG04addressMapForCart = {
                    navHostController.navigateToG04AddressMapForInit(it)
                },
                navigateToG09CouponBox = {
                    navHostController.navigateToG09CouponBoxScreenForFavorite()
                },
                navigateToG10Information = {
                    navHostController.navigateToG10InformationScreenForFavorite()
                },
                navigateToG18GoodsDetail = {
                    navHostController.navigateToG18GoodsDetailForFavorite(it)
                },
                navigateToG33AboutPurchaseCigarette = {
                    navHostController.navigateToG33AboutPurchaseCigaretteForFavorite()
                },
                showG19CartConfirmModalDestination = {
                    showModal(
                        ModalDestination.G19CartConfirmDestination(
                            screenParam = it,
                            isFromG17 = false,
                        ),
                    )
                },
                showG27OrderStatusModalDestination = {
                    showModal(ModalDestination.G27OrderStateDestination(it))
                },
                g89Navigator = g89Navigator,
                commonNavigator = commonNavigator,
            ),
            showFooter = { appState.showFooter() },
            hideFooter = { appState.hideFooter() },
        )
        // G18 can push another G18 entry through navigateToG18GoodsDetailForFavorite, so several
        // goods details can stack up. On error, popBackFromG18 receives the screenParam of the
        // failing screen. It shares the same G19 modal wiring as G16, with isFromG17 false.
        g18GoodsDetailScreenForFavorite(
            modalBottomSheetState = modalBottomSheetState,
            g18Navigation = G18Navigation(
                navigateToG04AddressMap = { navHostController.navigateToG04AddressMapForInit(it) },
                navigateToG18GoodsDetail = {
                    navHostController.navigateToG18GoodsDetailForFavorite(it)
                },
                g19ConfirmNavigation = {
                    showModal(
                        ModalDestination.G19CartConfirmDestination(
                            screenParam = it,
                            isFromG17 = false,
                        ),
                    )
                },
                navigateToG33AboutPurchaseCigarette = {
                    navHostController.navigateToG33AboutPurchaseCigaretteForFavorite()
                },
                onG18Error = { navHostController.popBackFromG18(screenParam = it) },
                navigateToG89 = g89Navigator,
                commonNavigator = commonNavigator,
            ),
        )
        // Several G21 callbacks do not open the screen their names suggest.
        // navigateToG08AddressError goes to the home graph with
        // navigateToHomeGraphWithClearBackStack, and navigateToG13Onestop only pops the current
        // entry. The G20 error path gets a plain popBackStack as its trailing lambda. G21 gets no
        // bottomAppBarState and no modalBottomSheetState.
        g21PurchaseConfirmScreenForFavorite(
            g21Navigator = G21Navigator(
                navigateToG41CorrectAddress = {
                    navHostController.navigateToG41CorrectAddressMap()
                },
                navigateToG03List = { navHostController.navigateToG03ListForCart(it) },
                navigateToG04AddressMap = {
                    navHostController.navigateToG04AddressMapForInit(it)
                },
                navigateToG08AddressError = {
                    navHostController.navigateToHomeGraphWithClearBackStack()
                },
                navigateToG22CampaignCode = {
                    navHostController.navigateToG22CampaignCodeInputNavigation(it)
                },
                navigateToG23NanacoPoint = { point, screenId ->
                    navHostController.navigateToG23NanacoPointSettingNavigation(
                        point,
                        screenId = screenId,
                    )
                },
                navigateToG24 = { navHostController.navigateToG24FromG21(it) },
                navigateToG33AboutPurchaseCigarette = {
                    navHostController.navigateToG33FromG21(it)
                },
                navigateCodePaymentRedirectUrl = { code, bNumber, url, qrCode ->
                    navHostController.navigateToCodePaymentRedirect(
                        code,
                        bNumber,
                        url,
                        qrCode,
                    )
                },
                navigateToG84WebView = { navHostController.navigateToG84WebView(it) },
                navigateToG13Onestop = { navHostController.popBackStack() },
                popBackStackWithG20ErrorCopyWithMessageType = { message ->
                    navHostController.popBackStackWithG20ErrorCodeFromG21(
                        message,
                    ) { navHostController.popBackStack() }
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
                navigateToHistory = {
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
            g25Navigation = G25Navigation(
                navigateToG04addressMapForCart = {
                    navHostController.navigateToG04AddressMapWithClearBackStack(it)
                },
                navigateToHomeGraph = {
                    navHostController.navigateToHomeGraphWithClearBackStack()
                },
                navigateToG15OrderHistoryList = {
                    navHostController.navigateToG15OrderHistoryForFavorite()
                },
                navigateToG18GoodsDetail = {
                    navHostController.navigateToG18GoodsDetailForFavorite(it)
                },
                navigateToG23NanacoPoint = { point, promotionCodeList, couponNo ->
                    navHostController.navigateToG23NanacoPointSettingNavigation(
                        point,
                        promotionCodeList,
                        couponNo,
                    )
                },
                navigateToG30OrderFixed = {
                    navHostController.navigateToG30OrderFixedForFavorite()
                },
                navigateToG26ChangePayment = {
                    navHostController.navigateToG26ChangePaymentMethodScreenForFavorite(it)
                },
                navigateToG71 = {
                    navHostController.navigateToG71GeneralMessageScreen(it)
                },
                navigateToG84WebView = { url, isDeepLinkUrlFlag ->
                    navHostController.navigateToG84WebView(url, isDeepLinkUrlFlag)
                },
                navigateToG89 = g89Navigator,
                navigateCodePaymentRedirectUrl = { code, bNumber, url, qrCode ->
                    navHostController.navigateToCodePaymentRedirect(
                        code,
                        bNumber,
                        url,
                        qrCode,
                    )
                },
                commonNavigator = commonNavigator,
                closeButtonNavigation = { navHostController.closeButtonNavigation() },
                navigateToHomeGraphWithClearBackStack = {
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
            g26Navigation = G26ChangePaymentNavigate(
                navigateToG25 = { orderNo, orderDate, orderStatus ->
                    navHostController.navigateToG25OrderConfirmScreenForFavorite(
                        orderNo = orderNo,
                        orderDate = orderDate,
                        orderStatus = orderStatus,
                    )
                },
                navigateToG30 = {
                    navHostController.navigateToG30OrderFixedForFavorite()
                },
                navigateToG84WebView = {
                    navHostController.navigateToG84WebView(it)
                },
                closeButtonNavigation = {
                    navHostController.closeButtonNavigation()
                },
                navigateToG04addressMapForCart = {
                    navHostController.navigateToG04AddressMapWithClearBackStack(it)
                },
                commonNavigator = commonNavigator,
                navigateCodePaymentRedirectUrl = { code, bNumber, url, qrCode ->
                    navHostController
                        .navigateToCodePaymentRedirect(
                            adaptWebWith = code,
                            adaptWebRedirectUrl = bNumber,
                            adaptWebResumeRedirectUrl = url,
                            adaptWebWithQrCode = qrCode,
                        )
                },
                navigateToG71 = { navHostController.navigateToG71GeneralMessageScreen(it) },
                g89Navigator = g89Navigator,
            ),
        )
        // Home is reached through navigateToHomeGraphWithClearBackStack, the same route G24, G25
        // and G33 use to leave this graph.
        g30OrderFixedScreenForFavorite(
            bottomAppBarState = bottomAppBarState,
            g30Navigation = G30Navigation(
                navigateToHome = { navHostController.navigateToHomeGraphWithClearBackStack() },
                closeButtonNavigation = { navHostController.closeButtonNavigation() },
                commonNavigator = commonNavigator,
            ),
        )
        // G33 is the only screen here that receives navHostController itself as well as callbacks.
        // navigateToGoodsDetail reopens G33 through the Favorite variant with an empty trailing
        // lambda.
        g33AboutPurchaseCigaretteScreenForFavorite(
            bottomAppBarState = bottomAppBarState,
            g33Navigation = G33Navigation(
                navController = navHostController,
                navigateToG05 = {
                    navHostController.navigateToG05ProostAddressMap(it)
                },
                navigateToHomeGraph = {
                    navHostController.navigateToHomeGraphWithClearBackStack()
                },
                navigateToGoodsDetail = {
                    navHostController.navigateToG33AboutPurchaseCigaretteForFavorite(it) { }
                },
                navigateToG84 = {
                    navHostController.navigateToG84WebView(it)
                },
                closeButtonNavigation = {
                    navHostController.closeButtonNavigation()
                },
                navigateToCartGraph = {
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
