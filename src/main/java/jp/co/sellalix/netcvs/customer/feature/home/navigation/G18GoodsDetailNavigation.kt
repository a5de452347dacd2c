/*
 * Registers the goods detail screen (G18) under five routes that share one query-argument
 * template, and navigates to and back from it. Each navigateToG18GoodsDetailFor* call builds a URL
 * from a G18ScreenParam. The matching g18GoodsDetailScreenFor* destination parses that URL back
 * into a Rect and a DisplayGoodsImageInfo and shows G18GoodsDetailRoute. popBackFromG18 returns a
 * result by writing it into the previous back stack entry's saved state before popping.
 */
package jp.co.sellalix.netcvs.customer.feature.home.navigation

import android.net.Uri
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.ui.geometry.Rect
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import jp.co.sellalix.netcvs.customer.core.model.DisplayGoodsImageInfo
import jp.co.sellalix.netcvs.customer.core.model.ImageAspectRatio
import jp.co.sellalix.netcvs.customer.core.model.UpdateGoodsInfoG18
import jp.co.sellalix.netcvs.customer.core.model.screen.G18ScreenParam
import jp.co.sellalix.netcvs.customer.core.ui.navigation.NavigationId
import jp.co.sellalix.netcvs.customer.feature.home.G18GoodsDetailRoute

/**
 * Key under which popBackFromG18 stores the goods code in the previous entry's saved state handle.
 */
const val DisplayGoodsCode = "display_goods_code"

/**
 * 画像の移動のアニメーションに必要な情報
 */
private const val GoodsCodeArg = "goods_code"
private const val GoodsImageLeftBoundsArg = "image_left_bounds"
private const val GoodsImageTopBoundsArg = "image_top_bounds"
private const val GoodsImageRightBoundsArg = "image_right_bounds"
private const val GoodsImageBottomBoundsArg = "image_bottom_bounds"
private const val GoodsImageUrl = "image_url"

private const val IsSquareImage = "is_square_image"

const val IsDisplayGoodsFavorite = "is_display_goods_favorite"
const val PopBackFromG18 = "pop_back_from_g18"
/**
 * Template of seven query arguments, each written as key={key}. The names must match both the
 * navArgument list in g18GoodsDetailScreen and the keys that generateNavigateToG18Url appends.
 */
private const val G18NavArgs = "$GoodsCodeArg={$GoodsCodeArg}&$GoodsImageLeftBoundsArg={$GoodsImageLeftBoundsArg}&$GoodsImageTopBoundsArg={$GoodsImageTopBoundsArg}&$GoodsImageRightBoundsArg={$GoodsImageRightBoundsArg}&$GoodsImageBottomBoundsArg={$GoodsImageBottomBoundsArg}&$GoodsImageUrl={$GoodsImageUrl}&$IsSquareImage={$IsSquareImage}"

/**
 * The part before "?" must equal the string literal passed by the matching
 * navigateToG18GoodsDetailFor* function, because the two are written separately.
 */
val G18GoodsDetailNavigationForHome = NavigationId("g18_goods_detail_route_for_home?${G18NavArgs}")
val G18GoodsDetailNavigationForFavorite = NavigationId("g18_goods_detail_route_for_favorite?${G18NavArgs}")
val G18GoodsDetailNavigationForSearch = NavigationId("g18_goods_detail_route_for_search?${G18NavArgs}")
val G18GoodsDetailNavigationForCart = NavigationId("g18_goods_detail_route_for_cart?${G18NavArgs}")
val G18GoodsDetailNavigationForMyPage = NavigationId("g18_goods_detail_route_for_my_page?${G18NavArgs}")

/**
 * 商品詳細画面(g18)のナビゲーションをグラフに追加
 */
fun NavGraphBuilder.g18GoodsDetailScreenForHome(
    modalBottomSheetState: ModalBottomSheetState,
    g18Navigation: G18Navigation
) {
    g18GoodsDetailScreen(modalBottomSheetState, G18GoodsDetailNavigationForHome, g18Navigation)
}

fun NavGraphBuilder.g18GoodsDetailScreenForFavorite(
    modalBottomSheetState: ModalBottomSheetState,
    g18Navigation: G18Navigation
) {
    g18GoodsDetailScreen(modalBottomSheetState, G18GoodsDetailNavigationForFavorite, g18Navigation)
}

fun NavGraphBuilder.g18GoodsDetailScreenForSearch(
    modalBottomSheetState: ModalBottomSheetState,
    g18Navigation: G18Navigation
) {
    g18GoodsDetailScreen(modalBottomSheetState, G18GoodsDetailNavigationForSearch, g18Navigation)
}

fun NavGraphBuilder.g18GoodsDetailScreenForCart(
    modalBottomSheetState: ModalBottomSheetState,
    g18Navigation: G18Navigation
) {
    g18GoodsDetailScreen(modalBottomSheetState, G18GoodsDetailNavigationForCart, g18Navigation)
}

fun NavGraphBuilder.g18GoodsDetailScreenForMyPage(
    modalBottomSheetState: ModalBottomSheetState,
    g18Navigation: G18Navigation
) {
    g18GoodsDetailScreen(modalBottomSheetState, G18GoodsDetailNavigationForMyPage, g18Navigation)
}

/**
 * Shared by all five public registration functions, which differ only in the route they pass.
 */
