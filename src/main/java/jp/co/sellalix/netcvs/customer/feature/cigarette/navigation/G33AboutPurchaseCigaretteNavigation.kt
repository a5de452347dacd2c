/*
 * Registers one cigarette purchase guidance screen under five separate routes and builds the
 * matching route strings to navigate to it. Each route id is a path prefix followed by the same
 * query pattern of five Boolean flags. The private registration helper attaches that pattern's
 * arguments to each route, with every flag defaulting to false. Each navigate function fills the
 * pattern from a G33ScreenParam. The two sides connect only through the literal path prefixes and
 * the shared key constants, so they must stay in step.
 */
package jp.co.sellalix.netcvs.customer.feature.cigarette.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import jp.co.sellalix.netcvs.customer.core.model.G33ScreenParam
import jp.co.sellalix.netcvs.customer.core.ui.navigation.NavigationId
import jp.co.sellalix.netcvs.customer.feature.cigarette.G33AboutPurchaseCigaretteRoute
import jp.co.sellalix.netcvs.customer.feature.cigarette.G33Navigation
import jp.co.sellalix.netcvs.customer.feature.toolbar.BottomAppBarState

/**
 * Each constant is both the query key and the placeholder name in the route pattern, so renaming
 * one changes the registered route and the navigated route together.
 */
const val IsFromG21Flg = "isFromG21Flg"
const val NoStoreFlg = "noStoreFlg"
const val ProostInaccessibleFlg = "proostInaccessibleFlg"
const val FaceAuthorizeFailFlg = "faceAuthorizeFailFlg"
const val AddressJudgementSkipFlg = "addressJudgementSkipFlg"

/**
 * Builds the placeholder form "key={key}", joined with "&", which Navigation Compose matches by
 * argument name. Query arguments are optional, so a route that leaves out a key still matches and
 * gets that key's default.
 */
private const val G33NavigationArg = "$IsFromG21Flg={$IsFromG21Flg}&$NoStoreFlg={$NoStoreFlg}&$ProostInaccessibleFlg={$ProostInaccessibleFlg}&$FaceAuthorizeFailFlg={$FaceAuthorizeFailFlg}&$AddressJudgementSkipFlg={$AddressJudgementSkipFlg}"

/**
 * The five ids differ only in their path prefix, so each is a separate destination while all five
 * share one argument set.
 */
val G33AboutPurchaseCigaretteScreenForHome =
    NavigationId("g33_about_purchase_cigarette_route_for_home?$G33NavigationArg")

val G33AboutPurchaseCigaretteScreenForSearch =
    NavigationId("g33_about_purchase_cigarette_route_for_search?$G33NavigationArg")

val G33AboutPurchaseCigaretteScreenForFavorite =
    NavigationId("g33_about_purchase_cigarette_route_for_favorite?$G33NavigationArg")

val G33AboutPurchaseCigaretteScreenForCart =
    NavigationId("g33_about_purchase_cigarette_route_for_cart?$G33NavigationArg")

val G33AboutPurchaseCigaretteScreenForMyPage =
    NavigationId("g33_about_purchase_cigarette_route_for_my_page?$G33NavigationArg")

/**
 * Adds one composable destination for the given route and declares the five flags as typed
 * arguments. The public ForHome, ForSearch, ForFavorite, ForCart and ForMyPage builders call this
 * with their own id.
 */
private fun NavGraphBuilder.g33AboutPurchaseCigaretteScreen(
    bottomAppBarState: BottomAppBarState,
    route: NavigationId,
    navigation: G33Navigation
) {
    composable(
        route = route.value,
        arguments = listOf(
            navArgument(IsFromG21Flg) { type = NavType.BoolType; defaultValue = false },
            navArgument(NoStoreFlg) { type = NavType.BoolType; defaultValue = false },
            navArgument(ProostInaccessibleFlg) { type = NavType.BoolType; defaultValue = false },
            navArgument(FaceAuthorizeFailFlg) { type = NavType.BoolType; defaultValue = false },
            navArgument(AddressJudgementSkipFlg) { type = NavType.BoolType; defaultValue = false },
        )
    ) {
        // The content lambda ignores its back stack entry. The flags are declared for the route,
        // but they are not passed to G33AboutPurchaseCigaretteRoute here.
        G33AboutPurchaseCigaretteRoute(
            bottomAppBarState = bottomAppBarState,
            navigation = navigation,
        )
    }
}

/**
 * Registers the screen under the home route. This must be called inside the graph whose controller
 * later calls navigateToG33AboutPurchaseCigaretteForHome.
 */
fun NavGraphBuilder.g33AboutPurchaseCigaretteScreenForHome(
    bottomAppBarState: BottomAppBarState,
    navigation: G33Navigation
) {
    g33AboutPurchaseCigaretteScreen(
        bottomAppBarState = bottomAppBarState,
        route = G33AboutPurchaseCigaretteScreenForHome,
        navigation = navigation
    )
}

fun NavGraphBuilder.g33AboutPurchaseCigaretteScreenForSearch(
    bottomAppBarState: BottomAppBarState,
    navigation: G33Navigation
) {
    g33AboutPurchaseCigaretteScreen(
        bottomAppBarState = bottomAppBarState,
        route = G33AboutPurchaseCigaretteScreenForSearch,
        navigation = navigation
    )
}

fun NavGraphBuilder.g33AboutPurchaseCigaretteScreenForFavorite(
    bottomAppBarState: BottomAppBarState,
    navigation: G33Navigation
) {
    g33AboutPurchaseCigaretteScreen(
        bottomAppBarState = bottomAppBarState,
        route = G33AboutPurchaseCigaretteScreenForFavorite,
        navigation = navigation
    )
}

