/*
 * Registers a navigation destination whose route carries a feature_category query argument, and
 * gives callers a helper that navigates there. The screen-side function declares that argument
 * together with the shared bottom-bar argument, reads feature_category from the back stack entry,
 * and hands it to G11GeneralFeatureRoute with every callback and state object passed through
 * unchanged. The navigate helper builds the concrete route string, so its path and parameter name
 * must stay in step with the route template.
 */
package jp.co.sellalix.netcvs.customer.feature.home.navigation

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

import jp.co.sellalix.netcvs.customer.core.domain.usecase.G19ScreenParam
import jp.co.sellalix.netcvs.customer.core.model.G03ScreenParam
import jp.co.sellalix.netcvs.customer.core.model.G04ScreenParam
import jp.co.sellalix.netcvs.customer.core.model.screen.G18ScreenParam
import jp.co.sellalix.netcvs.customer.core.ui.navigation.NavigationId
import jp.co.sellalix.netcvs.customer.feature.error.G89Navigator
import jp.co.sellalix.netcvs.customer.feature.error.navigation.CommonNavigator
import jp.co.sellalix.netcvs.customer.feature.home.G11GeneralFeatureRoute
import jp.co.sellalix.netcvs.customer.feature.toolbar.BottomAppBarState
import jp.co.sellalix.netcvs.customer.feature.toolbar.ArgShowBottomAppBar

/**
 * Argument key used in three places that must agree: the route placeholder, the navArgument
 * declaration and the read from the back stack entry.
 */
private const val FeatureCategory = "feature_category"

/**
 * Route template; the {feature_category} placeholder is filled from the query string when a
 * concrete route such as the one built below is matched.
 */
val G11GeneralFeatureNavigation: String =
    NavigationId("g11_general_feature_route?feature_category={feature_category}").value

/**
 * Adds no logic of its own: every parameter is forwarded as-is to G11GeneralFeatureRoute, so this
 * file holds no state.
 */
@ExperimentalComposeUiApi
@ExperimentalMaterialApi
fun NavGraphBuilder.g11GeneralFeatureScreen(
    modalBottomSheetState: ModalBottomSheetState,
    bottomAppBarState: BottomAppBarState,
    navigateToKeywordInput: () -> Unit,
    navigateToG03DeliveryAddressesScreen: (G03ScreenParam) -> Unit,
    navigateToG04: (G04ScreenParam) -> Unit,
    navigateToG08StoreSelectionScreen: () -> Unit,
    navigateToG09CouponScreen: () -> Unit,
    navigateToG10NotificationsScreen: () -> Unit,
    navigateToG18GoodsDetail: (G18ScreenParam) -> Unit,
    showG19CartConfirmModal: (G19ScreenParam) -> Unit,
    navigateToG33Screen: () -> Unit,
    onClickClose: () -> Unit,
    g89Navigator: G89Navigator,
    commonNavigator: CommonNavigator,
    showBottomAppBar: () -> Unit,
    hideBottomAppBar: () -> Unit,
) {
    // The !! in the argument read means feature_category is a precondition: if the entry's
    // arguments or that value are null, the screen throws NullPointerException instead of
    // rendering.
    composable(
        route = G11GeneralFeatureNavigation,
        arguments = listOf(
            navArgument(FeatureCategory) { type = NavType.StringType },
            ArgShowBottomAppBar,
        )
    ) { backStackEntry ->
        G11GeneralFeatureRoute(
            modalBottomSheetState = modalBottomSheetState,
            bottomAppBarState = bottomAppBarState,
            featureCategory = backStackEntry.arguments?.getString(FeatureCategory)!!,
            navigateToKeywordInput = navigateToKeywordInput,
            navigateToG03DeliveryAddressesScreen = navigateToG03DeliveryAddressesScreen,
            navigateToG04 = navigateToG04,
            navigateToG08StoreSelectionScreen = navigateToG08StoreSelectionScreen,
            navigateToG09CouponScreen = navigateToG09CouponScreen,
            navigateToG10NotificationsScreen = navigateToG10NotificationsScreen,
            navigateToG18GoodsDetail = navigateToG18GoodsDetail,
            showG19CartConfirmModal = showG19CartConfirmModal,
            navigateToG33Screen = navigateToG33Screen,
            onClickClose = onClickClose,
            g89Navigator = g89Navigator,
            commonNavigator = commonNavigator,
            showBottomAppBar = showBottomAppBar,
            hideBottomAppBar = hideBottomAppBar,
        )
    }
}

/**
 * The builder defaults to an empty lambda, so plain calls navigate with default NavOptions.
 */
fun NavController.navigateToG11GeneralFeature(
    featureCategory: String,
    builder: NavOptionsBuilder.() -> Unit = {},
) {
    // Worked example: featureCategory "food" yields
    // "g11_general_feature_route?feature_category=food", which the template above matches and
    // passes "food" to the screen.
    navigate("g11_general_feature_route?feature_category=$featureCategory", builder)
}
