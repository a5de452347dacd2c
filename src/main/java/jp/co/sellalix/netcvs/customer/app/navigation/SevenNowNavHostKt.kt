/*
 * Registers the screens of each bottom tab's nested navigation graph (cart, favorites, home, my
 * page and search) plus the initial address-setup flow, and binds every callback a screen exposes
 * to a concrete action. Each tab builder reads the modal bottom sheet state and the bottom app bar
 * state from SevenNowAppState once, and takes commonNavigator from the G89Navigator, so all
 * screens of one graph share those instances; initGraph receives the bar state and commonNavigator
 * directly. Callbacks end in one of three places: a navHostController extension that pushes or
 * pops a route, showModal with a ModalDestination for the G17, G19 and G27 modals, or appState
 * footer methods. Most screens are registered once per tab through ForCart, ForHome and similar
 * variants, and their callbacks mostly open the same tab's variants, while the home, cart and G20
 * error actions cross into other graphs. isLauncherRoute separately reports whether the launcher
 * route is the current destination.
 */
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
import jp.co.sellalix.netcvs.customer.feature.toolbar.navigation.navigateToStartDestination
import jp.co.sellalix.netcvs.customer.core.ui.navigation.NavigationId
import jp.co.sellalix.netcvs.customer.feature.cigarette.navigation.g33AboutPurchaseCigaretteScreenForFavorite
import jp.co.sellalix.netcvs.customer.feature.cigarette.navigation.navigateToG33AboutPurchaseCigaretteForFavorite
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
import jp.co.sellalix.netcvs.customer.feature.order.navigation.g15OrderHistoryScreenForFavorite
import jp.co.sellalix.netcvs.customer.feature.order.navigation.navigateToG15OrderHistoryForFavorite
import jp.co.sellalix.netcvs.customer.feature.order.navigation.g21PurchaseConfirmScreenForFavorite
import jp.co.sellalix.netcvs.customer.feature.order.navigation.g24CartFixScreenForFavorite
import jp.co.sellalix.netcvs.customer.feature.order.navigation.g25OrderConfirmScreenForFavoriteTab
import jp.co.sellalix.netcvs.customer.feature.order.navigation.navigateToG25OrderConfirmScreenForFavorite
import jp.co.sellalix.netcvs.customer.feature.order.navigation.g26ChangePaymentScreenForFavorite
import jp.co.sellalix.netcvs.customer.feature.order.navigation.navigateToG26ChangePaymentMethodScreenForFavorite
import jp.co.sellalix.netcvs.customer.feature.order.navigation.g30OrderFixedScreenForFavorite
import jp.co.sellalix.netcvs.customer.feature.order.navigation.navigateToG30OrderFixedForFavorite
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.ui.ExperimentalComposeUiApi
import jp.co.sellalix.netcvs.customer.feature.cigarette.navigation.navigateToG33AboutPurchaseCigaretteForHome
import jp.co.sellalix.netcvs.customer.feature.cigarette.navigation.g33AboutPurchaseCigaretteScreenForHome
import jp.co.sellalix.netcvs.customer.feature.error.navigation.CommonNavigator
import jp.co.sellalix.netcvs.customer.feature.home.navigation.G07HomeNavigation
import jp.co.sellalix.netcvs.customer.feature.home.navigation.g07HomeScreen
import jp.co.sellalix.netcvs.customer.feature.home.navigation.navigateToG08StoreSelectionForHome
import jp.co.sellalix.netcvs.customer.feature.home.navigation.g08StoreSelectionScreenForHomeTab
import jp.co.sellalix.netcvs.customer.feature.home.navigation.g09CouponBoxScreenForHome
import jp.co.sellalix.netcvs.customer.feature.home.navigation.navigateToG10InformationScreenForHome
import jp.co.sellalix.netcvs.customer.feature.home.navigation.g10InformationScreenForHome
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
import jp.co.sellalix.netcvs.customer.feature.home.navigation.navigateToG18GoodsDetailForHome
import jp.co.sellalix.netcvs.customer.feature.home.navigation.g18GoodsDetailScreenForHome
import jp.co.sellalix.netcvs.customer.feature.home.navigation.navigateToG28SeeMoreDetail
import jp.co.sellalix.netcvs.customer.feature.home.navigation.g28SeeMoreDetailScreen
import jp.co.sellalix.netcvs.customer.feature.init.navigation.navigateToG03ListForHome
import jp.co.sellalix.netcvs.customer.feature.init.navigation.g03ListScreenForHomeTab
import jp.co.sellalix.netcvs.customer.feature.init.navigation.navigateToG04AddressMapForHome
import jp.co.sellalix.netcvs.customer.feature.init.navigation.g04AddressMapScreenForHome
import jp.co.sellalix.netcvs.customer.feature.order.navigation.navigateToG15OrderHistoryForHome
import jp.co.sellalix.netcvs.customer.feature.order.navigation.g15OrderHistoryScreenForHome
import jp.co.sellalix.netcvs.customer.feature.order.navigation.navigateToG21PurchaseConfirmScreenForHome
import jp.co.sellalix.netcvs.customer.feature.order.navigation.g21PurchaseConfirmScreenForHome
import jp.co.sellalix.netcvs.customer.feature.order.navigation.g24CartFixScreenForHome
import jp.co.sellalix.netcvs.customer.feature.order.navigation.navigateToG25OrderConfirmScreenForHome
import jp.co.sellalix.netcvs.customer.feature.order.navigation.g25OrderConfirmScreenForHomeTab
import jp.co.sellalix.netcvs.customer.feature.order.navigation.navigateToG26ChangePaymentMethodScreenForHome
import jp.co.sellalix.netcvs.customer.feature.order.navigation.g26ChangePaymentScreenForHome
import jp.co.sellalix.netcvs.customer.feature.order.navigation.navigateToG30OrderFixedForHome
import jp.co.sellalix.netcvs.customer.feature.order.navigation.g30OrderFixedScreenForHome
import jp.co.sellalix.netcvs.customer.feature.toolbar.navigation.navigateToKeywordInput
import jp.co.sellalix.netcvs.customer.feature.init.navigation.G03ListNavigationForInit
import jp.co.sellalix.netcvs.customer.feature.init.navigation.g03ListScreenForInit
import jp.co.sellalix.netcvs.customer.feature.init.navigation.navigateToG03ListForInit
import jp.co.sellalix.netcvs.customer.feature.init.navigation.g04AddressMapScreenForInit
import jp.co.sellalix.netcvs.customer.feature.init.navigation.popBackToG04WithAddressFailure
import jp.co.sellalix.netcvs.customer.feature.init.navigation.g06AddressInputScreen
import jp.co.sellalix.netcvs.customer.feature.toolbar.BottomAppBarState
import jp.co.sellalix.netcvs.customer.feature.cigarette.navigation.g33AboutPurchaseCigaretteScreenForMyPage
import jp.co.sellalix.netcvs.customer.feature.cigarette.navigation.navigateToG33AboutPurchaseCigaretteForMyPage
import jp.co.sellalix.netcvs.customer.feature.home.navigation.g09CouponBoxScreenForMyPage
import jp.co.sellalix.netcvs.customer.feature.home.navigation.g10InformationScreenForMyPage
import jp.co.sellalix.netcvs.customer.feature.home.navigation.g18GoodsDetailScreenForMyPage
import jp.co.sellalix.netcvs.customer.feature.home.navigation.navigateToG09CouponBoxScreenForMyPage
import jp.co.sellalix.netcvs.customer.feature.home.navigation.navigateToG10InformationScreenForMyPage
import jp.co.sellalix.netcvs.customer.feature.home.navigation.navigateToG18GoodsDetailForMyPage
import jp.co.sellalix.netcvs.customer.feature.init.navigation.g03ListScreenForMyPage
import jp.co.sellalix.netcvs.customer.feature.init.navigation.g04AddressMapScreenForMyPage
import jp.co.sellalix.netcvs.customer.feature.init.navigation.navigateToG03ListForMyPage
import jp.co.sellalix.netcvs.customer.feature.init.navigation.navigateToG04AddressMapForMyPage
import jp.co.sellalix.netcvs.customer.feature.mypage.navigation.G31MyPageNavigation
import jp.co.sellalix.netcvs.customer.feature.mypage.navigation.g31MyPageScreen
import jp.co.sellalix.netcvs.customer.feature.mypage.navigation.g32NotificationSettingsScreen
import jp.co.sellalix.netcvs.customer.feature.mypage.navigation.g34VersionInfoScreen
import jp.co.sellalix.netcvs.customer.feature.mypage.navigation.navigateToG32NotificationSettingsScreen
import jp.co.sellalix.netcvs.customer.feature.mypage.navigation.navigateToG34VersionInfo
import jp.co.sellalix.netcvs.customer.feature.order.navigation.g15OrderHistoryScreenForMyPage
import jp.co.sellalix.netcvs.customer.feature.order.navigation.g21PurchaseConfirmScreenForMyPage
import jp.co.sellalix.netcvs.customer.feature.order.navigation.g24CartFixScreenForMyPage
import jp.co.sellalix.netcvs.customer.feature.order.navigation.g25OrderConfirmScreenForMyPageTab
import jp.co.sellalix.netcvs.customer.feature.order.navigation.g26ChangePaymentScreenForMyPage
import jp.co.sellalix.netcvs.customer.feature.order.navigation.g30OrderFixedScreenForMyPage
import jp.co.sellalix.netcvs.customer.feature.order.navigation.navigateToG15OrderHistoryForMyPage
import jp.co.sellalix.netcvs.customer.feature.order.navigation.navigateToG21PurchaseConfirmScreenForMyPage
import jp.co.sellalix.netcvs.customer.feature.order.navigation.navigateToG25OrderConfirmScreenForMyPage
import jp.co.sellalix.netcvs.customer.feature.order.navigation.navigateToG26ChangePaymentMethodScreenForMyPage
import jp.co.sellalix.netcvs.customer.feature.order.navigation.navigateToG30OrderFixedForMyPage
import jp.co.sellalix.netcvs.customer.feature.cigarette.navigation.g33AboutPurchaseCigaretteScreenForSearch
import jp.co.sellalix.netcvs.customer.feature.cigarette.navigation.navigateToG33AboutPurchaseCigaretteForSearch
import jp.co.sellalix.netcvs.customer.feature.home.navigation.g08StoreSelectionScreenForSearchTab
import jp.co.sellalix.netcvs.customer.feature.home.navigation.g09CouponBoxScreenForSearch
import jp.co.sellalix.netcvs.customer.feature.home.navigation.g10InformationScreenForSearch
import jp.co.sellalix.netcvs.customer.feature.home.navigation.g12GoodsListSearchKeywordScreenForSearchTab
import jp.co.sellalix.netcvs.customer.feature.home.navigation.g13GoodsListSearchCategoryScreen
import jp.co.sellalix.netcvs.customer.feature.home.navigation.G14SearchNavigationForSearch
import jp.co.sellalix.netcvs.customer.feature.home.navigation.g14SearchScreenForSearchTab
import jp.co.sellalix.netcvs.customer.feature.home.navigation.g18GoodsDetailScreenForSearch
import jp.co.sellalix.netcvs.customer.feature.home.navigation.navigateToG08StoreSelectionForSearch
import jp.co.sellalix.netcvs.customer.feature.home.navigation.navigateToG09CouponBoxScreenForSearch
import jp.co.sellalix.netcvs.customer.feature.home.navigation.navigateToG10InformationScreenForSearch
import jp.co.sellalix.netcvs.customer.feature.home.navigation.navigateToG13SearchCategoryFromSearch
import jp.co.sellalix.netcvs.customer.feature.home.navigation.navigateToG18GoodsDetailForSearch
import jp.co.sellalix.netcvs.customer.feature.init.navigation.g03ListScreenForSearchTab
import jp.co.sellalix.netcvs.customer.feature.init.navigation.g04AddressMapScreenForSearch
import jp.co.sellalix.netcvs.customer.feature.init.navigation.navigateToG03ListForSearch
import jp.co.sellalix.netcvs.customer.feature.init.navigation.navigateToG04AddressMapForSearch
import jp.co.sellalix.netcvs.customer.feature.order.navigation.g15OrderHistoryScreenForSearch
import jp.co.sellalix.netcvs.customer.feature.order.navigation.g21PurchaseConfirmScreenForSearch
import jp.co.sellalix.netcvs.customer.feature.order.navigation.g24CartFixScreenForSearch
import jp.co.sellalix.netcvs.customer.feature.order.navigation.g25OrderConfirmScreenForSearchTab
import jp.co.sellalix.netcvs.customer.feature.order.navigation.g26ChangePaymentScreenForSearch
import jp.co.sellalix.netcvs.customer.feature.order.navigation.g30OrderFixedScreenForSearch
import jp.co.sellalix.netcvs.customer.feature.order.navigation.navigateToG15OrderHistoryForSearch
import jp.co.sellalix.netcvs.customer.feature.order.navigation.navigateToG21PurchaseConfirmScreenForSearch
import jp.co.sellalix.netcvs.customer.feature.order.navigation.navigateToG25OrderConfirmScreenForSearch
import jp.co.sellalix.netcvs.customer.feature.order.navigation.navigateToG26ChangePaymentMethodScreenForSearch
import jp.co.sellalix.netcvs.customer.feature.order.navigation.navigateToG30OrderFixedForSearch