fun NavGraphBuilder.g33AboutPurchaseCigaretteScreenForCart(
    bottomAppBarState: BottomAppBarState,
    navigation: G33Navigation
) {
    g33AboutPurchaseCigaretteScreen(
        bottomAppBarState = bottomAppBarState,
        route = G33AboutPurchaseCigaretteScreenForCart,
        navigation = navigation
    )
}

fun NavGraphBuilder.g33AboutPurchaseCigaretteScreenForMyPage(
    bottomAppBarState: BottomAppBarState,
    navigation: G33Navigation
) {
    g33AboutPurchaseCigaretteScreen(
        bottomAppBarState = bottomAppBarState,
        route = G33AboutPurchaseCigaretteScreenForMyPage,
        navigation = navigation
    )
}

/**
 * Builds a concrete route by substituting each flag's Boolean text for its placeholder. For
 * example, noStoreFlg = true with the others false gives
 * "g33_about_purchase_cigarette_route_for_home?isFromG21Flg=false&noStoreFlg=true&proostInaccessibleFlg=false&faceAuthorizeFailFlg=false&addressJudgementSkipFlg=false".
 * The builder is passed on unchanged for options such as popUpTo.
 */
fun NavController.navigateToG33AboutPurchaseCigaretteForHome(
    screenParam: G33ScreenParam = G33ScreenParam(),
    builder: NavOptionsBuilder.() -> Unit = {}
) = this.navigate(
    route = "g33_about_purchase_cigarette_route_for_home?" +
        "$IsFromG21Flg=${screenParam.isFromG21Flg}" +
        "&$NoStoreFlg=${screenParam.noStoreFlg}" +
        "&$ProostInaccessibleFlg=${screenParam.proostInaccessibleFlg}" +
        "&$FaceAuthorizeFailFlg=${screenParam.faceAuthorizeFailFlg}" +
        "&$AddressJudgementSkipFlg=${screenParam.addressJudgementSkipFlg}",
    builder = builder
)

/**
 * Same route building as the home variant, but with the search prefix. It matches only a graph
 * that called g33AboutPurchaseCigaretteScreenForSearch.
 */
fun NavController.navigateToG33AboutPurchaseCigaretteForSearch(
    screenParam: G33ScreenParam = G33ScreenParam(),
    builder: NavOptionsBuilder.() -> Unit = {}
) = this.navigate(
    route = "g33_about_purchase_cigarette_route_for_search?" +
        "$IsFromG21Flg=${screenParam.isFromG21Flg}" +
        "&$NoStoreFlg=${screenParam.noStoreFlg}" +
        "&$ProostInaccessibleFlg=${screenParam.proostInaccessibleFlg}" +
        "&$FaceAuthorizeFailFlg=${screenParam.faceAuthorizeFailFlg}" +
        "&$AddressJudgementSkipFlg=${screenParam.addressJudgementSkipFlg}",
    builder = builder
)

/**
 * Same route building with the favorite prefix, paired with
 * g33AboutPurchaseCigaretteScreenForFavorite.
 */
fun NavController.navigateToG33AboutPurchaseCigaretteForFavorite(
    screenParam: G33ScreenParam = G33ScreenParam(),
    builder: NavOptionsBuilder.() -> Unit = {}
) = this.navigate(
    route = "g33_about_purchase_cigarette_route_for_favorite?" +
        "$IsFromG21Flg=${screenParam.isFromG21Flg}" +
        "&$NoStoreFlg=${screenParam.noStoreFlg}" +
        "&$ProostInaccessibleFlg=${screenParam.proostInaccessibleFlg}" +
        "&$FaceAuthorizeFailFlg=${screenParam.faceAuthorizeFailFlg}" +
        "&$AddressJudgementSkipFlg=${screenParam.addressJudgementSkipFlg}",
    builder = builder
)

/**
 * Same route building with the cart prefix, paired with g33AboutPurchaseCigaretteScreenForCart.
 */
fun NavController.navigateToG33AboutPurchaseCigaretteForCart(
    screenParam: G33ScreenParam = G33ScreenParam(),
    builder: NavOptionsBuilder.() -> Unit = {}
) = this.navigate(
    route = "g33_about_purchase_cigarette_route_for_cart?" +
        "$IsFromG21Flg=${screenParam.isFromG21Flg}" +
        "&$NoStoreFlg=${screenParam.noStoreFlg}" +
        "&$ProostInaccessibleFlg=${screenParam.proostInaccessibleFlg}" +
        "&$FaceAuthorizeFailFlg=${screenParam.faceAuthorizeFailFlg}" +
        "&$AddressJudgementSkipFlg=${screenParam.addressJudgementSkipFlg}",
    builder = builder
)

/**
 * Same route building with the my_page prefix, paired with
 * g33AboutPurchaseCigaretteScreenForMyPage. Every flag is always written out, so the declared
 * defaults never apply on this path.
 */
fun NavController.navigateToG33AboutPurchaseCigaretteForMyPage(
    screenParam: G33ScreenParam = G33ScreenParam(),
    builder: NavOptionsBuilder.() -> Unit = {}
) = this.navigate(
    route = "g33_about_purchase_cigarette_route_for_my_page?" +
        "$IsFromG21Flg=${screenParam.isFromG21Flg}" +
        "&$NoStoreFlg=${screenParam.noStoreFlg}" +
        "&$ProostInaccessibleFlg=${screenParam.proostInaccessibleFlg}" +
        "&$FaceAuthorizeFailFlg=${screenParam.faceAuthorizeFailFlg}" +
        "&$AddressJudgementSkipFlg=${screenParam.addressJudgementSkipFlg}",
    builder = builder
)
