/*
 * Registers two navigation destinations for a category goods list screen and provides
 * NavController helpers that build matching concrete routes. Each destination reads a category
 * code and an optional sort type from its route arguments, along with values left in the back
 * stack entry's savedStateHandle, and passes them to G13GoodsListSearchCategoryRoute. The search
 * variant fixes fromHomeTab to false and shouldShowCloseButton to true, while the home-tab variant
 * takes both flags from the route. The routes the helpers build must use the same paths and query
 * keys as the patterns registered here, or Navigation finds no matching destination.
 */
package jp.co.sellalix.netcvs.customer.feature.home.navigation

import androidx.compose.material.ModalBottomSheetState
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import jp.co.sellalix.netcvs.customer.core.model.G04ScreenParam
import jp.co.sellalix.netcvs.customer.core.model.SortType
import jp.co.sellalix.netcvs.customer.core.model.UpdateGoodsInfoG18
import jp.co.sellalix.netcvs.customer.core.model.domain.CategoryHierarchy
import jp.co.sellalix.netcvs.customer.core.ui.navigation.NavigationId
import jp.co.sellalix.netcvs.customer.feature.error.G89Navigator
import jp.co.sellalix.netcvs.customer.feature.home.G13GoodsListSearchCategoryRoute
import jp.co.sellalix.netcvs.customer.feature.toolbar.BottomAppBarState
import jp.co.sellalix.netcvs.customer.feature.toolbar.ArgShowBottomAppBar

/**
 * These query keys are shared by the route patterns, the navArgument declarations and the navigate
 * helpers, so all three must use the same names.
 */
private const val CategoryCodeArg = "category_code"
private const val SortTypeArg = "sort_type"
private const val FromTopBarCategory = "from_top_bar_category"
private const val ShouldShowCloseButton = "should_show_close_button"

/**
 * The two destinations use different base paths, so each registered pattern matches only the
 * routes built by its own helper.
 */
private const val g13GoodsListSearchCategoryNavigation: String =
    "g13_goods_list_search_category_route"

private const val g13GoodsListSearchCategoryNavigationForHomeTab: String =
    "g13_goods_list_search_category_route_for_home"

// Full route patterns including the argument placeholders
val G13GoodsListSearchCategoryNavigation: String =
    ("$g13GoodsListSearchCategoryNavigation?" +
            "$CategoryCodeArg={$CategoryCodeArg}" + "&" +
            "$SortTypeArg={$SortTypeArg}").let { NavigationId(it).value }

/**
 * The home-tab pattern carries the same two keys as the search pattern, followed by the two
 * Boolean flags.
 */
val G13GoodsListSearchCategoryNavigationForHomeTab: String =
    ("$g13GoodsListSearchCategoryNavigationForHomeTab?" +
            "$CategoryCodeArg={$CategoryCodeArg}" + "&" +
            "$SortTypeArg={$SortTypeArg}" + "&" +
            "$FromTopBarCategory={$FromTopBarCategory}" + "&" +
            "$ShouldShowCloseButton={$ShouldShowCloseButton}").let { NavigationId(it).value }

fun NavGraphBuilder.g13GoodsListSearchCategoryScreen(
    modalBottomSheetState: ModalBottomSheetState,
    bottomAppBarState: BottomAppBarState,
    g13NavigateAction: G13NavigateAction,
    g89Navigator: G89Navigator,
    navigateToG04: (G04ScreenParam) -> Unit,
    showBottomAppBar: () -> Unit,
    hideBottomAppBar: () -> Unit,
) {
    composable(
        route = G13GoodsListSearchCategoryNavigation,
        arguments = listOf(
            navArgument(CategoryCodeArg) {
                type = NavType.StringType
            },
            navArgument(SortTypeArg) {
                type = NavType.StringType
                // Because the argument is nullable, a route carrying the literal text null parses
                // to null. SortType.New is then used below.
                nullable = true
            },
            ArgShowBottomAppBar
        ),
    ) {
        // category_code is neither nullable nor given a default, so !! relies on every route
        // supplying it and throws only if the arguments bundle itself is null.
        val categoryCode: String = it.arguments?.getString(CategoryCodeArg)!!
        val sortTypeArg: String? = it.arguments?.getString(SortTypeArg)

        // These keys are read from this entry's savedStateHandle. On a fresh entry they are
        // absent, so popBackG18 is false, goodsCode is null and isFavorite is false.
        val popBackG18: Boolean = it.savedStateHandle["pop_back_from_g18"] ?: false
        val updateGoodsInfoG18 = UpdateGoodsInfoG18(
            goodsCode = it.savedStateHandle.get<String>("display_goods_code"),
            isFavorite = it.savedStateHandle["is_display_goods_favorite"] ?: false
        )

        // The raw code is wrapped as CategoryHierarchy.Level1. Whenever SortType.of returns null,
        // which includes a null argument, the list opens with SortType.New.
        G13GoodsListSearchCategoryRoute(
            modalBottomSheetState = modalBottomSheetState,
            bottomAppBarState = bottomAppBarState,
            fromHomeTab = false,
            shouldShowCloseButton = true,
            categoryCode = CategoryHierarchy.Level1(categoryCode),
            sortType = SortType.of(sortTypeArg) ?: SortType.New,
            g13NavigateAction = g13NavigateAction,
            g89Navigator = g89Navigator,
            navigateToG04 = navigateToG04,
            showBottomAppBar = showBottomAppBar,
            hideBottomAppBar = hideBottomAppBar,
            popBackFromG18 = popBackG18,
            updateGoodsInfoG18 = updateGoodsInfoG18,
        )
    }
}