/**
 * Builds the cart tab graph from the controller that every callback below navigates, the app state
 * whose sheet and footer state the screens share, showModal for modal destinations, and the
 * G89Navigator handed to most screens. Nothing is navigated while the graph is built; each lambda
 * or bound function reference runs later, when its screen fires that callback.
 */
fun NavGraphBuilder.cartGraph(
    navHostController: NavHostController,
    appState: SevenNowAppState,
    showModal: (ModalDestination) -> Unit,
    g89Navigator: G89Navigator,
) {
    // Read once while the graph is built, so every cart screen that takes a modalBottomSheetState
    // gets this same object.
    val modalBottomSheetState = appState.modalBottomSheetState
    val bottomAppBarState = appState.bottomAppBarState
    // The screens below receive both g89Navigator and this value; what they get is whatever
    // g89Navigator.commonNavigator held when the graph was built.
    val commonNavigator = g89Navigator.commonNavigator
    // Navigating to Cart.route opens G20CartNavigation first; the other destinations are reached
    // only from within the graph or by their own routes.
    navigation(
        startDestination = G20CartNavigation.value,
        route = Cart.route.value
    ) {
        // G03 has no purchase arguments to hand over, so G21 is opened with two nulls.
        g03ListScreenForCart(
            navigateToG04AddressMapScreen = navHostController::navigateToG04AddressMapForCart,
            navigateToG84WebViewScreen = NavigateToG84WebViewRef(navHostController),
            navigateToG21PurchaseConfirmScreen = {
                navHostController.navigateToG21PurchaseConfirmScreenForCart(null, null) {
                    // In the options block, launchSingleTop stops a second G21 from being pushed
                    // when G21 is already the top entry, so repeated taps on the list's purchase
                    // action lead to one confirmation screen. The cart graph is the only one in
                    // this file that sets an option for the G03-to-G21 action; the home, my-page,
                    // search and init wirings call their variant with no options block.
                    launchSingleTop = true
                }
            },
            navigateToG07HomeScreen = navHostController::navigateToHomeGraphWithClearBackStack,
            navigateToBack = PopBackStackRef(navHostController),
            commonNavigator = commonNavigator,
            bottomAppBarState = bottomAppBarState,
        )
        // The cart-tab address map returns to the list through navigateToG03ListForCart, so the
        // list stays inside the cart graph, while its navigateToG04 re-entry goes through the
        // NavigateToG04AddressMapForInit wrapper, which G18, G20 and G21 in this graph also use.
        g04AddressMapScreenForCart(
            navigateToG04 = NavigateToG04AddressMapForInit(navHostController),
            navigateToG06AddressInputScreen = navHostController::navigateToG06AddressInput,
            navigateToG03Screen = navHostController::navigateToG03ListForCart,
            navigateToG84WebViewScreen = { navHostController.navigateToG84WebView(it) },
            // Drops the whole back stack before returning to the home tab
            navigateToG07HomeScreen = { navHostController.apply {
                clearAllBackStack()
                // Runs after clearAllBackStack, so the home graph is opened on a stack that has
                // already been cleared; swapping the two calls would run the clear after home was
                // opened. The home, my-page, search and init graphs build their G04 home action
                // from the same two calls in the same order.
                navigateToTopLevelDestination(HomeGraph)
            }},
            navigateToBack = PopBackStackRef(navHostController),
            commonNavigator = commonNavigator,
            bottomAppBarState = bottomAppBarState,
        )
        // Order history in the cart tab opens an order's details through the cart variant of G25,
        // so the detail screen lands in this graph; the function reference passes the three values
        // G15 supplies straight through. Close goes through closeButtonNavigation.
        g15OrderHistoryScreenForCart(
            bottomAppBarState = bottomAppBarState,
            g15Navigation = G15Navigation(
                navigateToG25OrderConfirm = navHostController::navigateToG25OrderConfirmScreenForCart,
                navigateToClose = navHostController::closeButtonNavigation,
                commonNavigator = commonNavigator,
            )
        )
        // Goods detail in the cart tab. The G19 modal is shown only when the screen supplies a
        // non-null parameter; a null is dropped without any navigation or modal. The second
        // constructor argument true marks the modal as opened from the cart graph: the cart G18
        // and G20 wirings are the only ones in this file that pass true, and every other graph
        // passes false. navigateToClose is popBackFromG18, which receives the value the screen
        // hands over when it closes.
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
        // navigateToBack goes to the home graph without clearing the back stack,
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

        // Purchase confirmation in the cart tab. The G23 lambda passes screenId by name because
        // the same function is called elsewhere in this file with point, promotionCodeList and
        // couponNo in order; naming screenId skips those middle parameters, which therefore take
        // their defaults. For the G20 error path, popBackStackWithG20ErrorCodeFromG21 gets the
        // codes together with NavigateToCartStartDestination bound to this controller, where the
        // other graphs pass a lambda in that slot.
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

        // Cart fix in the cart tab. G24Navigation takes three values in every graph here: a reset
        // to home through navigateToHomeGraphWithClearBackStack, a web-view action, and
        // commonNavigator.
        g24CartFixScreenForCart(
            modalBottomSheetState = modalBottomSheetState,
            g24Navigation = G24Navigation(
                navigateToG07HomeScreen = navHostController::navigateToHomeGraphWithClearBackStack,
                navigateToG84WebView = NavigateToG84WebViewRef(navHostController),
                commonNavigator = commonNavigator,
            ),
        )
        // navigateToBack is a plain popBackStack, while navigateToClose goes through
        // closeButtonNavigation.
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
        // Payment change in the cart tab. bottomAppBarState is passed by position, so it must stay
        // the first argument. onClose here opens the cart screen through navigateToG20CartScreen,
        // whereas the favorites, home, my-page and search graphs bind onClose to
        // closeButtonNavigation. The code-payment reference is passed as is, while G25 in this
        // graph wraps the same function to turn null middle values into empty strings.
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
        // navigateToClose is bound to closeButtonNavigation, the same as G15's and G33's
        // navigateToClose, so all three leave by one shared path.
        g30OrderFixedScreenForCart(
            bottomAppBarState,
            g30Navigation = G30Navigation(
                navigateToG07HomeScreen = navHostController::navigateToHomeGraphWithClearBackStack,
                navigateToClose = navHostController::closeButtonNavigation,
                commonNavigator = commonNavigator,
            ),
        )
        // Cigarette-purchase guidance in the cart tab. As in every graph, G33Navigation receives
        // navHostController itself along with the callbacks. backToG20Screen opens the cart
        // through navigateToCartGraph even though this screen is already registered inside the
        // cart graph.
        g33AboutPurchaseCigaretteScreenForCart(
            bottomAppBarState = bottomAppBarState,
            navigation = G33Navigation(
                navHostController = navHostController,
                navigateToG05ProostAddressMap = navHostController::navigateToG05ProostAddressMap,
                navigateToG07HomeScreen = navHostController::navigateToHomeGraphWithClearBackStack,
                navigateToG33 = { screenParam ->
                    navHostController.navigateToG33AboutPurchaseCigaretteForCart(screenParam) {
                        // With launchSingleTop, reopening G33 with a new screenParam while G33 is
                        // the top entry does not stack a second copy. The home, my-page and search
                        // graphs set the same option, while the favorites graph passes an empty
                        // options block.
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

/**
 * Builds the favorites tab graph from the same four inputs as cartGraph. Its callbacks are written
 * as lambdas that call navHostController rather than as function references; the navigation at
 * call time is the same, but a lambda lets it name the target's parameters, as the G15 and G26
 * wirings below do.
 */
fun NavGraphBuilder.favoriteGraph(
    navHostController: NavHostController,
    appState: SevenNowAppState,
    showModal: (ModalDestination) -> Unit,
    g89Navigator: G89Navigator,
) {
    // Used by G16, G18 and G24 in this graph; G16 also takes bottomAppBarState, G21 takes neither,
    // and the remaining screens take only bottomAppBarState.
    val modalBottomSheetState = appState.modalBottomSheetState
    val bottomAppBarState = appState.bottomAppBarState
    val commonNavigator = g89Navigator.commonNavigator
    // startDestination is passed without .value, unlike the cart and home graphs, so
    // G16FavoritesNavigationForFavoriteTab is given directly as the start route and entering
    // Favorite.route.value lands on the favorites list. The search graph passes its start
    // destination the same way.
    navigation(
        route = Favorite.route.value,
        startDestination = G16FavoritesNavigationForFavoriteTab,
    ) {
        // Coupon box in the favorites tab. Its only navigation callback is the close action
        // through closeButtonNavigation; g89Navigator and commonNavigator are handed over
        // alongside it.
        g09CouponBoxScreenForFavorite(
            bottomAppBarState = bottomAppBarState,
            g09Navigation = G09Navigation(
                navigateToClose = { navHostController.closeButtonNavigation() },
                g89Navigator = g89Navigator,
                commonNavigator = commonNavigator,
            ),
        )
        // Information list in the favorites tab. Each action forwards the value the screen passes:
        // the G11 action hands its argument to navigateToG11GeneralFeature and the web-view action
        // its argument to navigateToG84WebView, while close goes through closeButtonNavigation.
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
        // Order history in the favorites tab. The lambda forwards its three values in order to the
        // named parameters deliveryOrderId, paymentFlag and shouldShowBackButton of the favorites
        // G25 navigation; the lambda's own parameter names do not affect that mapping, so the
        // order in which G15 supplies the values decides what each parameter receives. The
        // favorites G26 wiring uses the same mapping.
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
        // this graph, so they do not go through navHostController. isCartGraph is always false here
        // because the request comes from the favorites list. Footer visibility is left to appState
        // through showBottomAppBar and hideBottomAppBar.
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
        // failing screen. It shares the same G19 modal wiring as G16, with isCartGraph false.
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
        // navigateToG07HomeScreenDisplay goes to the home graph with
        // navigateToHomeGraphWithClearBackStack, and navigateToBack only pops the current
        // entry. The G20 error path reopens the cart graph's start as its trailing lambda. G21 gets no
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
        // Cart fix in the favorites tab, with the same three values as the other graphs: a reset
        // to home through navigateToHomeGraphWithClearBackStack, the web view opened with the
        // value the screen supplies, and commonNavigator.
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
        // use navigateToG04AddressMapForInit. The navigateToBack callback
        // is bound to a single popBackStack.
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
        // The named arguments show the mapping: code to deeplink, bNumber to actionId, url to
        // codePaymentManagementNo, qrCode to codePaymentValidCheckId. The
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
        // Order completion in the favorites tab: one action resets to the home graph, the other
        // leaves through closeButtonNavigation.
        g30OrderFixedScreenForFavorite(
            bottomAppBarState = bottomAppBarState,
            g30Navigation = G30Navigation(
                navigateToG07HomeScreen = { navHostController.navigateToHomeGraphWithClearBackStack() },
                navigateToClose = { navHostController.closeButtonNavigation() },
                commonNavigator = commonNavigator,
            ),
        )
        // G33 is the only screen here that receives navHostController itself as well as callbacks.
        // navigateToG33 reopens G33 through the Favorite variant with an empty trailing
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
 * Route of the nested graph that initGraph builds, computed once from NavigationId when this
 * file's top-level properties are initialized. Unlike the tab graphs, whose routes come from Cart,
 * Home and similar objects, it is held as a plain String and handed straight to the
 * NavGraphBuilder constructor.
 */
val InitGraph: String = NavigationId("init_graph").value

/**
 * The opt-in lets homeGraph call APIs carrying these experimental markers without requiring its
 * own callers to opt in. The function builds the home tab graph from the same four inputs as the
 * other tab builders.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
fun NavGraphBuilder.homeGraph(
    navHostController: NavHostController,
    appState: SevenNowAppState,
    showModal: (ModalDestination) -> Unit,
    g89Navigator: G89Navigator
) {
    // Read once; G07, G11, G12, G13, G16, G18, G24 and G28 in this graph all receive this same
    // sheet state.
    val modalBottomSheetState = appState.modalBottomSheetState
    val bottomAppBarState = appState.bottomAppBarState
    // Typed explicitly here; the other tab builders infer the same type from
    // g89Navigator.commonNavigator.
    val commonNavigator: CommonNavigator = g89Navigator.commonNavigator
    // Navigating to Home.route lands on G07HomeNavigation as the start destination of this nested
    // graph.
    navigation(startDestination = G07HomeNavigation.value, route = Home.route.value) {
        // The purchase-confirm screen is opened from the list with both leading arguments null.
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
        // navigateToHomeGraphWithClearBackStack instead.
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
        // Home screen. Keyword input always opens with a null sort type and fromHomeTab true. The
        // G13 action writes shouldShowCloseButton into the shared G13 flag on bottomAppBarState
        // and passes the same value as the last navigation argument, so the two agree: for false,
        // the flag becomes false and G13 opens with false, while the sort type is fixed at null
        // and the third argument at true. Footer visibility and the coupon-area animation are
        // delegated to appState methods.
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
        // Store selection in the home tab: back is a plain popBackStack, home resets through
        // navigateToHomeGraphWithClearBackStack, and the list action opens the home variant of G03
        // so the flow stays in this graph.
        g08StoreSelectionScreenForHomeTab(
            bottomAppBarState = bottomAppBarState,
            navigateToBack = navHostController::popBackStack,
            navigateToG07HomeScreen = { navHostController.navigateToHomeGraphWithClearBackStack() },
            navigateToG03ListScreen = navHostController::navigateToG03ListForHome,
            commonNavigator = commonNavigator
        )
        // Coupon box in the home tab; its close action is a function reference to
        // closeButtonNavigation, the same function the lambda-based wirings in the favorites and
        // my-page graphs call.
        g09CouponBoxScreenForHome(
            bottomAppBarState = bottomAppBarState,
            g09Navigation = G09Navigation(
                navigateToClose = navHostController::closeButtonNavigation,
                g89Navigator = g89Navigator,
                commonNavigator = commonNavigator
            )
        )
        // Information list in the home tab. The G09 link opens the home variant of the coupon box
        // registered just above, and the G11 action passes the screen's value to
        // navigateToG11GeneralFeature.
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
        // Keyword results in the home tab. Unlike the home screen, its keyword-input action
        // forwards the sortType it is given, so the input screen receives the list's current order
        // instead of null. G17 is shown through showModal with the current sortType and the
        // onSelectedSortType callback supplied by the screen, handed to the modal unchanged. G19
        // is shown with false for the cart flag and without a null check.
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

        // Category results in the home tab. The wiring follows G12, except that popBackStack is
        // supplied through PopBackStackRef and that g89Navigator and navigateToG04 are passed to
        // the screen builder itself rather than inside G13NavigateAction.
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
        // Order history in the home tab opens order details through the home variant of G25; the
        // function reference passes the three values G15 supplies in the same order.
        g15OrderHistoryScreenForHome(
            bottomAppBarState = bottomAppBarState,
            g15Navigation = G15Navigation(
                navigateToG25OrderConfirm = navHostController::navigateToG25OrderConfirmScreenForHome,
                navigateToClose = navHostController::closeButtonNavigation,
                commonNavigator = commonNavigator
            )
        )
        // In G16 the navigateToTop action is bound to closeButtonNavigation, not to a G03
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
        // Goods detail in the home tab. A detail can open another detail through the home variant,
        // G19 is skipped when the screen passes null, and the cigarette link calls the home G33
        // navigation with no arguments, so its parameters take their defaults.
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
        // Purchase confirmation in the home tab. The delivery-list action opens G03 through its
        // cart variant, as G21 does in every graph in this file, while the other home screens use
        // the home variant of G03. The code-payment lambda forwards its four values in the same
        // order with no null handling.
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
                        // Trailing lambda for the G20 error path: it opens the start destination
                        // of CartGraph, as the favorites graph does, while the my-page and search
                        // graphs pass navigateToCartGraph in this slot and the cart graph passes
                        // NavigateToCartStartDestination. When the lambda runs is decided inside
                        // popBackStackWithG20ErrorCodeFromG21.
                        navHostController.navigateToStartDestination(CartGraph)
                    }
                },
                commonNavigator = commonNavigator,
                navigateToG71 = { navHostController.navigateToG71GeneralMessageScreen(it) },
                g89Navigator = g89Navigator
            )
        )
        // Cart fix in the home tab, wired with the same three values as in the other graphs.
        g24CartFixScreenForHome(
            modalBottomSheetState = modalBottomSheetState,
            g24Navigation = G24Navigation(
                navigateToG07HomeScreen = { navHostController.navigateToHomeGraphWithClearBackStack() },
                navigateToG84WebView = { navHostController.navigateToG84WebView(it) },
                commonNavigator = commonNavigator
            )
        )
        // Order confirmation in the home tab. The code-payment wrapper replaces null second and
        // third values with empty strings before calling navigateToCodePaymentRedirect, so a call
        // with null in both of those positions reaches the navigation with two empty strings,
        // while the first and fourth values pass unchanged. The G04 action goes through
        // navigateToG04AddressMapWithClearBackStack with the value the screen supplies.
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
        // Payment change in the home tab. Its code-payment lambda forwards all four values
        // unchanged, without the empty-string substitution that G25 just above applies; onClose
        // goes through closeButtonNavigation, and the forward actions open G25 or G30 in their
        // home variants.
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
        // See-more list in the home tab: goods open in the home variant of G18, G17 and G19 are
        // shown as modals wired the same way as in G12, and footer visibility is delegated to
        // appState.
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
        // Order completion in the home tab: one action resets to the home graph, the other leaves
        // through closeButtonNavigation.
        g30OrderFixedScreenForHome(
            bottomAppBarState = bottomAppBarState,
            g30Navigation = G30Navigation(
                navigateToG07HomeScreen = { navHostController.navigateToHomeGraphWithClearBackStack() },
                navigateToClose = { navHostController.closeButtonNavigation() },
                commonNavigator = commonNavigator
            )
        )
        // The navigateToG33 action navigates forward to G33 with the new screen parameter rather than
        // popping. The G07 exit resets to home, and the cart exit leaves this graph for the
        // cart graph.
        g33AboutPurchaseCigaretteScreenForHome(
            bottomAppBarState = bottomAppBarState,
            navigation = G33Navigation(
                navHostController = navHostController,
                navigateToG05ProostAddressMap = { navHostController.navigateToG05ProostAddressMap(it) },
                navigateToG07HomeScreen = { navHostController.navigateToHomeGraphWithClearBackStack() },
                navigateToG33 = { screenParam ->
                    navHostController.navigateToG33AboutPurchaseCigaretteForHome(screenParam) {
                        // As in the cart graph, launchSingleTop keeps a G33 that is already the
                        // top entry from being stacked again when it is reopened with a new
                        // screenParam.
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

/**
 * アプリ初期化画面のフローを定義する。
 */
fun NavGraphBuilder.initGraph(
    navHostController: NavHostController,
    bottomAppBarState: BottomAppBarState,
    commonNavigator: CommonNavigator,
) {
    // initGraph builds its nested graph by hand: a NavGraphBuilder over the receiver's navigator
    // provider, starting at the route G03ListNavigationForInit.value and routed as InitGraph. The
    // screens below are added to builder, not to the receiver, so they belong only to the init
    // graph.
    val builder = NavGraphBuilder(provider, G03ListNavigationForInit.value, InitGraph)
    // This builder takes its callbacks by position: G04 map, G21 confirmation in the home variant
    // with two nulls, the reset to home, back, commonNavigator, the bar state and the web view.
    // Callbacks of the same shape can change places without a compile error, so the order must
    // follow the builder's parameter list.
    builder.g03ListScreenForInit(
        navHostController::navigateToG04AddressMapForInit,
        { navHostController.navigateToG21PurchaseConfirmScreenForHome(null, null) },
        {
            // The clear-then-open sequence is repeated at each of the three reset points in
            // initGraph, always in this order.
            navHostController.clearAllBackStack()
            navHostController.navigateToTopLevelDestination(HomeGraph)
        },
        navHostController::popBackStack,
        commonNavigator,
        bottomAppBarState,
        navHostController::navigateToG84WebView,
    )
    // Address map in the init flow. It returns to the list through the init variant of G03 and
    // reopens itself through navigateToG04AddressMapForInit, so both moves stay inside this graph.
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
    // Address input in the init flow. Its failure action is popBackToG04WithAddressFailure, passed
    // as a reference; moving forward opens G21 in the home variant with two nulls, exactly as the
    // init list does.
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
    // Builds builder and adds the result to the receiving graph as one nested destination. It must
    // come after every screen is added, because the graph is built at this call and anything added
    // to builder afterwards would not be part of it.
    destination(builder)
}

/**
 * 起動画面が最前面かを判定する。
 *
 * @param navHostController ナビゲーションホストコントローラ
 * @return 起動画面が最前面の場合は true
 */
internal fun isLauncherRoute(navHostController: NavHostController): Boolean {
    // When the back stack is empty, currentDestination is null, the safe call yields a null route,
    // and the comparison returns false.
    return navHostController.currentDestination?.route == G01LauncherNavigation.value
}

/**
 * Builds the my-page tab graph from the same four inputs as the other tab builders. Its wiring
 * mixes named and positional arguments: G09, G10, G15 and G30 take their first arguments by
 * position, and G24 its first one.
 */
fun NavGraphBuilder.myPageGraph(
    navHostController: NavHostController,
    appState: SevenNowAppState,
    showModal: (ModalDestination) -> Unit,
    g89Navigator: G89Navigator,
) {
    // Used only by G18 and G24 in this graph; G21 takes no state, and every other screen takes
    // bottomAppBarState.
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

        // Coupon box in the my-page tab; bottomAppBarState and the G09Navigation are passed by
        // position, so they must keep this order.
        g09CouponBoxScreenForMyPage(
            bottomAppBarState,
            G09Navigation(
                navigateToClose = { navHostController.closeButtonNavigation() },
                g89Navigator = g89Navigator,
                commonNavigator = commonNavigator
            )
        )

        // Information list in the my-page tab; the web view goes through NavigateToG84WebViewRef
        // bound to this controller, while the G09 and G11 actions are function references.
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

        // Order history in the my-page tab opens order details in the my-page variant of G25, so
        // the confirmation stays on this tab's back stack.
        g15OrderHistoryScreenForMyPage(
            bottomAppBarState,
            G15Navigation(
                navigateToG25OrderConfirm = navHostController::navigateToG25OrderConfirmScreenForMyPage,
                navigateToClose = { navHostController.closeButtonNavigation() },
                commonNavigator = commonNavigator
            )
        )
        // Goods detail in the my-page tab: further details open through the my-page variant, G19
        // is skipped for a null parameter and shown with false for the cart flag, and close goes
        // through popBackFromG18.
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
        // Purchase confirmation in the my-page tab. Like every graph here, it opens the delivery
        // list through the cart variant of G03. For the G20 error path it hands
        // popBackStackWithG20ErrorCodeFromG21 a lambda calling navigateToCartGraph, where the home
        // and favorites graphs pass navigateToStartDestination(CartGraph).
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

        // Cart fix in the my-page tab; modalBottomSheetState is the first positional argument, and
        // the named values inside G24Navigation come in a different order than in the other
        // graphs, which named arguments allow.
        g24CartFixScreenForMyPage(
            modalBottomSheetState,
            g24Navigation = G24Navigation(
                navigateToG84WebView = NavigateToG84WebViewRef(navHostController),
                navigateToG07HomeScreen = { navHostController.navigateToHomeGraphWithClearBackStack() },
                commonNavigator = commonNavigator
            )
        )

        // G25 has two separate exits. navigateToClose goes through closeButtonNavigation
        // and navigateToBack through a plain popBackStack, so callers choose between them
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
        // G26 can go forward to G25 or G30, while onClose leaves through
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
        // Order completion in the my-page tab; both arguments are positional, with
        // bottomAppBarState first.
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
        // Notification settings: a single close action through closeButtonNavigation, plus
        // commonNavigator.
        g32NotificationSettingsScreen(
            bottomAppBarState = bottomAppBarState,
            onClose = { navHostController.closeButtonNavigation() },
            commonNavigator = commonNavigator
        )
        // Cigarette guidance in the my-page tab; the web view goes through NavigateToG84WebViewRef
        // and the cart exit through navigateToCartGraph.
        g33AboutPurchaseCigaretteScreenForMyPage(
            bottomAppBarState = bottomAppBarState,
            navigation = G33Navigation(
                navHostController = navHostController,
                navigateToG05ProostAddressMap = navHostController::navigateToG05ProostAddressMap,
                navigateToG07HomeScreen = navHostController::navigateToHomeGraphWithClearBackStack,
                navigateToG33 = { screenParam ->
                    navHostController.navigateToG33AboutPurchaseCigaretteForMyPage(screenParam) {
                        // Same single-top option as the cart, home and search graphs, so an open
                        // G33 on top is reused instead of stacked.
                        launchSingleTop = true
                    }
                },
                navigateTo84WebViewScreen = NavigateToG84WebViewRef(navHostController),
                navigateToClose = { navHostController.closeButtonNavigation() },
                backToG20Screen = navHostController::navigateToCartGraph,
                commonNavigator = commonNavigator,
            )
        )
        // Version information, wired like G32 with one close action and commonNavigator.
        g34VersionInfoScreen(
            bottomAppBarState = bottomAppBarState,
            onClose = { navHostController.closeButtonNavigation() },
            commonNavigator = commonNavigator
        )
    }
}

// Builds the search tab's navigation graph and passes navigation callbacks to each of its screens.
fun NavGraphBuilder.searchGraph(
    navHostController: NavHostController,
    appState: SevenNowAppState,
    showModal: (ModalDestination) -> Unit,
    g89Navigator: G89Navigator,
) {
    // Used by G12, G13, G18 and G24 in this graph.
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
        // opened here with both leading arguments null.
        g03ListScreenForSearchTab(
            navHostController::navigateToG04AddressMapForSearch,
            { navHostController.navigateToG21PurchaseConfirmScreenForSearch(null, null) },
            navHostController::navigateToHomeGraphWithClearBackStack,
            navHostController::popBackStack,
            commonNavigator,
            bottomAppBarState,
            navHostController::navigateToG84WebView,
        )
        // G04's route to home is built inline from two calls rather than
        // from navigateToHomeGraphWithClearBackStack.
        g04AddressMapScreenForSearch(
            bottomAppBarState,
            navHostController::navigateToG06AddressInput,
            navHostController::navigateToG03ListForSearch,
            { navHostController.navigateToG84WebView(it) },
            {
                navHostController.clearAllBackStack()
                // HomeGraph is opened only after the clear on the line above has run.
                navHostController.navigateToTopLevelDestination(HomeGraph)
            },
            navHostController::navigateToG04AddressMapForInit,
            navHostController::popBackStack,
            commonNavigator,
        )
        // Store selection in the search tab, positional: back first, then the home reset, then the
        // search variant of G03. The home graph names the same three actions; here the order alone
        // decides which action each button receives.
        g08StoreSelectionScreenForSearchTab(
            bottomAppBarState,
            navHostController::popBackStack,
            navHostController::navigateToHomeGraphWithClearBackStack,
            navHostController::navigateToG03ListForSearch,
            commonNavigator,
        )
        // Positional G09Navigation: close first, then g89Navigator and commonNavigator, the same
        // order the home graph names them in.
        g09CouponBoxScreenForSearch(
            bottomAppBarState,
            G09Navigation(navHostController::closeButtonNavigation, g89Navigator, commonNavigator),
        )
        // Positional G10Navigation: the home variant of G09, then G11, the web view, g89Navigator
        // and close, matching the named order used in the home graph.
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
        // Search screen in the search tab. Here G13 opens through the search variant with just the
        // category and sort type, not the four-argument home variant; keyword input is opened with
        // a null sort type and false for fromHomeTab, both passed by position.
        g14SearchScreenForSearchTab(
            bottomAppBarState,
            { categoryType, sortType ->
                bottomAppBarState.composeState.shouldShowCloseButtonG13Flag.value = true
                // The flag write precedes this call, so it already holds true before the
                // navigation to G13 starts.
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
        // G12NavigateAction is built positionally, so its order must follow the class's parameter
        // list: G03, G04, G08, G09, G10, G18, G33, close, keyword input, the G17 modal, the G19
        // modal, g89Navigator, commonNavigator. The home graph names the same slots in another
        // order. Keyword input here passes false for fromHomeTab.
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
        // G13NavigateAction has its own order, different from G12's: the G19 modal comes before
        // keyword input and the G17 modal, followed by close and popBackStack; g89Navigator and
        // the G04 action are passed to the screen builder after it.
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
        // Order history in the search tab, positional: the search variant of G25, then close, then
        // commonNavigator.
        g15OrderHistoryScreenForSearch(
            bottomAppBarState,
            G15Navigation(
                navHostController::navigateToG25OrderConfirmScreenForSearch,
                navHostController::closeButtonNavigation,
                commonNavigator,
            ),
        )
        // Goods detail in the search tab, positional. G19 is skipped for a null parameter, and the
        // cigarette link is a direct reference to the search variant of G33, where the other
        // graphs call their variant with no arguments.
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
        // Purchase confirmation in the search tab, built positionally. The G23 lambda still names
        // screenId, so the parameters between point and screenId take their defaults; code payment
        // is a function reference, so its four values reach navigateToCodePaymentRedirect
        // unchanged.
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
                        // Trailing lambda for the G20 error path: it opens the cart through
                        // navigateToCartGraph, as the my-page graph does.
                        navHostController.navigateToCartGraph()
                    }
                },
                commonNavigator,
                navHostController::navigateToG71GeneralMessageScreen,
                g89Navigator,
            ),
        )
        // Cart fix in the search tab, positional: the home reset, the web view, then
        // commonNavigator.
        g24CartFixScreenForSearch(
            modalBottomSheetState,
            G24Navigation(
                navHostController::navigateToHomeGraphWithClearBackStack,
                navHostController::navigateToG84WebView,
                commonNavigator,
            ),
        )
        // Order confirmation in the search tab, positional. The lambda in the eleventh position
        // replaces null second and third values with empty strings before
        // navigateToCodePaymentRedirect, as the named G25 wirings in the other graphs do. The last
        // two positions are close and then back.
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
        // Payment change in the search tab, positional: G25, G30, the web view, close, the G04 map
        // with cleared stack, commonNavigator, code payment by reference, G71 and g89Navigator.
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
        // Order completion in the search tab, positional: the home reset, then close, then
        // commonNavigator.
        g30OrderFixedScreenForSearch(
            bottomAppBarState,
            G30Navigation(
                navHostController::navigateToHomeGraphWithClearBackStack,
                navHostController::closeButtonNavigation,
                commonNavigator,
            ),
        )
        // Cigarette guidance in the search tab, positional: the controller, G05, the home reset,
        // the G33 reopen, the web view, close, the cart exit through navigateToCartGraph, then
        // commonNavigator.
        g33AboutPurchaseCigaretteScreenForSearch(
            bottomAppBarState,
            G33Navigation(
                navHostController,
                navHostController::navigateToG05ProostAddressMap,
                navHostController::navigateToHomeGraphWithClearBackStack,
                { screenParam ->
                    navHostController.navigateToG33AboutPurchaseCigaretteForSearch(screenParam) {
                        // As in the cart, home and my-page graphs, reopening G33 while it is the
                        // top entry reuses it rather than pushing a second copy.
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
