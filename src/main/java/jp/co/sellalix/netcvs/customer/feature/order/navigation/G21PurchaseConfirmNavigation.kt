package jp.co.sellalix.netcvs.customer.feature.order.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import jp.co.sellalix.netcvs.customer.core.ui.navigation.NavigationId
import jp.co.sellalix.netcvs.customer.feature.order.G21PurchaseConfirmRoute

/**
 * Common prefix of all five route patterns below; the top-of-stack check in
 * navigateToG21PurchaseConfirmScreen matches on it with contains, so it must stay a prefix of
 * every variant.
 */
const val g21PurchaseConfirmNavigation = "g21_purchase_confirm_route_for"

/**
 * Each entry point registers its own destination with identical query arguments, so the same
 * screen can live in several graphs. Query arguments are optional, so any subset may be supplied.
 */
private val G21PurchaseConfirmNavigationForHome = NavigationId("g21_purchase_confirm_route_for_home?code_payment_management_no={code_payment_management_no}&cart_recovery_popup_flag={cart_recovery_popup_flag}&payment_confirm_flag={payment_confirm_flag}&g21_call_api_cor008={g21_call_api_cor008}")
private val G21PurchaseConfirmNavigationForSearch = NavigationId("g21_purchase_confirm_route_for_search?code_payment_management_no={code_payment_management_no}&cart_recovery_popup_flag={cart_recovery_popup_flag}&payment_confirm_flag={payment_confirm_flag}&g21_call_api_cor008={g21_call_api_cor008}")
internal val G21PurchaseConfirmNavigationForCart = NavigationId("g21_purchase_confirm_route_for_cart?code_payment_management_no={code_payment_management_no}&cart_recovery_popup_flag={cart_recovery_popup_flag}&payment_confirm_flag={payment_confirm_flag}&g21_call_api_cor008={g21_call_api_cor008}")
private val G21PurchaseConfirmNavigationForMyPage = NavigationId("g21_purchase_confirm_route_for_my_page?code_payment_management_no={code_payment_management_no}&cart_recovery_popup_flag={cart_recovery_popup_flag}&payment_confirm_flag={payment_confirm_flag}&g21_call_api_cor008={g21_call_api_cor008}")
private val G21PurchaseConfirmNavigationForFavorite = NavigationId("g21_purchase_confirm_route_for_favorite?code_payment_management_no={code_payment_management_no}&cart_recovery_popup_flag={cart_recovery_popup_flag}&payment_confirm_flag={payment_confirm_flag}&g21_call_api_cor008={g21_call_api_cor008}")

private const val CODE_PAYMENT_MANAGEMENT_NO = "code_payment_management_no"
private const val CART_RECOVERY_POPUP_FLAG = "cart_recovery_popup_flag"
private const val PAYMENT_CONFIRM_FLAG = "payment_confirm_flag"
private const val G21_CALL_API_COR008 = "g21_call_api_cor008"

fun NavGraphBuilder.g21PurchaseConfirmScreenForHome(
    navigate: G21Navigator,
) {
    g21PurchaseConfirmScreen(navigate, G21PurchaseConfirmNavigationForHome)
}

fun NavGraphBuilder.g21PurchaseConfirmScreenForSearch(
    navigate: G21Navigator,
) {
    g21PurchaseConfirmScreen(navigate, G21PurchaseConfirmNavigationForSearch)
}

fun NavGraphBuilder.g21PurchaseConfirmScreenForCart(
    navigate: G21Navigator,
) {
    g21PurchaseConfirmScreen(navigate, G21PurchaseConfirmNavigationForCart)
}

fun NavGraphBuilder.g21PurchaseConfirmScreenForMyPage(
    navigate: G21Navigator,
) {
    g21PurchaseConfirmScreen(navigate, G21PurchaseConfirmNavigationForMyPage)
}

fun NavGraphBuilder.g21PurchaseConfirmScreenForFavorite(
    navigate: G21Navigator,
) {
    g21PurchaseConfirmScreen(navigate, G21PurchaseConfirmNavigationForFavorite)
}

/**
 * Shared registration for every variant. The three string arguments come from the route; the goods
 * error list and price limits come only from savedStateHandle, written when a later screen pops
 * back.
 */
