/*
 * Hosts the app's whole navigation graph inside one Compose NavHost that starts at the G01
 * launcher route. The five tab graphs, the init graph and a set of standalone screen routes are
 * registered on it. Each route gets callback objects built around the same NavHostController, so
 * every screen navigates through that one controller. Enter, exit and pop animations are chosen
 * per transition from the bottom app bar state held in SevenNowAppState. After the host is
 * composed, the caller's intent check runs with whether the controller currently sits on the
 * launcher route.
 */
package jp.co.sellalix.netcvs.customer.app.navigation

import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import jp.co.sellalix.netcvs.customer.app.G84WebViewNavigate
import jp.co.sellalix.netcvs.customer.app.ModalDestination
import jp.co.sellalix.netcvs.customer.app.SevenNowAppState
import jp.co.sellalix.netcvs.customer.core.ui.navigation.NavigationId
import jp.co.sellalix.netcvs.customer.feature.error.navigation.CommonNavigator
import jp.co.sellalix.netcvs.customer.feature.error.navigation.g71GeneralMessageScreen
import jp.co.sellalix.netcvs.customer.feature.init.navigation.g02TutorialScreen
import jp.co.sellalix.netcvs.customer.feature.init.navigation.g05ProostAddressMapScreen
import jp.co.sellalix.netcvs.customer.feature.init.navigation.g41CorrectAddressMapScreen
import jp.co.sellalix.netcvs.customer.feature.order.navigation.CodePaymentNavigation
import jp.co.sellalix.netcvs.customer.feature.order.navigation.codePaymentRedirectScreen
import jp.co.sellalix.netcvs.customer.feature.order.navigation.g22CampaignCodeInputScreen
import jp.co.sellalix.netcvs.customer.feature.order.navigation.g23NanacoPointSettingScreen
import jp.co.sellalix.netcvs.customer.feature.order.navigation.g29CustomerReviewScreen
import jp.co.sellalix.netcvs.customer.feature.toolbar.navigation.keywordInputScreen

/**
 * Builds the NavHost from the controller, app state and host-level callbacks passed in by the
 * caller. appState is read in three ways: its bottomAppBarState goes to most screens, its modal
 * state is driven through showModal, and its compose state is read again on every transition.
 * launchGooglePlay, checkPendingIntentAndNavigate and onStrResFetched go only to the G01 launcher
 * route. showG95UnExpectedDialog is used only by the G84 web view's home-navigation action. The
 * lint suppression covers this entire function body.
 */