@OptIn(ExperimentalMaterialApi::class)
private fun NavGraphBuilder.g18GoodsDetailScreen(
    modalBottomSheetState: ModalBottomSheetState,
    route: NavigationId,
    g18Navigation: G18Navigation
) {
    composable(
        route = route.value,
        arguments = listOf(
            navArgument(GoodsCodeArg) { type = NavType.StringType },
            navArgument(GoodsImageLeftBoundsArg) { type = NavType.FloatType },
            navArgument(GoodsImageTopBoundsArg) { type = NavType.FloatType },
            navArgument(GoodsImageRightBoundsArg) { type = NavType.FloatType },
            navArgument(GoodsImageBottomBoundsArg) { type = NavType.FloatType },
            navArgument(GoodsImageUrl) { type = NavType.StringType; nullable = true },
            navArgument(IsSquareImage) { type = NavType.BoolType },
        )
    ) {
        // The non-null assertions throw NullPointerException if the back stack entry has no
        // arguments bundle.
        val goodsCode = it.arguments?.getString(GoodsCodeArg)!!
        // アニメーション用のパラメータ
        val imageLeftBounds = it.arguments?.getFloat(GoodsImageLeftBoundsArg)!!
        val imageTopBounds = it.arguments?.getFloat(GoodsImageTopBoundsArg)!!
        val imageRightBounds = it.arguments?.getFloat(GoodsImageRightBoundsArg)!!
        val imageBottomBounds = it.arguments?.getFloat(GoodsImageBottomBoundsArg)!!
        // The image's bounds from the source screen, used as the start of the image animation. For
        // example, 10, 20, 110, 120 gives a 100 by 100 Rect.
        val bounds = Rect(
            imageLeftBounds,
            imageTopBounds,
            imageRightBounds,
            imageBottomBounds
        )
        // image_url is the only argument declared nullable, so a null value becomes an empty
        // string here.
        val imageUrl = it.arguments?.getString(GoodsImageUrl) ?: ""
        val isSquare = it.arguments?.getBoolean(IsSquareImage)!!
        val imageInfo = DisplayGoodsImageInfo(
            imageUrl = imageUrl,
            aspectRatio = ImageAspectRatio.of(isSquare)
        )
        G18GoodsDetailRoute(
            modalBottomSheetState = modalBottomSheetState,
            goodsCode = goodsCode,
            bounds = bounds,
            displayGoodsImageInfo = imageInfo,
            g18Navigation = g18Navigation
        )
    }
}

/**
 * 商品詳細画面(G18)へ遷移
 */
fun NavController.navigateToG18GoodsDetailForHome(param: G18ScreenParam) {
    // The literal must match the prefix of G18GoodsDetailNavigationForHome. The same rule holds
    // for the four functions below.
    navigate(generateNavigateToG18Url("g18_goods_detail_route_for_home", param))
}

fun NavController.navigateToG18GoodsDetailForFavorite(param: G18ScreenParam) {
    navigate(generateNavigateToG18Url("g18_goods_detail_route_for_favorite", param))
}

fun NavController.navigateToG18GoodsDetailForSearch(param: G18ScreenParam) {
    navigate(generateNavigateToG18Url("g18_goods_detail_route_for_search", param))
}

fun NavController.navigateToG18GoodsDetailForCart(param: G18ScreenParam) {
    navigate(generateNavigateToG18Url("g18_goods_detail_route_for_cart", param))
}

fun NavController.navigateToG18GoodsDetailForMyPage(param: G18ScreenParam) {
    navigate(generateNavigateToG18Url("g18_goods_detail_route_for_my_page", param))
}

/**
 * Builds "route?goods_code=…&image_left_bounds=…", appending the keys in the same order as
 * G18NavArgs. Floats are written with Kotlin's toString. For example, route
 * "g18_goods_detail_route_for_cart", code "A1", bounds (0, 10, 50, 60), image "a b.png" and square
 * true give
 * "g18_goods_detail_route_for_cart?goods_code=A1&image_left_bounds=0.0&image_top_bounds=10.0&image_right_bounds=50.0&image_bottom_bounds=60.0&image_url=a%20b.png&is_square_image=true".
 */
private fun generateNavigateToG18Url(route: String, param: G18ScreenParam): String {
    return StringBuilder("${route}?")
        .append("${GoodsCodeArg}=${param.goodsCode}")
        .append("&")
        .append("${GoodsImageLeftBoundsArg}=${param.bounds.left}")
        .append("&")
        .append("${GoodsImageTopBoundsArg}=${param.bounds.top}")
        .append("&")
        .append("${GoodsImageRightBoundsArg}=${param.bounds.right}")
        .append("&")
        .append("${GoodsImageBottomBoundsArg}=${param.bounds.bottom}")
        .append("&")
        .append("${GoodsImageUrl}=${Uri.encode(param.imageUrl)}")
        .append("&")
        .append("${IsSquareImage}=${param.isSquare}")
        .toString()
}

/**
 * 商品詳細(g18)からの戻り
 */
fun NavController.popBackFromG18(updateGoodsInfoG18: UpdateGoodsInfoG18) {
    // When G18 is the root entry, previousBackStackEntry is null. In that case nothing is stored,
    // but the pop still runs. The values must be written before popBackStack, because after the
    // pop previousBackStackEntry refers to a different entry.
    previousBackStackEntry?.savedStateHandle?.apply {
        set(PopBackFromG18, true)
        set(DisplayGoodsCode, updateGoodsInfoG18.goodsCode)
        set(IsDisplayGoodsFavorite, updateGoodsInfoG18.isFavorite)
    }
    // Removes G18 so the previous screen resumes and can read PopBackFromG18, DisplayGoodsCode and
    // IsDisplayGoodsFavorite from its own saved state handle.
    popBackStack()
}
