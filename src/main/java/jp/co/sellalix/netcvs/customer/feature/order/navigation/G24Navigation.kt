/*
 * Bundles the navigation callbacks handed to the G24 cart fix screen through its registration.
 */
package jp.co.sellalix.netcvs.customer.feature.order.navigation

import jp.co.sellalix.netcvs.customer.feature.error.navigation.CommonNavigator

class G24Navigation(
    val navigateToG07HomeScreen: () -> Unit,
    val navigateToG84WebView: (String) -> Unit,
    val commonNavigator: CommonNavigator,
)
