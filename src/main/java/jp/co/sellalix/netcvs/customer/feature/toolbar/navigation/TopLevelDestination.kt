/*
 * A top-level destination: active and inactive icon values, a label, its own route and the route
 * it starts on.
 */
package jp.co.sellalix.netcvs.customer.feature.toolbar.navigation

import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.ui.navigation.NavigationId

interface TopLevelDestination {
    val activeIcon: Int
    val inactiveIcon: Int
    val label: StringResource
    val route: NavigationId
    val startDestination: NavigationId
}
