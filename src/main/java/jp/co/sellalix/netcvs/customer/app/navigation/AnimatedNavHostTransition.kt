/*
 * Picks the enter, exit, pop-enter and pop-exit animations for one navigation step from the route
 * being left, the route being entered, their top-level graphs and shouldShowCloseButtonG13Flag.
 * The `of` factory runs four private selectors. Each is a `when` whose first matching branch wins,
 * so branch order sets the priority. Two lists classify routes: G18 routes get their own animation
 * set, while close-button screens, and G25 routes admitted by isG25DisplayCloseButton, slide in as
 * the screen underneath scales. Forward moves that match nothing use footer animations keyed by
 * graph route values, and pops that match nothing slide.
 */
package jp.co.sellalix.netcvs.customer.app.navigation

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import jp.co.sellalix.netcvs.customer.core.ui.FooterNavAnimations
import jp.co.sellalix.netcvs.customer.core.ui.G18Animations
import jp.co.sellalix.netcvs.customer.core.ui.NoneAnimations
import jp.co.sellalix.netcvs.customer.core.ui.ScreenScaleAnimations
import jp.co.sellalix.netcvs.customer.core.ui.SlideAnimations
import jp.co.sellalix.netcvs.customer.core.ui.navigation.NavigationId
import jp.co.sellalix.netcvs.customer.feature.cigarette.navigation.G33AboutPurchaseCigaretteScreenForCart
import jp.co.sellalix.netcvs.customer.feature.cigarette.navigation.G33AboutPurchaseCigaretteScreenForFavorite
import jp.co.sellalix.netcvs.customer.feature.cigarette.navigation.G33AboutPurchaseCigaretteScreenForHome
import jp.co.sellalix.netcvs.customer.feature.cigarette.navigation.G33AboutPurchaseCigaretteScreenForMyPage
import jp.co.sellalix.netcvs.customer.feature.cigarette.navigation.G33AboutPurchaseCigaretteScreenForSearch
import jp.co.sellalix.netcvs.customer.feature.home.navigation.G07HomeNavigation
import jp.co.sellalix.netcvs.customer.feature.home.navigation.G10InformationNavigationForFavorite
import jp.co.sellalix.netcvs.customer.feature.home.navigation.G10InformationNavigationForHome
import jp.co.sellalix.netcvs.customer.feature.home.navigation.G10InformationNavigationForMyPage
import jp.co.sellalix.netcvs.customer.feature.home.navigation.G10InformationNavigationForSearch
import jp.co.sellalix.netcvs.customer.feature.home.navigation.G11GeneralFeatureNavigation
import jp.co.sellalix.netcvs.customer.feature.home.navigation.G12GoodsListSearchKeywordNavigationForHomeTab
import jp.co.sellalix.netcvs.customer.feature.home.navigation.G12GoodsListSearchKeywordNavigationForSearchTab
import jp.co.sellalix.netcvs.customer.feature.home.navigation.G13GoodsListSearchCategoryNavigation
import jp.co.sellalix.netcvs.customer.feature.home.navigation.G13GoodsListSearchCategoryNavigationForHomeTab
import jp.co.sellalix.netcvs.customer.feature.home.navigation.G14SearchNavigationForHomeTab
import jp.co.sellalix.netcvs.customer.feature.home.navigation.G16FavoriteNavigationForHomeTab
import jp.co.sellalix.netcvs.customer.feature.home.navigation.G18GoodsDetailNavigationForCart
import jp.co.sellalix.netcvs.customer.feature.home.navigation.G18GoodsDetailNavigationForFavorite
import jp.co.sellalix.netcvs.customer.feature.home.navigation.G18GoodsDetailNavigationForHome
import jp.co.sellalix.netcvs.customer.feature.home.navigation.G18GoodsDetailNavigationForMyPage
import jp.co.sellalix.netcvs.customer.feature.home.navigation.G18GoodsDetailNavigationForSearch
import jp.co.sellalix.netcvs.customer.feature.home.navigation.G28SeeMoreDetailNavigation
import jp.co.sellalix.netcvs.customer.feature.home.navigation.g09CouponBoxNavigationForFavorite
import jp.co.sellalix.netcvs.customer.feature.home.navigation.g09CouponBoxNavigationForHome
import jp.co.sellalix.netcvs.customer.feature.home.navigation.g09CouponBoxNavigationForMyPage
import jp.co.sellalix.netcvs.customer.feature.home.navigation.g09CouponBoxNavigationForSearch
import jp.co.sellalix.netcvs.customer.feature.mypage.navigation.G32NotificationSettingsNavigation
import jp.co.sellalix.netcvs.customer.feature.mypage.navigation.G34VersionInfoNavigation
import jp.co.sellalix.netcvs.customer.feature.order.navigation.G15OrderHistoryNavigationForCart
import jp.co.sellalix.netcvs.customer.feature.order.navigation.G15OrderHistoryNavigationForFavorite
import jp.co.sellalix.netcvs.customer.feature.order.navigation.G15OrderHistoryNavigationForHome
import jp.co.sellalix.netcvs.customer.feature.order.navigation.G15OrderHistoryNavigationForMyPage
import jp.co.sellalix.netcvs.customer.feature.order.navigation.G15OrderHistoryNavigationForSearch
import jp.co.sellalix.netcvs.customer.feature.order.navigation.G24CartFixNavigationForCart
import jp.co.sellalix.netcvs.customer.feature.order.navigation.G24CartFixNavigationForFavorite
import jp.co.sellalix.netcvs.customer.feature.order.navigation.G24CartFixNavigationForHome
import jp.co.sellalix.netcvs.customer.feature.order.navigation.G24CartFixNavigationForMyPage
import jp.co.sellalix.netcvs.customer.feature.order.navigation.G24CartFixNavigationForSearch
import jp.co.sellalix.netcvs.customer.feature.order.navigation.G26ChangePaymentMethodNavigationForCart
import jp.co.sellalix.netcvs.customer.feature.order.navigation.G26ChangePaymentMethodNavigationForFavorite
import jp.co.sellalix.netcvs.customer.feature.order.navigation.G26ChangePaymentMethodNavigationForHome
import jp.co.sellalix.netcvs.customer.feature.order.navigation.G26ChangePaymentMethodNavigationForMyPage
import jp.co.sellalix.netcvs.customer.feature.order.navigation.G26ChangePaymentMethodNavigationForSearch
import jp.co.sellalix.netcvs.customer.feature.order.navigation.G29CustomerReviewNavigation
import jp.co.sellalix.netcvs.customer.feature.order.navigation.G30OrderFixedNavigationForCart
import jp.co.sellalix.netcvs.customer.feature.order.navigation.G30OrderFixedNavigationForFavorite
import jp.co.sellalix.netcvs.customer.feature.order.navigation.G30OrderFixedNavigationForHome
import jp.co.sellalix.netcvs.customer.feature.order.navigation.G30OrderFixedNavigationForMyPage
import jp.co.sellalix.netcvs.customer.feature.order.navigation.G30OrderFixedNavigationForSearch
import jp.co.sellalix.netcvs.customer.feature.order.navigation.isG15Navigation
import jp.co.sellalix.netcvs.customer.feature.order.navigation.isG25Navigation
import jp.co.sellalix.netcvs.customer.feature.order.navigation.isG26Navigation
import jp.co.sellalix.netcvs.customer.feature.toolbar.navigation.KeywordInputNavigation
import jp.co.sellalix.netcvs.customer.feature.toolbar.navigation.TopLevelDestination

