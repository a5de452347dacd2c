/*
 * Checks the bottom navigation bar, its scroll-driven show and hide callbacks, and the keyword
 * search bar, each composed in a Compose test rule with dummy repositories in place of a backend.
 * The first test builds two top-level destinations, a BottomAppBarState wired to a NavHost, and a
 * cart repository reporting 3, then checks the count badge and that a tab tap changes the route.
 * The second feeds a series of scroll positions to BottomAppBarVisibleController and records which
 * callback each fires. The third types into SearchBar and checks what KeywordInputScreenState
 * hands to its callback.
 */
package jp.co.sellalix.netcvs.customer.feature.toolbar

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.test.ext.junit.runners.AndroidJUnit4
import jp.co.sellalix.netcvs.customer.core.domain.RetryCheck
import jp.co.sellalix.netcvs.customer.core.domain.repository.CartRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.dummy.DummyCartRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.dummy.DummyCouponRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.dummy.DummyGoodsRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.dummy.DummyMemberRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.dummy.DummyOrderSituationRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.dummy.DummyPropertyRepository
import jp.co.sellalix.netcvs.customer.core.domain.usecase.ValidateInputUseCase
import jp.co.sellalix.netcvs.customer.core.model.SortType
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.ui.navigation.NavigationId
import jp.co.sellalix.netcvs.customer.feature.error.unused
import jp.co.sellalix.netcvs.customer.feature.toolbar.component.SearchBar
import jp.co.sellalix.netcvs.customer.feature.toolbar.navigation.TopLevelDestinationCart
import jp.co.sellalix.netcvs.customer.feature.toolbar.navigation.TopLevelDestinationHome
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class ToolbarTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun bottomBarShowsCartCountAndSwitchesTabs() {
        val home = object : TopLevelDestinationHome {
            override val route = NavigationId("home"); override val startDestination = route
            override val label: StringResource = StringResourceG82.CS_G82_004
            override val activeIcon = R.drawable.common_ic_navi_home_black; override val inactiveIcon = R.drawable.common_ic_navi_home_gray
        }
        val cart = object : TopLevelDestinationCart {
            override val route = NavigationId("cart"); override val startDestination = route
            override val label: StringResource = StringResourceG82.CS_G82_007
            override val activeIcon = R.drawable.common_ic_navi_cart_black; override val inactiveIcon = R.drawable.common_ic_navi_cart_gray
        }
        // Everything is delegated to DummyCartRepository except the displayed count, fixed at 3,
        // which is the "3" the test asserts on the bar.
        val carts = object : CartRepository by DummyCartRepository() {
            override suspend fun getDisplayCartCount() = 3
        }
        val members = DummyMemberRepository()
        // The same members instance goes to RetryCheck here and to G27OrderStatusButtonViewModel
        // below, so both read one member state.
        val barViewModel = BottomAppBarViewModel(
            SavedStateHandle(), DummyCouponRepository(), carts, members, DummyPropertyRepository(), unused(), RetryCheck(members),
        )
        // Both are assigned only inside setContent, so they may be read only after composition; an
        // earlier read throws UninitializedPropertyAccessException.
        lateinit var nav: NavHostController
        lateinit var composeState: BottomAppBarComposeState
        rule.setContent {
            nav = rememberNavController()
            // The bar is switched on here; without shouldDisplayBottomAppBar set to true, the
            // checks on the badge and the tab would find nothing.
            composeState = BottomAppBarComposeState.init().apply { shouldDisplayBottomAppBar.value = true }
            val scope = rememberCoroutineScope()
            // remember builds the state once, with the first nav and composeState, so it is not
            // rebuilt on recomposition.
            val state = remember {
                BottomAppBarState(
                    listOf(home, cart), listOf(home.route, cart.route), composeState, {}, nav, barViewModel,
                    G27OrderStatusButtonViewModel(DummyOrderSituationRepository(), members), scope,
                )
            }
            Column {
                // "home" is the start destination; weight(1f) gives the NavHost the height left
                // above the bar.
                NavHost(nav, "home", Modifier.weight(1f)) {
                    composable("home") { Text("HOME SCREEN") }
                    composable("cart") { Text("CART SCREEN") }
                }
                BottomAppBar(Modifier, state, onApiError = {}, showBottomAppBar = true)
            }
        }
        // As the app does once the first screen is shown: the bar follows shouldDisplayBottomAppBar.
        rule.runOnIdle { composeState.navigating.value = true }
        rule.onNodeWithText("3").assertExists()
        // The tab switch is confirmed two ways: the cart screen's text appears, and the
        // controller's current route becomes "cart".
        rule.onNodeWithText("カート").performClick()
        rule.onNodeWithText("CART SCREEN").assertExists()
        rule.runOnIdle { assertEquals("cart", nav.currentDestination?.route) }
    }

    @Test
    fun bottomBarHidesOnlyWhenScrollingDownPastTheTop() {
        val scroll = ScrollState(0)
        val events = mutableListOf<String>()
        rule.setContent { BottomAppBarVisibleController(scroll, { events += "show" }, { events += "hide" }) }
        // Each position yields one callback, in order: 50 → show, 5000 → show, 10000 → hide, then
        // 2000, a move back up → show.
        for (position in listOf(50, 5000, 10000, 2000)) {
            // scrollTo is a suspend function, so runBlocking runs it on the UI thread; waitForIdle
            // then lets the controller react before the next position is applied.
            rule.runOnIdle { runBlocking { scroll.scrollTo(position) } }
            rule.waitForIdle()
        }
        assertEquals(listOf("show", "show", "hide", "show"), events)
    }

    @Test
    fun keywordInputHandsItsTextOn() {
        val handed = mutableListOf<Pair<String, SortType?>>()
        val viewModel = KeywordInputViewModel(DummyGoodsRepository(), DummyPropertyRepository(), ValidateInputUseCase())
        // The second argument records each handed-on keyword with its sort type, which the final
        // assertion reads.
        val screenState = KeywordInputScreenState(null, { keyword, type -> handed += keyword to type }, viewModel, {})
        rule.setContent {
            // wired as KeywordInputScreen wires its search bar
            SearchBar({ screenState.updateKeyword("") }, screenState::updateKeyword, screenState::onDone, screenState.getUiState().keyword, "")
        }
        // hasSetTextAction matches the search bar's editable field; the IME action that follows
        // goes to onDone, which should hand on the typed text with a null sort type.
        rule.onNode(hasSetTextAction()).performTextInput("おにぎり")
        rule.onNode(hasSetTextAction()).performImeAction()
        rule.runOnIdle { assertEquals(listOf("おにぎり" to null), handed) }
    }
}