@SuppressLint("RestrictedApi")
@Composable
fun SevenNowNavHost(
    navHostController: NavHostController,
    modifier: Modifier,
    appState: SevenNowAppState,
    launchGooglePlay: () -> Unit,
    checkPendingIntentAndNavigate: (Boolean) -> Boolean,
    checkIntent: (Boolean) -> Unit,
    showG95UnExpectedDialog: () -> Unit,
    commonNavigator: CommonNavigator,
    onStrResFetched: () -> Unit,
) {
    // One lambda is shared by the home, favorite, search, cart and my page graphs, so a modal
    // requested from any tab goes through appState.initializeModal. That keeps a single modal
    // state for the app rather than one per graph.
    val showModal: (ModalDestination) -> Unit = { modalDestination ->
        appState.initializeModal(modalDestination = modalDestination)
    }
    // Each of the four transition lambdas builds a fresh AnimatedNavHostTransition for the
    // transition being run and keeps only the matching property. The previous and current tab
    // values are therefore read when the animation starts, not when the host is first composed.
    // Inside the builder, a single G89Navigator is created and handed to all five tab graphs, so
    // they share it. The init graph and the standalone routes do not receive it. The standalone
    // routes mostly wrap navHostController in small callback classes. G05 is the exception: it
    // also gets a bound function reference, navHostController::navigateToG33FromG21. In the same
    // way, the G84 route gets an inline popBackStack lambda as its back-to-home action.
    NavHost(
        navController = navHostController,
        startDestination = G01LauncherNavigation.value,
        modifier = modifier,
        enterTransition = {
            generateAnimatedNavHostTransition(
                animatedContentTransitionScope = this,
                sevenNowAppState = appState,
            ).enterTransition
        },
        exitTransition = {
            generateAnimatedNavHostTransition(
                animatedContentTransitionScope = this,
                sevenNowAppState = appState,
            ).exitTransition
        },
        popEnterTransition = {
            generateAnimatedNavHostTransition(
                animatedContentTransitionScope = this,
                sevenNowAppState = appState,
            ).popEnterTransition
        },
        popExitTransition = {
            generateAnimatedNavHostTransition(
                animatedContentTransitionScope = this,
                sevenNowAppState = appState,
            ).popExitTransition
        },
        builder = {
            val g89Navigator = G89Navigator(
                navHostController = navHostController,
                commonNavigator = commonNavigator,
            )
            // the graph of home layout
            homeGraph(
                navHostController = navHostController,
                appState = appState,
                g89Navigator = g89Navigator,
                showModal = showModal,
            )

            // the graph of favorites layout
            favoriteGraph(
                navHostController = navHostController,
                appState = appState,
                g89Navigator = g89Navigator,
                showModal = showModal,
            )

            // the graph of search layout
            searchGraph(
                navHostController = navHostController,
                appState = appState,
                g89Navigator = g89Navigator,
                showModal = showModal,
            )

            // the graph of cart layout
            cartGraph(
                navHostController = navHostController,
                appState = appState,
                g89Navigator = g89Navigator,
                showModal = showModal,
            )

            // the graph of my page layout
            myPageGraph(
                navHostController = navHostController,
                appState = appState,
                g89Navigator = g89Navigator,
                showModal = showModal,
            )

            // the graph of init screen layout
            initGraph(
                navHostController = navHostController,
                bottomAppBarState = appState.bottomAppBarState,
                commonNavigator = commonNavigator,
            )

            // the route of G01 launcher
            g01LauncherScreen(
                navigateToG02TutorialScreen = NavigateToG02Tutorial(navHostController),
                navigateToG84WebViewScreen = NavigateToG84WebViewRef(navHostController),
                launchGooglePlay = launchGooglePlay,
                checkPendingIntentAndNavigate = checkPendingIntentAndNavigate,
                navHostController = navHostController,
                commonNavigator = commonNavigator,
                onStrResFetched = onStrResFetched
            )

            // the route of G02 tutorial
            g02TutorialScreen(
                navigateToG01LauncherScreen = LauncherScreenCallback(navHostController)
            )

            // the route of G22 campaign code input
            g22CampaignCodeInputScreen(
                bottomAppBarState = appState.bottomAppBarState,
                navigateToG21ByPopBack = PopBackStackFromG22Callback(navHostController),
                popBackStackWithGoodsErrorCodeList = PopBackStackWithGoodsErrorCodeListCallback(navHostController),
                commonNavigator = commonNavigator,
            )

            // the route of G23 nanaco point setting
            g23NanacoPointSettingScreen(
                bottomAppBarState = appState.bottomAppBarState,
                navigateToBack = PopBackFromG23Callback(navHostController),
                commonNavigator = commonNavigator,
            )

            // the route of G29 customer review
            g29CustomerReviewScreen(
                bottomAppBarState = appState.bottomAppBarState,
                navigateToClose = PopBackStackCallback(navHostController),
                navigateToG71 = GeneralMessageCallback(navHostController),
                commonNavigator = commonNavigator,
            )

            // the route of G84 webview
            g84WebViewScreen(
                navigate = G84WebViewNavigate(
                    navHostController = navHostController,
                    goToBackHomeScreenAction = { navHostController.popBackStack() },
                    navigateToHomeScreenAction = PopBackStackAndShowG95Dialog(navHostController, showG95UnExpectedDialog),
                    commonNavigator = commonNavigator,
                )
            )

            // the route of G05 proost address map
            g05ProostAddressMapScreen(
                bottomAppBarState = appState.bottomAppBarState,
                navigateToG04 = NavigateToG04AddressMapForInit(navHostController),
                navigateToG07HomeScreen = NavigateToHomeGraphWithClearBackStack(navHostController),
                navigateToG33Screen = navHostController::navigateToG33FromG21,
                navigateToBack = PopBackStackAction(navHostController),
                commonNavigator = commonNavigator,
            )

            // the route of G71 general message
            g71GeneralMessageScreen(
                navigateToG07HomeScreen = NavigateToHomeGraphWithClearBackStackRef(navHostController),
                commonNavigator = commonNavigator,
            )

            // the route of keyword input
            keywordInputScreen(
                navigateToG12Screen = NavigateToSearchKeyword(navHostController),
                navigateToCancel = PopBackStackRef(navHostController),
            )

            // the route of code payment redirect
            codePaymentRedirectScreen(
                codePaymentNavigation = CodePaymentNavigation(
                    navigateToG84WebViewScreen = NavigateToG84WebViewRef(navHostController),
                    navigateToG24CartFixScreen = NavigateToG24FromG21(navHostController),
                    navigateToG25OrderConfirmScreen = NavigateToG25FromCodePaymentRedirect(navHostController),
                    navigateToG26ChangePaymentScreen = NavigateToG26FromCodePaymentRedirect(navHostController),
                    navigateToG30OrderFixedScreen = NavigateToG30FromCodePaymentRedirect(navHostController)
                ),
                navController = navHostController,
                commonNavigator = commonNavigator,
            )

            // the route of G41 correct address map
            g41CorrectAddressMapScreen(
                bottomAppBarState = appState.bottomAppBarState,
                navigateToBack = PopBackStackRefAlt(navHostController),
                commonNavigator = commonNavigator,
            )
        }
    )
    // This is a plain call in the composable body, not an effect. It therefore runs on every
    // composition and recomposition of SevenNowNavHost, not once. It always runs after NavHost has
    // been called for that pass. The Boolean passed is whatever isLauncherRoute reports for the
    // controller at that moment.
    checkIntent.invoke(
        isLauncherRoute(navHostController)
    )
}

/**
 * Gathers the inputs that AnimatedNavHostTransition.of needs to pick an animation. The tab pair
 * comes from the previousTopLevelDestination and currentTopLevelDestination values in
 * bottomAppBarState.composeState. The route pair comes from the initial and target back stack
 * entries of the running transition. The G13 close-button flag is also read from composeState. The
 * routes are converted with NavigationId.of from destination.route, which is a nullable String in
 * the navigation library. So a destination without a route reaches NavigationId.of as null.
 * Because the tab values are state reads, a tab change has to be recorded in composeState before
 * navigation starts for that change to shape the animation.
 */
private fun generateAnimatedNavHostTransition(
    animatedContentTransitionScope: AnimatedContentTransitionScope<NavBackStackEntry>,
    sevenNowAppState: SevenNowAppState,
): AnimatedNavHostTransition = AnimatedNavHostTransition.of(
    startGraph = sevenNowAppState.bottomAppBarState.composeState.previousTopLevelDestination.value,
    targetGraph = sevenNowAppState.bottomAppBarState.composeState.currentTopLevelDestination.value,
    initialRoute = NavigationId.of(animatedContentTransitionScope.initialState.destination.route),
    targetRoute = NavigationId.of(animatedContentTransitionScope.targetState.destination.route),
    shouldShowCloseButtonG13Flag = sevenNowAppState.bottomAppBarState.composeState.shouldShowCloseButtonG13Flag.value,
)