/**
 * Any transition left unset falls back to the None transition of its type.
 */
data class AnimatedNavHostTransition(
    val enterTransition: EnterTransition = EnterTransition.None,
    val exitTransition: ExitTransition = ExitTransition.None,
    val popEnterTransition: EnterTransition = EnterTransition.None,
    val popExitTransition: ExitTransition = ExitTransition.None
) {
    companion object {
        /**
         * Builds all four transitions for one step from the same inputs, so the caller gets a
         * matched set. startGraph and targetGraph reach only the enter and exit selectors, where
         * they feed the footer animations. With the default false flag, the no-animation rules for
         * the home-tab G13 route are active.
         */
        fun of(
            startGraph: TopLevelDestination?,
            targetGraph: TopLevelDestination?,
            initialRoute: NavigationId?,
            targetRoute: NavigationId?,
            shouldShowCloseButtonG13Flag: Boolean = false
        ): AnimatedNavHostTransition {
            val enterTransition = animatedNavHostEnterTransition(
                initialRoute = initialRoute,
                targetRoute = targetRoute,
                startGraph = startGraph,
                targetGraph = targetGraph,
                shouldShowCloseButtonG13Flag = shouldShowCloseButtonG13Flag
            )
            val exitTransition = animatedNavHostExitTransition(
                initialRoute = initialRoute,
                targetRoute = targetRoute,
                startGraph = startGraph,
                targetGraph = targetGraph,
                shouldShowCloseButtonG13Flag = shouldShowCloseButtonG13Flag
            )
            // The pop selectors never see the graphs, so a back move never uses a footer
            // animation.
            val popEnterTransition = animatedNavHostPopEnterTransition(
                initialRoute = initialRoute,
                targetRoute = targetRoute,
                shouldShowCloseButtonG13Flag = shouldShowCloseButtonG13Flag
            )
            val popExitTransition = animatedNavHostPopExitTransition(
                initialRoute = initialRoute,
                targetRoute = targetRoute,
                shouldShowCloseButtonG13Flag = shouldShowCloseButtonG13Flag
            )
            return AnimatedNavHostTransition(
                enterTransition = enterTransition,
                exitTransition = exitTransition,
                popEnterTransition = popEnterTransition,
                popExitTransition = popExitTransition
            )
        }
    }
}

