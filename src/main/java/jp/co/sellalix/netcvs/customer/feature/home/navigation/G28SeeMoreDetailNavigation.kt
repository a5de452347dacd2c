/*
 * Registers the "see more" detail destination in a Compose navigation graph and provides the
 * matching navigate call. navigateToG28SeeMoreDetail encodes a GoodsShelfTitle's runtime class
 * name and an optional sort type's apiParameter into a query-string route. The composable reads
 * both values back, maps the class name to a title type and a default sort, and passes them with
 * the injected callbacks to G28SeeMoreDetailRoute. The route template and the navigate string must
 * use the same argument keys.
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
import jp.co.sellalix.netcvs.customer.core.model.G04ScreenParam
import jp.co.sellalix.netcvs.customer.core.model.GoodsShelfTitle
import jp.co.sellalix.netcvs.customer.core.model.SortType
import jp.co.sellalix.netcvs.customer.core.model.screen.G18ScreenParam
import jp.co.sellalix.netcvs.customer.core.ui.navigation.NavigationId
import jp.co.sellalix.netcvs.customer.feature.error.G89Navigator
import jp.co.sellalix.netcvs.customer.feature.error.navigation.CommonNavigator
import jp.co.sellalix.netcvs.customer.feature.home.G28SeeMoreDetailRoute
import jp.co.sellalix.netcvs.customer.feature.home.G28TitleType
import jp.co.sellalix.netcvs.customer.feature.toolbar.BottomAppBarState
import jp.co.sellalix.netcvs.customer.feature.toolbar.ArgShowBottomAppBar

/**
 * These keys are shared by the route template, the argument declarations and the string built in
 * navigateToG28SeeMoreDetail.
 */
private const val DivisionType = "division_type"
private const val SortTypeArg = "sort_type"

val G28SeeMoreDetailNavigation = NavigationId(
    "g28_see_more_detail?division_type={$DivisionType}&sort_type={$SortTypeArg}",
)

fun NavGraphBuilder.g28SeeMoreDetailScreen(
    modalBottomSheetState: ModalBottomSheetState,
    bottomAppBarState: BottomAppBarState,
    navigateToGoodsDetailScreen: (param: G18ScreenParam) -> Unit,
    navigateToClose: () -> Unit,
    showG17SortChangeModal: (currentSortType: SortType, onChanged: (SortType) -> Unit) -> Unit,
    showG19CartConfirmModal: (param: G19ScreenParam) -> Unit,
    g89Navigator: G89Navigator,
    navigateToG04: (param: G04ScreenParam) -> Unit,
    navigateToG33Screen: () -> Unit,
    commonNavigator: CommonNavigator,
    showBottomAppBar: () -> Unit,
    hideBottomAppBar: () -> Unit,
) = composable(
    route = G28SeeMoreDetailNavigation.value,
    arguments = listOf(
        navArgument(DivisionType) {
            // division_type is not declared nullable, and the entry reads it with !!, so a route
            // that lacks it fails when the screen opens.
            this.type = NavType.StringType
        },
        navArgument(SortTypeArg) {
            this.type = NavType.StringType
            // Nullable so the caller can omit a sort and let the division's default apply.
            this.nullable = true
        },
        ArgShowBottomAppBar,
    ),
) { backStackEntry ->
    val divisionType = backStackEntry.arguments?.getString(DivisionType)!!
    // May be null; SortType.of decides whether the text maps to a sort.
    val sortTypeString = backStackEntry.arguments?.getString(SortTypeArg)
    // Matches on Class.name, the same string the navigate function writes. Only Division1 and
    // Division2 are accepted, and any other GoodsShelfTitle subclass throws
    // IllegalArgumentException.
    val g28TitleType = when (divisionType) {
        GoodsShelfTitle.Division1::class.java.name -> {
            G28TitleType.NewArrivals
        }

        GoodsShelfTitle.Division2::class.java.name -> {
            G28TitleType.StoreRecommendation
        }

        else -> throw IllegalArgumentException("タイトル区分1,2以外の値は受け付けません")
    }
    // When SortType.of yields null, Division1 falls back to Recommend and Division2 falls back to
    // Trend.
    val sortType = when (divisionType) {
        GoodsShelfTitle.Division1::class.java.name -> {
            SortType.of(sortTypeString) ?: SortType.Recommend
        }

        GoodsShelfTitle.Division2::class.java.name -> {
            SortType.of(sortTypeString) ?: SortType.Trend
        }

        else -> throw IllegalArgumentException("タイトル区分1,2以外の値は受け付けません")
    }
    G28SeeMoreDetailRoute(
        modalBottomSheetState = modalBottomSheetState,
        bottomAppBarState = bottomAppBarState,
        titleType = g28TitleType,
        sortType = sortType,
        navigateToGoodsDetail = navigateToGoodsDetailScreen,
        navigateToClose = navigateToClose,
        showG17SortChangeModal = showG17SortChangeModal,
        showG19CartConfirmModal = showG19CartConfirmModal,
        g89Navigator = g89Navigator,
        navigateToG04 = navigateToG04,
        navigateToG33Screen = navigateToG33Screen,
        commonNavigator = commonNavigator,
        showBottomAppBar = showBottomAppBar,
        hideBottomAppBar = hideBottomAppBar,
    )
}

fun NavController.navigateToG28SeeMoreDetail(
    divisionType: GoodsShelfTitle,
    sortType: SortType?,
    builder: NavOptionsBuilder.() -> Unit = {},
) {
    // For a null sortType, Kotlin interpolation writes the literal text null. For example,
    // Division1 gives g28_see_more_detail?division_type=<Division1 class name>&sort_type=null.
    val dest = "g28_see_more_detail" +
            "?$DivisionType=${divisionType::class.java.name}" +
            "&$SortTypeArg=${sortType?.apiParameter}"
    navigate(dest, builder)
}
