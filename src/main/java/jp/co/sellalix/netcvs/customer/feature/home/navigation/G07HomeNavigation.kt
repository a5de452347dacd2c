/*
 * Registers the home destination in a Compose navigation graph and offers a way to navigate to it.
 * G07HomeNavigation holds a route template with two query placeholders. g07HomeScreen declares the
 * typed arguments for those placeholders, reads their values from the back stack entry, and passes
 * them with every callback to G07HomeRoute. navigateToG07HomeScreenFromG89 builds a concrete route
 * string. That string must use the same base path and query keys as the template, or it will not
 * match this destination.
 */
package jp.co.sellalix.netcvs.customer.feature.home.navigation

import androidx.compose.material.ModalBottomSheetState
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import jp.co.sellalix.netcvs.customer.core.domain.usecase.G19ScreenParam
import jp.co.sellalix.netcvs.customer.core.model.G03ScreenParam
import jp.co.sellalix.netcvs.customer.core.model.G04ScreenParam
import jp.co.sellalix.netcvs.customer.core.model.GoodsShelfTitle
import jp.co.sellalix.netcvs.customer.core.model.SortType
import jp.co.sellalix.netcvs.customer.core.model.screen.G18ScreenParam
import jp.co.sellalix.netcvs.customer.core.ui.navigation.NavigationId
import jp.co.sellalix.netcvs.customer.feature.error.G89Navigator
import jp.co.sellalix.netcvs.customer.feature.error.navigation.CommonNavigator
import jp.co.sellalix.netcvs.customer.feature.home.G07HomeRoute
import jp.co.sellalix.netcvs.customer.feature.toolbar.BottomAppBarState
import jp.co.sellalix.netcvs.customer.feature.toolbar.ArgShowBottomAppBar

/**
 * Each key is used in three places: as a query key and placeholder in the template, as a declared
 * argument name, and as a query key in the outgoing route.
 */
private const val RegisterDivision = "registerDivision"
private const val ShouldUpdateOrderStatus = "should_update_order_status"

/**
 * The result is
 * "g07_home_route?registerDivision={registerDivision}&should_update_order_status={should_update_order_status}".
 * Navigation fills each value by the placeholder name, so a placeholder that differs from its
 * navArgument name would never be read.
 */
val G07HomeNavigation = NavigationId(
    buildString {
        // The base path is repeated as a literal in navigateToG07HomeScreenFromG89, so a change
        // here has to be made there too.
        append("g07_home_route")
        append("?")
        append("$RegisterDivision={$RegisterDivision}")
        append("&")
        append("$ShouldUpdateOrderStatus={$ShouldUpdateOrderStatus}")
    }
)