/**
 * Screens treated as close-button screens. A forward move into one slides it in over a scaling
 * screen, and popping one lets the screen beneath scale back. Entries built with NavigationId(...)
 * wrap a route value so the list holds one type. The home-tab G13 route is listed here, which is
 * why the flag-guarded branches below must come before the list checks.
 */
private val closeButtonScreenDestinationsList: List<NavigationId> =
    listOf(
        NavigationId(g09CouponBoxNavigationForHome),
        NavigationId(g09CouponBoxNavigationForFavorite),
        NavigationId(g09CouponBoxNavigationForSearch),
        NavigationId(g09CouponBoxNavigationForMyPage),
        G10InformationNavigationForHome,
        G10InformationNavigationForFavorite,
        G10InformationNavigationForSearch,
        G10InformationNavigationForMyPage,
        NavigationId(G11GeneralFeatureNavigation),
        NavigationId(G12GoodsListSearchKeywordNavigationForHomeTab),
        NavigationId(G12GoodsListSearchKeywordNavigationForSearchTab),
        NavigationId(G13GoodsListSearchCategoryNavigationForHomeTab),
        NavigationId(G13GoodsListSearchCategoryNavigation),
        NavigationId(G14SearchNavigationForHomeTab),
        G15OrderHistoryNavigationForHome,
        G15OrderHistoryNavigationForFavorite,
        G15OrderHistoryNavigationForSearch,
        G15OrderHistoryNavigationForCart,
        G15OrderHistoryNavigationForMyPage,
        NavigationId(G16FavoriteNavigationForHomeTab),
        G24CartFixNavigationForHome,
        G24CartFixNavigationForFavorite,
        G24CartFixNavigationForSearch,
        G24CartFixNavigationForCart,
        G24CartFixNavigationForMyPage,
        G26ChangePaymentMethodNavigationForHome,
        G26ChangePaymentMethodNavigationForFavorite,
        G26ChangePaymentMethodNavigationForSearch,
        G26ChangePaymentMethodNavigationForCart,
        G26ChangePaymentMethodNavigationForMyPage,
        G28SeeMoreDetailNavigation,
        G29CustomerReviewNavigation,
        G30OrderFixedNavigationForHome,
        G30OrderFixedNavigationForFavorite,
        G30OrderFixedNavigationForSearch,
        G30OrderFixedNavigationForCart,
        G30OrderFixedNavigationForMyPage,
        G32NotificationSettingsNavigation,
        G33AboutPurchaseCigaretteScreenForHome,
        G33AboutPurchaseCigaretteScreenForFavorite,
        G33AboutPurchaseCigaretteScreenForSearch,
        G33AboutPurchaseCigaretteScreenForCart,
        G33AboutPurchaseCigaretteScreenForMyPage,
        G34VersionInfoNavigation,
    )

