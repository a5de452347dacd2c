/*
 * Names five tab graphs, maps an id back to its top-level destination, and navigates into the home
 * and cart graphs.
 */
package jp.co.sellalix.netcvs.customer.app.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination

import jp.co.sellalix.netcvs.customer.core.ui.navigation.NavigationId
import jp.co.sellalix.netcvs.customer.feature.toolbar.navigation.TopLevelDestination

val HomeGraph = NavigationId("home_graph")

val FavoriteGraph = NavigationId("favorite_graph")

val SearchGraph = NavigationId("search_graph")

val CartGraph = NavigationId("cart_graph")

val MyPageGraph = NavigationId("my_page_graph")

/**
 * Compares the id by equality against each destination's route, and any other id gives null.
 */
fun NavigationId.toTopLevelDestination(): TopLevelDestination? = when (this) {
    Home.route -> Home
    Favorite.route -> Favorite
    Search.route -> Search
    Cart.route -> Cart
    MyPage.route -> MyPage
    else -> null
}

// Pops back to the start destination of the current graph before opening the home graph.
fun NavController.navigateToHomeGraphWithClearBackStack() {
    navigate(HomeGraph.value) {
        // If the start destination has no route, nothing is popped and the home graph is pushed on
        // top of the current stack.
        val rootRoute = graph.findStartDestination().route
        rootRoute?.also { rr ->
            popUpTo(rr)
        }
    }
}

fun NavController.navigateToCartGraph() {
    navigate(CartGraph.value) {
        // Popping any existing cart graph entry inclusively means the graph is rebuilt rather than
        // reused.
        popUpTo(CartGraph.value) {
            inclusive = true
        }
        launchSingleTop = true
    }
}

val topLevelDestinations: List<TopLevelDestination> = listOf(
    Home,
    Favorite,
    Search,
    Cart,
    MyPage,
)