fun NavGraphBuilder.g07HomeScreen(
    modalBottomSheetState: ModalBottomSheetState,
    bottomAppBarState: BottomAppBarState,
    showG19CartConfirmModal: (G19ScreenParam) -> Unit,
    navigateToKeywordInput: () -> Unit,
    navigateToG03DeliveryAddressesScreen: (G03ScreenParam) -> Unit,
    navigateToG04: (G04ScreenParam) -> Unit,
    navigateToG08StoreSelectionScreen: () -> Unit,
    navigateToG09CouponScreen: () -> Unit,
    navigateToG10NotificationsScreen: () -> Unit,
    navigateToG11GeneralFeatureScreen: (name: String) -> Unit,
    navigateToG13CategorySearchScreen: (id: String, isReserveItem: Boolean) -> Unit,
    navigateToG14SearchScreen: () -> Unit,
    navigateToG15OrderHistoryScreen: () -> Unit,
    navigateToG16FavoritesScreen: () -> Unit,
    navigateToG18GoodsDetailScreen: (screenParam: G18ScreenParam) -> Unit,
    navigateToG28SeeMoreDetailScreen: (categoryTitle: GoodsShelfTitle, sortType: SortType) -> Unit,
    navigateToG33AboutPurchaseCigaretteScreen: () -> Unit,
    navigateToG84WebViewScreen: (url: String) -> Unit,
    g89Navigator: G89Navigator,
    commonNavigator: CommonNavigator,
    showBottomAppBar: () -> Unit,
    hideBottomAppBar: () -> Unit,
    stopCouponAreaAnimation: () -> Unit
) {
    // ArgShowBottomAppBar is declared next to the two query arguments, but the template above has
    // no placeholder for it.
    composable(
        route = G07HomeNavigation.value,
        arguments = listOf(
            navArgument(RegisterDivision) {
                type = NavType.StringType
                // The argument is nullable and has no default, so a route that leaves out this key
                // produces null here.
                nullable = true
            },
            navArgument(ShouldUpdateOrderStatus) {
                type = NavType.BoolType
                // With this default, a route that omits the flag reads as false.
                defaultValue = false
            },
            ArgShowBottomAppBar,
        ),
    ) { backStackEntry ->
        val registerDivision = backStackEntry.arguments?.getString("registerDivision")
        // The arguments bundle itself can be null, so the elvis operator keeps the result false in
        // that case.
        val _should_update_order_status = backStackEntry.arguments?.getBoolean(ShouldUpdateOrderStatus)
            ?: false
        // G07HomeRoute receives the parsed arguments and the callbacks unchanged. This function
        // adds no navigation logic of its own.
        G07HomeRoute(
            modalBottomSheetState = modalBottomSheetState,
            bottomAppBarState = bottomAppBarState,
            registerDivision = registerDivision,
            shouldUpdateOrderStatus = _should_update_order_status,
            showG19CartConfirmModal = showG19CartConfirmModal,
            navigateToKeywordInput = navigateToKeywordInput,
            navigateToG03DeliveryAddressesScreen = navigateToG03DeliveryAddressesScreen,
            navigateToG04 = navigateToG04,
            navigateToG08StoreSelectionScreen = navigateToG08StoreSelectionScreen,
            navigateToG09CouponScreen = navigateToG09CouponScreen,
            navigateToG10NotificationsScreen = navigateToG10NotificationsScreen,
            navigateToG11GeneralFeatureScreen = navigateToG11GeneralFeatureScreen,
            navigateToG13CategorySearchScreen = navigateToG13CategorySearchScreen,
            navigateToG14SearchScreen = navigateToG14SearchScreen,
            navigateToG15OrderHistoryScreen = navigateToG15OrderHistoryScreen,
            navigateToG16FavoritesScreen = navigateToG16FavoritesScreen,
            navigateToG18GoodsDetailScreen = navigateToG18GoodsDetailScreen,
            navigateToG28SeeMoreDetailScreen = navigateToG28SeeMoreDetailScreen,
            navigateToG33AboutPurchaseCigaretteScreen = navigateToG33AboutPurchaseCigaretteScreen,
            navigateToG84WebViewScreen = navigateToG84WebViewScreen,
            g89Navigator = g89Navigator,
            commonNavigator = commonNavigator,
            showBottomAppBar = showBottomAppBar,
            hideBottomAppBar = hideBottomAppBar,
            stopCouponAreaAnimation = stopCouponAreaAnimation
        )
    }
}

/**
 * The route is built by string interpolation. For example, registerDivision "A" with
 * shouldUpdateOrderStatus true gives
 * "g07_home_route?registerDivision=A&should_update_order_status=true". The builder lambda is
 * passed straight to navigate for options such as popUpTo.
 */
fun NavController.navigateToG07HomeScreenFromG89(
    registerDivision: String? = null,
    shouldUpdateOrderStatus: Boolean? = false,
    builder: NavOptionsBuilder.() -> Unit = {}
) =
    navigate(
        buildString {
            append("g07_home_route")
            append("?")
            // The value is inserted without URL encoding, and a null value becomes the text
            // "null".
            append("$RegisterDivision=${registerDivision}")
            append("&")
            append("$ShouldUpdateOrderStatus=${shouldUpdateOrderStatus}")
        },
        builder
    )