/**
 * The G18 routes for each tab. In every selector this membership is tested before the close-button
 * list, so a G18 route always gets G18Animations.
 */
private val g18NavigationDestinationsList: List<NavigationId> =
    listOf(
        G18GoodsDetailNavigationForHome,
        G18GoodsDetailNavigationForFavorite,
        G18GoodsDetailNavigationForSearch,
        G18GoodsDetailNavigationForCart,
        G18GoodsDetailNavigationForMyPage,
    )

/**
 * Returns the animation for the screen being entered on a forward move. Branch priority is: flag
 * rule, keyword input, G18, same route, close button, then footer.
 */
private fun animatedNavHostEnterTransition(
    initialRoute: NavigationId?,
    targetRoute: NavigationId?,
    startGraph: TopLevelDestination?,
    targetGraph: TopLevelDestination?,
    shouldShowCloseButtonG13Flag: Boolean,
): EnterTransition =
    when {
        // With the flag off, Home to the home-tab G13 route shows no animation. With the flag on,
        // this branch is skipped and G13 slides in because it is in the close-button list. The
        // code compares targetRoute?.value because this G13 constant is not itself a NavigationId.
        !shouldShowCloseButtonG13Flag && initialRoute == G07HomeNavigation && targetRoute?.value == G13GoodsListSearchCategoryNavigationForHomeTab -> {
            NoneAnimations.enterTransition
        }
        // Keyword input appears with no animation, ahead of the G18 and same-route rules.
        targetRoute == KeywordInputNavigation -> NoneAnimations.enterTransition
        // Checked before the same-route test, so moving from a G18 route to the same G18 route
        // still uses the G18 animation.
        targetRoute.isRouteContainsG18Screen() -> G18Animations.enterTransition
        // Navigating to the current route does not animate. Null to null also lands here, since a
        // null route matches no earlier branch.
        initialRoute == targetRoute -> NoneAnimations.enterTransition
        // Example: from G15 to a G25 route, isG25DisplayCloseButton is false and G25 is not in the
        // list, so the footer animation is used. From a route that is neither G15 nor G26, the G25
        // screen slides in.
        targetRoute.isRouteDisplayCloseButton() || isG25DisplayCloseButton(initialRoute, targetRoute, isPopBack = false) ->
            SlideAnimations.enterTransition
        else ->
            FooterNavAnimations.enterTransition(startGraph?.route?.value, targetGraph?.route?.value)
    }

/**
 * Returns the animation for the screen being left on a forward move. It mirrors the enter
 * selector, adds an extra Home rule, and pairs a ScreenScale exit with the close-button slide-in.
 */
private fun animatedNavHostExitTransition(
    initialRoute: NavigationId?,
    targetRoute: NavigationId?,
    startGraph: TopLevelDestination?,
    targetGraph: TopLevelDestination?,
    shouldShowCloseButtonG13Flag: Boolean,
): ExitTransition =
    when {
        // Same flag-off rule for Home to the home-tab G13 route as on enter, so neither screen
        // animates.
        !shouldShowCloseButtonG13Flag && initialRoute == G07HomeNavigation && targetRoute?.value == G13GoodsListSearchCategoryNavigationForHomeTab -> {
            NoneAnimations.exitTransition
        }
        targetRoute == KeywordInputNavigation -> NoneAnimations.exitTransition

        // Exists only on the exit side: with the flag on, the screen left for Home slides out. It
        // comes before the same-route branch, so Home to Home with the flag on still slides out.
        targetRoute == G07HomeNavigation && shouldShowCloseButtonG13Flag -> SlideAnimations.exitTransition

        // Leaving for a G18 route uses the G18 exit, matching the G18 enter chosen for the same
        // step.
        targetRoute.isRouteContainsG18Screen() -> G18Animations.exitTransition

        // Same-route moves keep the old screen still, matching the enter side.
        initialRoute == targetRoute -> NoneAnimations.exitTransition

        // The screen left behind scales while the close-button screen slides in over it. The G25
        // check gets the same forward arguments as on enter, so the pair stays in step.
        targetRoute.isRouteDisplayCloseButton() || isG25DisplayCloseButton(initialRoute, targetRoute, isPopBack = false) ->
            ScreenScaleAnimations.exitTransition
        else ->
            FooterNavAnimations.exitTransition(startGraph?.route?.value, targetGraph?.route?.value)
    }

