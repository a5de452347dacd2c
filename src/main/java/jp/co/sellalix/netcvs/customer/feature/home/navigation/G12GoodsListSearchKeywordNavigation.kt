/*
 * Registers one keyword-search goods list screen under two destinations, one for the home tab and
 * one for the search tab, plus NavController helpers that open each. A helper builds a concrete
 * route with the keyword and sort type as query parameters. The matching destination reads them
 * back from the back stack entry, fills in defaults and passes them, with the shared UI state and
 * callbacks, to G12GoodsListSearchKeywordRoute. The two destinations differ only in route prefix,
 * so each helper's prefix must match its route pattern.
 */
package jp.co.sellalix.netcvs.customer.feature.home.navigation

import android.net.Uri
import androidx.compose.material.ModalBottomSheetState
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import jp.co.sellalix.netcvs.customer.core.model.SortType
import jp.co.sellalix.netcvs.customer.core.ui.navigation.NavigationId
import jp.co.sellalix.netcvs.customer.feature.home.G12GoodsListSearchKeywordRoute
import jp.co.sellalix.netcvs.customer.feature.toolbar.BottomAppBarState
import jp.co.sellalix.netcvs.customer.feature.toolbar.ArgShowBottomAppBar

/**
 * The route patterns, argument declarations and navigate helpers all read this constant, which
 * keeps the parameter name consistent across them.
 */
private const val KeywordArg = "keyword"

/**
 * The navigate helpers put the sort type's apiParameter under this name, and the destination
 * passes the received text to SortType.of.
 */
private const val SortTypeArg = "sort_type"

/** ホームタブ用のキーワード検索ナビゲーション情報 */
val G12GoodsListSearchKeywordNavigationForHomeTab =
    NavigationId("""g12_search_keyword_route_for_home?${KeywordArg}={keyword}&${SortTypeArg}={sort_type}""").value

/** 検索タブ用のキーワード検索ナビゲーション情報 */
val G12GoodsListSearchKeywordNavigationForSearchTab =
    NavigationId("""g12_search_keyword_route_for_search?${KeywordArg}={keyword}&${SortTypeArg}={sort_type}""").value

/**
 * キーワード検索 商品一覧 Home用の遷移先を追加
 *
 * @receiver NavGraphBuilder
 * @param modalBottomSheetState ModalBottomSheetState
 * @param bottomAppBarState BottomAppBarState
 * @param g12NavigateAction G12NavigateAction
 * @param showBottomAppBar () -> Unit
 * @param hideBottomAppBar () -> Unit
 */
fun NavGraphBuilder.g12GoodsListSearchKeywordScreenForHomeTab(
    modalBottomSheetState: ModalBottomSheetState,
    bottomAppBarState: BottomAppBarState,
    g12NavigateAction: G12NavigateAction,
    showBottomAppBar: () -> Unit,
    hideBottomAppBar: () -> Unit,
) {
    // Both arguments are nullable strings, so the destination still matches when a query parameter
    // is missing from the route.
    composable(
        route = G12GoodsListSearchKeywordNavigationForHomeTab,
        arguments = listOf(
            navArgument(KeywordArg) {
                type = NavType.StringType
                nullable = true
            },
            navArgument(SortTypeArg) {
                type = NavType.StringType
                nullable = true
            },
            ArgShowBottomAppBar
        )
    ) { navBackStackEntry ->
        val currentKeyword: String = navBackStackEntry.arguments?.getString(KeywordArg).orEmpty()
        // When SortType.of returns null, including when the parameter is missing, the sort falls
        // back to Recommend; a missing keyword likewise becomes an empty string.
        val sortType: SortType = SortType.of(navBackStackEntry.arguments?.getString(SortTypeArg))
            ?: SortType.Recommend
        G12GoodsListSearchKeywordRoute(
            modalBottomSheetState = modalBottomSheetState,
            bottomAppBarState = bottomAppBarState,
            keyword = currentKeyword,
            sortType = sortType,
            g12NavigateAction = g12NavigateAction,
            showBottomAppBar = showBottomAppBar,
            hideBottomAppBar = hideBottomAppBar,
        )
    }
}

/**
 * キーワード検索 商品一覧 検索用の遷移先を追加
 *
 * @receiver NavGraphBuilder
 * @param modalBottomSheetState ModalBottomSheetState
 * @param bottomAppBarState BottomAppBarState
 * @param g12NavigateAction G12NavigateAction
 * @param showBottomAppBar () -> Unit
 * @param hideBottomAppBar () -> Unit
 */
fun NavGraphBuilder.g12GoodsListSearchKeywordScreenForSearchTab(
    modalBottomSheetState: ModalBottomSheetState,
    bottomAppBarState: BottomAppBarState,
    g12NavigateAction: G12NavigateAction,
    showBottomAppBar: () -> Unit,
    hideBottomAppBar: () -> Unit,
) {
    // Argument handling is the same as in the home-tab destination and only the route pattern
    // differs, so screen changes must be made in both places.
    composable(
        route = G12GoodsListSearchKeywordNavigationForSearchTab,
        arguments = listOf(
            navArgument(KeywordArg) {
                type = NavType.StringType
                nullable = true
            },
            navArgument(SortTypeArg) {
                type = NavType.StringType
                nullable = true
            },
            ArgShowBottomAppBar
        )
    ) { navBackStackEntry ->
        val currentKeyword: String = navBackStackEntry.arguments?.getString(KeywordArg).orEmpty()
        val sortType: SortType = SortType.of(navBackStackEntry.arguments?.getString(SortTypeArg))
            ?: SortType.Recommend
        G12GoodsListSearchKeywordRoute(
            modalBottomSheetState = modalBottomSheetState,
            bottomAppBarState = bottomAppBarState,
            keyword = currentKeyword,
            sortType = sortType,
            g12NavigateAction = g12NavigateAction,
            showBottomAppBar = showBottomAppBar,
            hideBottomAppBar = hideBottomAppBar,
        )
    }
}

/**
 * キーワード検索実行用の画面へ遷移 Home用
 *
 * @receiver NavController
 * @param keyword String?
 * @param sortType SortType?
 * @param builder NavOptionsBuilder
 */
fun NavController.navigateToG12SearchKeywordForHome(
    keyword: String?,
    sortType: SortType?,
    builder: NavOptionsBuilder.() -> Unit = {},
) {
    // Uri.encode percent-escapes the keyword so characters such as & or = cannot split the query.
    // For example, "green tea&milk" becomes "green%20tea%26milk", and Navigation decodes it back
    // before the destination reads it.
    return navigate(
        route = "g12_search_keyword_route_for_home?${KeywordArg}=${Uri.encode(keyword)}&${SortTypeArg}=${sortType?.apiParameter}",
        builder = builder,
    )
}

/**
 * キーワード検索実行用の画面へ遷移 検索用
 *
 * @receiver NavController
 * @param keyword String?
 * @param sortType SortType?
 * @param builder NavOptionsBuilder
 */
fun NavController.navigateToG12SearchKeywordForSearch(
    keyword: String?,
    sortType: SortType?,
    builder: NavOptionsBuilder.() -> Unit = {},
) {
    // Builds the search-tab route the same way; this prefix must match
    // G12GoodsListSearchKeywordNavigationForSearchTab, or navigate finds no destination.
    return navigate(
        route = "g12_search_keyword_route_for_search?${KeywordArg}=${Uri.encode(keyword)}&${SortTypeArg}=${sortType?.apiParameter}",
        builder = builder,
    )
}
