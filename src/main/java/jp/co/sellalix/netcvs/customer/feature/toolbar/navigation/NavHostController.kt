/*
 * Navigation helpers: one switches top-level destinations, saving and optionally restoring their
 * back stacks; the other pops back to the start destination first.
 */
package jp.co.sellalix.netcvs.customer.feature.toolbar.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import jp.co.sellalix.netcvs.customer.core.ui.navigation.NavigationId

fun NavController.navigateToTopLevelDestination(route: NavigationId, isRestoreState: Boolean = true) = navigate(route.value) {
    // saveState keeps the popped stack so that restoreState can bring it back later.
    popUpTo(graph.findStartDestination().id) { saveState = true }
    launchSingleTop = true
    restoreState = isRestoreState
}

fun NavController.navigateToStartDestination(route: NavigationId) = navigate(route.value) {
    // Pop up to the start destination only when it has a route
    popUpTo(this@navigateToStartDestination.graph.findStartDestination().route ?: return@navigate)
}
