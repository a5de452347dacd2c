/*
 * Holds the callbacks and navigators a caller passes in for leaving the G26 screen. It has no
 * logic, so each destination's behaviour lives entirely in the lambdas and navigators supplied.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import jp.co.sellalix.netcvs.customer.core.model.G04ScreenParam
import jp.co.sellalix.netcvs.customer.core.model.G71GeneralMessagePattern
import jp.co.sellalix.netcvs.customer.feature.error.G89Navigator
import jp.co.sellalix.netcvs.customer.feature.error.navigation.CommonNavigator

/**
 * navigateToCodePaymentRedirect takes four unnamed String arguments, so only the caller and the
 * invoking code fix their order; swapping two still compiles.
 */
internal class G26ChangePaymentNavigate(
    val navigateToG25Screen: (
        productCode: String,
        screenName: String?,
        isCvsPickupItem: Boolean
    ) -> Unit,
    val navigateToG30Screen: () -> Unit,
    val navigateToG84WebView: (url: String) -> Unit,
    val onClose: () -> Unit,
    val navigateToG04AddressMapScreen: (param: G04ScreenParam) -> Unit,
    val commonNavigator: CommonNavigator,
    val navigateToCodePaymentRedirect: (String, String, String, String) -> Unit,
    val navigateToG71GeneralMessageScreen: (G71GeneralMessagePattern) -> Unit,
    val g89Navigator: G89Navigator,
)