fun NavGraphBuilder.g13GoodsListSearchCategoryScreenForHomeTab(
    modalBottomSheetState: ModalBottomSheetState,
    bottomAppBarState: BottomAppBarState,
    g13NavigateAction: G13NavigateAction,
    g89Navigator: G89Navigator,
    navigateToG04: (G04ScreenParam) -> Unit,
    showBottomAppBar: () -> Unit,
    hideBottomAppBar: () -> Unit,
) {
    composable(
        route = G13GoodsListSearchCategoryNavigationForHomeTab,
        arguments = listOf(
            navArgument(CategoryCodeArg) {
                type = NavType.StringType
            },
            navArgument(SortTypeArg) {
                type = NavType.StringType
                nullable = true
            },
            navArgument(ShouldShowCloseButton) {
                // Both flags are BoolType with no default, and navigateToG13SearchCategoryFromHome
                // always writes them as true or false.
                type = NavType.BoolType
            },
            navArgument(FromTopBarCategory) {
                type = NavType.BoolType
            },
            ArgShowBottomAppBar
        ),
    ) {
        val categoryCode: String = it.arguments?.getString(CategoryCodeArg)!!
        val sortTypeArg: String? = it.arguments?.getString(SortTypeArg)
        // Bundle.getBoolean returns false for a missing key, so !! here guards only against a null
        // bundle.
        val shouldShowCloseButton: Boolean = it.arguments?.getBoolean(ShouldShowCloseButton)!!
        // The true fallback applies only when the whole bundle is null. A missing key already
        // yields false from getBoolean.
        val isFromTopBarCategory = it.arguments?.getBoolean(FromTopBarCategory) ?: true

        val popBackG18: Boolean = it.savedStateHandle["pop_back_from_g18"] ?: false
        val updateGoodsInfoG18 = UpdateGoodsInfoG18(
            goodsCode = it.savedStateHandle.get<String>("display_goods_code"),
            isFavorite = it.savedStateHandle["is_display_goods_favorite"] ?: false
        )

        G13GoodsListSearchCategoryRoute(
            modalBottomSheetState = modalBottomSheetState,
            bottomAppBarState = bottomAppBarState,
            fromHomeTab = isFromTopBarCategory,
            shouldShowCloseButton = shouldShowCloseButton,
            categoryCode = CategoryHierarchy.Level1(categoryCode),
            sortType = SortType.of(sortTypeArg) ?: SortType.New,
            g13NavigateAction = g13NavigateAction,
            g89Navigator = g89Navigator,
            navigateToG04 = navigateToG04,
            showBottomAppBar = showBottomAppBar,
            hideBottomAppBar = hideBottomAppBar,
            popBackFromG18 = popBackG18,
            updateGoodsInfoG18 = updateGoodsInfoG18,
        )
    }
}

/**
 * For example, categoryCode A01, sortType null, fromTopBarCategory true and shouldShowCloseButton
 * false produce
 * g13_goods_list_search_category_route_for_home?category_code=A01&sort_type=null&from_top_bar_category=true&should_show_close_button=false.
 */
fun NavController.navigateToG13SearchCategoryFromHome(
    categoryCode: String,
    sortType: SortType?,
    fromTopBarCategory: Boolean,
    shouldShowCloseButton: Boolean
) {
    this.navigate(
        route = "$g13GoodsListSearchCategoryNavigationForHomeTab?" +
                "$CategoryCodeArg=$categoryCode" + "&" +
                "$SortTypeArg=${sortType?.apiParameter}" + "&" +
                "$FromTopBarCategory=$fromTopBarCategory" + "&" +
                "$ShouldShowCloseButton=$shouldShowCloseButton"
    )
}

/**
 * This route omits the two flags, because the search destination hard-codes fromHomeTab as false
 * and the close button as shown.
 */
fun NavController.navigateToG13SearchCategoryFromSearch(
    categoryCode: String,
    sortType: SortType?
) {
    this.navigate(
        route = "$g13GoodsListSearchCategoryNavigation?" +
                "$CategoryCodeArg=$categoryCode" + "&" +
                "$SortTypeArg=${sortType?.apiParameter}"
    )
}
