/*
 * Defines the G23 nanaco point setting destination for a Compose navigation graph. It has a
 * query-string route template, a helper that navigates to it, and a helper that pops it while
 * leaving flags for the previous screen. The key constants tie the template, the navigate call and
 * the argument declarations together, so all three must use the same names.
 */
package jp.co.sellalix.netcvs.customer.feature.order.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import jp.co.sellalix.netcvs.customer.core.ui.navigation.NavigationId
import jp.co.sellalix.netcvs.customer.feature.error.navigation.CommonNavigator
import jp.co.sellalix.netcvs.customer.feature.order.G23NanacoPointSettingRoute
import jp.co.sellalix.netcvs.customer.feature.toolbar.BottomAppBarState

private const val G23NanacoPointSettingRoute = "g23_nanaco_point_setting_route"

const val NanacoPoint = "nanaco_point"
const val TargetAmount = "target_amount"
const val ScreenId = "screen_id"
const val PopBackFromG23 = "pop_back_from_g23"

/**
 * Template the destination is registered under; each {key} placeholder is filled from the matching
 * query parameter of a navigated route.
 */
private val G23NanacoPointSettingNavigation = NavigationId(
    G23NanacoPointSettingRoute +
            "?${NanacoPoint}={$NanacoPoint}" +
            "&${TargetAmount}={$TargetAmount}" +
            "&${ScreenId}={$ScreenId}"
)

fun NavController.navigateToG23NanacoPointSettingNavigation(
    nanacoPoint: Int? = null,
    targetAmount: Int? = null,
    screenId: String? = null,
) {
    // Null arguments are interpolated as the text "null", so navigate(nanacoPoint = 100) builds
    // "g23_nanaco_point_setting_route?nanaco_point=100&target_amount=null&screen_id=null".
    this.navigate(
        G23NanacoPointSettingRoute +
                "?${NanacoPoint}=${nanacoPoint}" +
                "&${TargetAmount}=${targetAmount}" +
                "&${ScreenId}=${screenId}"
    )
}

fun NavController.popBackFromG23() {
    val previousEntry = this.previousBackStackEntry
    // Flags are written before popping so the previous entry finds them in its saved state once it
    // is back on top; with no previous entry nothing is written but the pop still runs.
    previousEntry?.savedStateHandle?.apply {
        set(PopBackFromG23, true)
        set(G21CallApiCor008, true)
    }
    this.popBackStack()
}

/**
 * G23 nanaco ポイント設定画面
 *
 */
fun NavGraphBuilder.g23NanacoPointSettingScreen(
    bottomAppBarState: BottomAppBarState,
    navigateToBack: () -> Unit,
    commonNavigator: CommonNavigator,
) {
    composable(
        route = G23NanacoPointSettingNavigation.value,
        arguments = listOf(
            navArgument(NanacoPoint) {
                // Declared as strings although the helper takes Int values, so readers receive
                // text and must parse it.
                type = NavType.StringType
                nullable = true
            },
            navArgument(TargetAmount) {
                type = NavType.StringType
                nullable = true
            },
            navArgument(ScreenId) {
                type = NavType.StringType
                nullable = true
            },
        ),
    ) {
        // Arguments are not read in this lambda; only the shared callbacks are passed on.
        G23NanacoPointSettingRoute(
            bottomAppBarState = bottomAppBarState,
            navigateToBack = navigateToBack,
            commonNavigator = commonNavigator,
        )
    }
}

/**
 * Exposes the private template outside this file.
 */
fun getG23NanacoPointSettingNavigation() = G23NanacoPointSettingNavigation
