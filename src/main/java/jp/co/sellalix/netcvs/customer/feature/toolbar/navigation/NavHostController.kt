package jp.co.sellalix.netcvs.customer.feature.toolbar.navigation

import g4.m_2
import g4.n0_2
import jp.co.sellalix.netcvs.customer.core.ui.navigation.NavigationId

/**
 * Saves the popped stack's state and avoids a duplicate top entry; false skips restoring state.
 */
fun m_2.navigateToTopLevelDestination(route: NavigationId, isRestoreState: Boolean = true) = navigate(route.url) {
    popUpTo(n0_2.a_2.a(graph).j) { saveState = true }
    launchSingleTop = true
    restoreState = isRestoreState
}

/**
 * If the start destination has no route, this navigates without popping anything.
 */
fun m_2.navigateToStartDestination(route: NavigationId) = navigate(route.url) {
    // Pop up to the start destination only when it has a route
    popUpTo(n0_2.a_2.a(this@navigateToStartDestination.graph).k ?: return@navigate)
}