/**
 * Returns the animation for the screen revealed by a back pop. Here initialRoute is the screen
 * being popped and targetRoute the one returning. Each list check looks at initialRoute, so the
 * choice follows the screen that goes away.
 */
private fun animatedNavHostPopEnterTransition(
    initialRoute: NavigationId?,
    targetRoute: NavigationId?,
    shouldShowCloseButtonG13Flag: Boolean,
): EnterTransition =
    when {
        // Popping keyword input reveals the previous screen without animation, before any other
        // rule.
        initialRoute == KeywordInputNavigation -> NoneAnimations.popEnterTransition
        // A flag-off return from the home-tab G13 route to Home mirrors the forward rule, so the
        // round trip has no animation either way.
        !shouldShowCloseButtonG13Flag &&
            initialRoute?.value == G13GoodsListSearchCategoryNavigationForHomeTab && targetRoute == G07HomeNavigation -> {
            NoneAnimations.popEnterTransition
        }
        // Popping a G18 route brings back the screen beneath with the G18 pop animation.
        initialRoute.isRouteContainsG18Screen() -> G18Animations.popEnterTransition
        // Closing a close-button screen, or a G25 route that is not returning to G15 or G26, lets
        // the revealed screen scale back, undoing the ScreenScale exit used when it was covered.
        // Example: G25 popping to G15 misses this branch and slides in instead.
        initialRoute.isRouteDisplayCloseButton() ||
            isG25DisplayCloseButton(initialRoute, targetRoute, isPopBack = true) -> {
            ScreenScaleAnimations.popEnterTransition
        }
        else ->
            SlideAnimations.popEnterTransition
    }

/**
 * Returns the animation for the screen being popped. Unlike pop enter it has no close-button
 * branch, so a close-button screen leaves by the default slide while the screen beneath scales
 * back.
 */
private fun animatedNavHostPopExitTransition(
    initialRoute: NavigationId?,
    targetRoute: NavigationId?,
    shouldShowCloseButtonG13Flag: Boolean,
): ExitTransition =
    when {
        // Same flag-off rule for the home-tab G13 route returning to Home, so the popped G13
        // screen leaves without animation.
        !shouldShowCloseButtonG13Flag && initialRoute?.value == G13GoodsListSearchCategoryNavigationForHomeTab &&
            targetRoute == G07HomeNavigation -> {
            NoneAnimations.popExitTransition
        }
        // A popped keyword input screen is removed without animation.
        initialRoute == KeywordInputNavigation -> NoneAnimations.popExitTransition

        // A popped G18 route uses the G18 pop exit that matches its pop enter.
        initialRoute.isRouteContainsG18Screen() -> G18Animations.popExitTransition

        else ->
            SlideAnimations.popExitTransition
    }

// The order confirm screen counts as a close-button screen unless the other end is order history or payment method change.
private fun isG25DisplayCloseButton(
    initialRoute: NavigationId?,
    targetRoute: NavigationId?,
    isPopBack: Boolean,
): Boolean =
    if (isPopBack) {
        // Pop case: the popped route is G25 and the returning one is neither G15 nor G26. Because
        // the checks use != true, a null target counts as neither, so popping G25 to null gives
        // true.
        initialRoute?.isG25Navigation() == true && targetRoute?.isG15Navigation() != true &&
            targetRoute?.isG26Navigation() != true
    } else {
        // Forward case: the entered route is G25 and the one left is neither G15 nor G26. A null
        // initial route still yields true, while a null target yields false.
        targetRoute?.isG25Navigation() == true && initialRoute?.isG15Navigation() != true &&
            initialRoute?.isG26Navigation() != true
    }

/**
 * Tests membership with ==. The list holds no nulls, so a null receiver always gives false.
 */
private fun NavigationId?.isRouteContainsG18Screen(): Boolean = g18NavigationDestinationsList.any { it == this }

/**
 * Same test against the close-button list, so a null route is never a close-button screen.
 */
private fun NavigationId?.isRouteDisplayCloseButton(): Boolean = closeButtonScreenDestinationsList.any { it == this }