fun NavGraphBuilder.g21PurchaseConfirmScreen(
    navigate: G21Navigator,
    route: NavigationId,
) {
    composable(
        route = route.value,
        arguments = listOf(
            navArgument(CODE_PAYMENT_MANAGEMENT_NO) {
                type = NavType.StringType
                nullable = true
            },
            navArgument(CART_RECOVERY_POPUP_FLAG) {
                type = NavType.StringType
                nullable = true
            },
            navArgument(PAYMENT_CONFIRM_FLAG) {
                type = NavType.StringType
                nullable = true
            },
            navArgument(G21_CALL_API_COR008) {
                // A Bool argument cannot be nullable, so an absent value reads as false.
                type = NavType.BoolType
                defaultValue = false
            }
        ),
    ) { backStackEntry ->
        val codePaymentManagementNo = backStackEntry.arguments?.getString(CODE_PAYMENT_MANAGEMENT_NO)
        val cartRecoveryPopupFlag = backStackEntry.arguments?.getString(CART_RECOVERY_POPUP_FLAG)
        val paymentConfirmFlag = backStackEntry.arguments?.getString(PAYMENT_CONFIRM_FLAG)
        // These stay null unless popBackStackWithGoodsErrorCodeList stored them on this entry
        // before popping back.
        val goodsErrorCodeList = backStackEntry.savedStateHandle.get<List<String>>("goods_error_code_list")
        val maxPrice = backStackEntry.savedStateHandle.get<Int>("max_price")
        val maxCigarettePrice = backStackEntry.savedStateHandle.get<Int>("max_cigarette_price")
        // A true route argument wins; otherwise the flag that popBackStackWithGoodsErrorCodeList
        // or popBackStackFromG22 left in savedStateHandle is used, so returning to this screen
        // also sets it.
        var isCallApiCor008 = backStackEntry.arguments?.getBoolean(G21_CALL_API_COR008) ?: false
        if (!isCallApiCor008) {
            isCallApiCor008 =
                backStackEntry.savedStateHandle.get<Boolean>(G21_CALL_API_COR008) ?: false
        }
        G21PurchaseConfirmRoute(
            codePaymentManagement = codePaymentManagementNo,
            cartRecoveryPopupFlag = cartRecoveryPopupFlag,
            paymentConfirmFlag = paymentConfirmFlag,
            goodsErrorCodeList = goodsErrorCodeList,
            maxPrice = maxPrice,
            maxCigarettePrice = maxCigarettePrice,
            g21CallApiCor008 = isCallApiCor008,
            navigator = navigate,
        )
    }
}

fun getG21PurchaseConfirmNavigationForHome() = G21PurchaseConfirmNavigationForHome

fun getG21PurchaseConfirmNavigationForSearch() = G21PurchaseConfirmNavigationForSearch

fun getG21PurchaseConfirmNavigationForCart() = G21PurchaseConfirmNavigationForCart

fun getG21PurchaseConfirmNavigationForMyPage() = G21PurchaseConfirmNavigationForMyPage

fun getG21PurchaseConfirmNavigationForFavorite() = G21PurchaseConfirmNavigationForFavorite

fun NavController.navigateToG21PurchaseConfirmScreenForHome(
    codePaymentManagementNo: String?,
    cartRecoveryPopupFlag: Boolean?,
    paymentConfirmFlag: String? = null,
    g21CallApiCor008: Boolean = false,
    builder: NavOptionsBuilder.() -> Unit = {},
) {
    // routeString must equal the part before "?" in the matching pattern above, or the route will
    // not resolve.
    navigateToG21PurchaseConfirmScreen(
        codePaymentManagementNo = codePaymentManagementNo,
        cartRecoveryPopupFlag = cartRecoveryPopupFlag,
        paymentConfirmFlag = paymentConfirmFlag,
        routeString = "g21_purchase_confirm_route_for_home",
        g21CallApiCor008 = g21CallApiCor008,
        builder = builder,
    )
}

fun NavController.navigateToG21PurchaseConfirmScreenForSearch(
    codePaymentManagementNo: String?,
    cartRecoveryPopupFlag: Boolean?,
    paymentConfirmFlag: String? = null,
    g21CallApiCor008: Boolean = false,
    builder: NavOptionsBuilder.() -> Unit = {},
) {
    navigateToG21PurchaseConfirmScreen(
        codePaymentManagementNo = codePaymentManagementNo,
        cartRecoveryPopupFlag = cartRecoveryPopupFlag,
        paymentConfirmFlag = paymentConfirmFlag,
        routeString = "g21_purchase_confirm_route_for_search",
        g21CallApiCor008 = g21CallApiCor008,
        builder = builder,
    )
}

fun NavController.navigateToG21PurchaseConfirmScreenForCart(
    codePaymentManagementNo: String?,
    cartRecoveryPopupFlag: Boolean?,
    paymentConfirmFlag: String? = null,
    g21CallApiCor008: Boolean = false,
    builder: NavOptionsBuilder.() -> Unit = {},
) {
    navigateToG21PurchaseConfirmScreen(
        codePaymentManagementNo = codePaymentManagementNo,
        cartRecoveryPopupFlag = cartRecoveryPopupFlag,
        paymentConfirmFlag = paymentConfirmFlag,
        routeString = "g21_purchase_confirm_route_for_cart",
        g21CallApiCor008 = g21CallApiCor008,
        builder = builder,
    )
}

