/*
 * Registers the campaign-code input destination in a navigation graph and gives NavController a
 * way to open it. Navigating fills one optional query argument in the route. The composable then
 * reads that argument back from the back stack entry and passes it, together with the supplied
 * callbacks, to G22CampaignCodeInputRoute.
 */
package jp.co.sellalix.netcvs.customer.feature.order.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import jp.co.sellalix.netcvs.customer.core.ui.navigation.NavigationId
import jp.co.sellalix.netcvs.customer.feature.error.navigation.CommonNavigator
import jp.co.sellalix.netcvs.customer.feature.order.G22CampaignCodeInputRoute
import jp.co.sellalix.netcvs.customer.feature.toolbar.BottomAppBarState

/**
 * The resulting pattern is "g22_campaign_code_input_route?campaign_code={campaign_code}", where
 * the code is a query argument.
 */
val G22CampaignCodeInputNavigation =
    NavigationId("$G22CampaignCodeInputRoute?$CampaignCode={$CampaignCode}")

fun NavController.navigateToG22CampaignCodeInputNavigation(
    campaignCode: String? = null
) {
    // A null code leaves the value empty. For example, null gives "...?campaign_code=" and "A1"
    // gives "...?campaign_code=A1".
    navigate("$G22CampaignCodeInputRoute?$CampaignCode=${campaignCode ?: ""}")
}


fun NavGraphBuilder.g22CampaignCodeInputScreen(
    bottomAppBarState: BottomAppBarState,
    navigateToG21ByPopBack: () -> Unit,
    popBackStackWithGoodsErrorCodeList: (List<String>, Int, Int) -> Unit,
    commonNavigator: CommonNavigator
) {
    composable(
        route = G22CampaignCodeInputNavigation.value,
        arguments = listOf(
            navArgument(CampaignCode) {
                type = NavType.StringType
                // Being nullable lets the argument be read as null instead of forcing a value.
                nullable = true
            }
        )
    ) { backStackEntry ->
        val campaignCode = backStackEntry.arguments?.getString(CampaignCode)

        G22CampaignCodeInputRoute(
            bottomAppBarState = bottomAppBarState,
            campaignCode = campaignCode,
            navigateToG21ByPopBack = navigateToG21ByPopBack,
            popBackStackWithGoodsErrorCodeList = popBackStackWithGoodsErrorCodeList,
            commonNavigator = commonNavigator
        )
    }
}

private const val G22CampaignCodeInputRoute = "g22_campaign_code_input_route"
/**
 * This single key is used both in the route pattern and in getString, so the two always agree.
 */
private const val CampaignCode = "campaign_code"
