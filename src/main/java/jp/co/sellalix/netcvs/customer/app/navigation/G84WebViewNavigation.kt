/*
 * Opens the G84 web view screen with a URL and three Boolean flags, all carried as query arguments
 * in one route string. navigateToG84WebView URL-encodes the target URL so its own ? and &
 * characters cannot split the outer query, and the composable declares the four arguments, reads
 * them from the back stack entry and decodes the URL before handing everything, with the navigate
 * callback, to G84WebViewRoute.
 */
package jp.co.sellalix.netcvs.customer.app.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import jp.co.sellalix.netcvs.customer.app.G84WebViewNavigate
import jp.co.sellalix.netcvs.customer.app.G84WebViewRoute
import jp.co.sellalix.netcvs.customer.core.ui.navigation.NavigationId
import java.net.URLDecoder
import java.net.URLEncoder

/**
 * These four keys must equal the placeholders written literally in G84WebViewNavigation, or the
 * values will not be found.
 */
private const val WebViewUrl: String = "webViewUrl"
private const val AddRequestHeader: String = "addRequestHeader"
private const val FromNotification: String = "fromNotification"
private const val IsWorkInProgressStoreRest: String = "isWorkInProgressStoreRest"

/**
 * G84 Web表示画面をスタックに追加する拡張関数
 * @param webViewUrl WebViewに引き渡す遷移先URL
 * @param addRequestHeader ヘッダ情報を付加する場合 true
 */
fun NavController.navigateToG84WebView(
    webViewUrl: String,
    addRequestHeader: Boolean = false,
    fromNotification: Boolean = false,
    isWorkInProgressStoreRest: Boolean = false,
) {
    val encodeWebViewUrl = URLEncoder.encode(webViewUrl, "UTF-8")

    // All four arguments are always written, so this route fills every placeholder even though the
    // destination declares no default values.
    this.navigate(
        "g84_web_view_route?" +
            "$WebViewUrl=$encodeWebViewUrl&" +
            "$AddRequestHeader=$addRequestHeader&" +
            "$FromNotification=$fromNotification&" +
            "$IsWorkInProgressStoreRest=$isWorkInProgressStoreRest",
    )
}

val G84WebViewNavigation = NavigationId(
    "g84_web_view_route?webViewUrl={webViewUrl}&addRequestHeader={addRequestHeader}" +
        "&fromNotification={fromNotification}&isWorkInProgressStoreRest={isWorkInProgressStoreRest}",
)

/**
 * G84 Web表示画面を定義する拡張関数
 */
fun NavGraphBuilder.g84WebViewScreen(
    navigate: G84WebViewNavigate,
) {
    composable(
        route = G84WebViewNavigation.value,
        arguments = listOf(
            navArgument(WebViewUrl) { type = NavType.StringType },
            navArgument(AddRequestHeader) { type = NavType.BoolType },
            navArgument(FromNotification) { type = NavType.BoolType },
            navArgument(IsWorkInProgressStoreRest) { type = NavType.BoolType },
        ),
    ) { backStackEntry ->
        val encodeWebViewUrl = backStackEntry.arguments?.getString(WebViewUrl)!!
        // getBoolean returns a non-null value, so these !! only throw when the arguments bundle
        // itself is null.
        val addRequestHeader = backStackEntry.arguments?.getBoolean(AddRequestHeader)!!
        val fromNotification = backStackEntry.arguments?.getBoolean(FromNotification)!!
        val isWorkInProgressStoreRest = backStackEntry.arguments?.getBoolean(IsWorkInProgressStoreRest)!!
        // Uses the same UTF-8 charset that navigateToG84WebView used for encoding.
        val decodeWebViewUrl = URLDecoder.decode(encodeWebViewUrl, "UTF-8")
        G84WebViewRoute(
            url = decodeWebViewUrl,
            addRequestHeader = addRequestHeader,
            fromNotification = fromNotification,
            isWorkInProgressStoreRest = isWorkInProgressStoreRest,
            navigate = navigate,
        )
    }
}