fun NavController.navigateToG21PurchaseConfirmScreenForMyPage(
    codePaymentManagementNo: String?,
    cartRecoveryPopupFlag: Boolean?,
    paymentConfirmFlag: String? = null,
    g21CallApiCor008: Boolean = false,
    builder: NavOptionsBuilder.() -> Unit = {},
) {
    navigateToG21PurchaseConfirmScreen(
        codePaymentManagementNo = codePaymentManagementNo,
        cartRecoveryPopupFlag = cartRecoveryPopupFlag,
        paymentConfirmFlag = paymentConfirmFlag,
        routeString = "g21_purchase_confirm_route_for_my_page",
        g21CallApiCor008 = g21CallApiCor008,
        builder = builder,
    )
}

fun NavController.navigateToG21PurchaseConfirmScreenForFavorite(
    codePaymentManagementNo: String?,
    cartRecoveryPopupFlag: Boolean?,
    paymentConfirmFlag: String? = null,
    g21CallApiCor008: Boolean = false,
    builder: NavOptionsBuilder.() -> Unit = {},
) {
    navigateToG21PurchaseConfirmScreen(
        codePaymentManagementNo = codePaymentManagementNo,
        cartRecoveryPopupFlag = cartRecoveryPopupFlag,
        paymentConfirmFlag = paymentConfirmFlag,
        routeString = "g21_purchase_confirm_route_for_favorite",
        g21CallApiCor008 = g21CallApiCor008,
        builder = builder,
    )
}

private fun NavController.navigateToG21PurchaseConfirmScreen(
    codePaymentManagementNo: String?,
    cartRecoveryPopupFlag: Boolean?,
    paymentConfirmFlag: String? = null,
    routeString: String,
    g21CallApiCor008: Boolean = false,
    builder: NavOptionsBuilder.() -> Unit = {},
) {
    // The Cor008 argument is always appended first, so every later argument can start with "&".
    // Example: home, code "123", flag true gives
    // "g21_purchase_confirm_route_for_home?g21_call_api_cor008=false&code_payment_management_no=123&cart_recovery_popup_flag=true".
    val routeBuilder = StringBuilder(routeString)
        .append("?$G21_CALL_API_COR008=$g21CallApiCor008")
    // Null values are left out of the route, so the destination reads them as null.
    codePaymentManagementNo?.let {
        routeBuilder.append("&$CODE_PAYMENT_MANAGEMENT_NO=$it")
    }
    // The Boolean is written as "true" or "false" and read back on the screen as a String.
    cartRecoveryPopupFlag?.let {
        routeBuilder.append("&$CART_RECOVERY_POPUP_FLAG=$it")
    }
    paymentConfirmFlag?.let {
        routeBuilder.append("&$PAYMENT_CONFIRM_FLAG=$it")
    }
    val newRoute = routeBuilder.toString()

    val currentRoute = currentBackStackEntry?.destination?.route
    // Any of the five variants matches because only the shared prefix is checked.
    if (!currentRoute.isNullOrEmpty() && currentRoute.contains(g21PurchaseConfirmNavigation)) {
        // A purchase confirm screen is already on top: replace it instead of stacking another one
        popBackStack()
    }

    navigate(newRoute, builder = builder)
}

fun NavController.popBackStackWithGoodsErrorCodeList(
    goodsErrorCodeList: List<String>?,
    maxPrice: Int?,
    maxCigarettePrice: Int?,
) {
    // With no previous entry nothing is stored, but the pop below still happens.
    previousBackStackEntry?.savedStateHandle?.let { handle ->
        handle["goods_error_code_list"] = goodsErrorCodeList
        handle["max_price"] = maxPrice
        handle["max_cigarette_price"] = maxCigarettePrice
        // Makes the revealed confirm screen take the savedStateHandle branch when it reads the
        // Cor008 flag.
        handle[G21_CALL_API_COR008] = true
    }
    popBackStack()
}

/**
 * Returns to the previous screen with only the Cor008 flag set; the goods error list and price
 * limits are left as they were.
 */
fun NavController.popBackStackFromG22() {
    val previousBackStackEntry = this.previousBackStackEntry
    previousBackStackEntry?.savedStateHandle?.apply {
        set(G21_CALL_API_COR008, true)
    }
    this.popBackStack()
}
