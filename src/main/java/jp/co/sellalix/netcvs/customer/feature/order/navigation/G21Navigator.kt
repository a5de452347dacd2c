/*
 * Bundles the navigation callbacks and two navigator objects that a caller supplies for the G21
 * step of the order flow. It performs no navigation itself: each property is either a lambda that
 * another layer builds, or a CommonNavigator or G89Navigator instance passed in.
 */
package jp.co.sellalix.netcvs.customer.feature.order.navigation

import jp.co.sellalix.netcvs.customer.core.model.G03ScreenParam
import jp.co.sellalix.netcvs.customer.core.model.G04ScreenParam
import jp.co.sellalix.netcvs.customer.core.model.G20GoodsErrorMessage
import jp.co.sellalix.netcvs.customer.core.model.G33ScreenParam
import jp.co.sellalix.netcvs.customer.core.model.G71GeneralMessagePattern
import jp.co.sellalix.netcvs.customer.feature.error.G89Navigator
import jp.co.sellalix.netcvs.customer.feature.error.navigation.CommonNavigator

/**
 * Every parameter is a val with no default, so a caller must supply all of them.
 * navigateToG22CampaignCodeInput takes a nullable String, which matches the optional campaign code
 * accepted by navigateToG22CampaignCodeInputNavigation.
 */
class G21Navigator(
    val navigateToG41CorrectAddressMap: () -> Unit,
    val navigateToG03DeliveryList: (G03ScreenParam) -> Unit,
    val navigateToG04AddressMapScreen: (G04ScreenParam) -> Unit,
    val navigateToG07HomeScreenDisplay: () -> Unit,
    val navigateToG22CampaignCodeInput: (String?) -> Unit,
    val navigateToG23NanacoPointSetting: (campaignCode: Int, campaignNumber: String) -> Unit,
    val navigateToG24CartFixScreen: (deliveryTimeCode: String) -> Unit,
    val navigateToG33AboutPurchaseCigarette: (G33ScreenParam) -> Unit,
    val navigateToCodePayment: (String, String, String, String) -> Unit,
    val navigateToG84WebView: (String) -> Unit,
    val navigateToBack: () -> Unit,
    val popBackStackWithG20ErrorCodeFromG21: (List<G20GoodsErrorMessage>) -> Unit,
    val commonNavigator: CommonNavigator,
    val navigateToG71: (G71GeneralMessagePattern) -> Unit,
    val g89Navigator: G89Navigator
)
