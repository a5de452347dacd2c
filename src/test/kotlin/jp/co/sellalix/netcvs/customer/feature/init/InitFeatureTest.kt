/*
 * Exercises the address-entry feature's view models and composable routes against a real
 * InitBackend rather than mocks. InitFeature gives each test a compose rule and its own
 * InitBackend, created per test instance and closed afterwards. show hosts a route with the test's
 * view model, and waitUntil and waitFor poll the screen. InitFeatureTest covers postcode entry, an
 * out-of-area lookup, a retry after an expired session and the map-to-address-input flow.
 * SavedAddressChoiceTest runs the saved-address list.
 */
package jp.co.sellalix.netcvs.customer.feature.init

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.core.view.children
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.compose.rememberNavController
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import jp.co.sellalix.netcvs.customer.app.di.ConstModule
import jp.co.sellalix.netcvs.customer.core.domain.usecase.FixDeliveryAddressUseCase
import jp.co.sellalix.netcvs.customer.core.domain.usecase.FixG04DeliveryAddressUseCase
import jp.co.sellalix.netcvs.customer.core.domain.usecase.ValidateInputUseCase
import jp.co.sellalix.netcvs.customer.core.model.DeliveryListItem
import jp.co.sellalix.netcvs.customer.core.model.ram.G06NavigationArgs
import jp.co.sellalix.netcvs.customer.feature.error.CommonErrorHandlingViewModel
import jp.co.sellalix.netcvs.customer.feature.error.G83InAppBrowserViewModel
import jp.co.sellalix.netcvs.customer.feature.error.TestViewModels
import jp.co.sellalix.netcvs.customer.feature.error.navigation.previewCommonNavigator
import jp.co.sellalix.netcvs.customer.feature.toolbar.BottomAppBarComposeState
import jp.co.sellalix.netcvs.customer.feature.toolbar.BottomAppBarState
import jp.co.sellalix.netcvs.customer.feature.toolbar.BottomAppBarViewModel
import jp.co.sellalix.netcvs.customer.feature.toolbar.G27OrderStatusButtonViewModel
import jp.co.sellalix.sevennow.stub.Address
import location.FusedLocationStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows

/** feature/init's jobs through its view models and routes over the app's repositories, against the stand-in backend. */
@RunWith(AndroidJUnit4::class)
abstract class InitFeature {
    /**
     * JUnit needs the rule on a public getter, so the annotation is placed there with get:.
     */
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    /**
     * JUnit 4 makes a new instance for each test method, so each test starts its own server and
     * database.
     */
    protected val app = InitBackend()

    /**
     * Runs after each test, whether it passed or failed, so no server or database outlives it.
     */
    @After
    fun stop() = app.close()

    /**
     * Builds a fresh G03ListViewModel on each call, all over the same shared repositories.
     */
    protected fun g03() = with(app) { G03ListViewModel(property, delivery, member, store, ram, retryCheck, errorUrl) }

    /** Shows a route with its view model, the shared error/login view models and a bottom bar, as the navigation host does. */
    protected fun show(model: ViewModel, route: @Composable (BottomAppBarState) -> Unit) = with(app) {
        // The route's model and the shared error and in-app-browser view models are gathered into
        // one owner, provided below as LocalViewModelStoreOwner so view model lookups inside the
        // route go through it.
        val owner = TestViewModels(
            model,
            G83InAppBrowserViewModel(ram, property, member, context),
            CommonErrorHandlingViewModel(member, property, delivery, order, notification, orderSituation, goods,
                FixDeliveryAddressUseCase(delivery, member, store, ram, errorUrl), errorUrl),
        )
        rule.setContent {
            val nav = rememberNavController()
            val scope = rememberCoroutineScope()
            val composeState = BottomAppBarComposeState.init()
            // remember keeps the bar and the two view models it builds across recompositions, so
            // they are created once per composition.
            val bar = remember {
                BottomAppBarState(emptyList(), emptyList(), composeState, {}, nav,
                    BottomAppBarViewModel(SavedStateHandle(), coupon, cart, member, property, ram, retryCheck),
                    G27OrderStatusButtonViewModel(orderSituation, member), scope)
            }
            // The bar built above is passed to the route, standing in for the one the navigation
            // host would supply.
            CompositionLocalProvider(LocalViewModelStoreOwner provides owner) { route(bar) }
        }
    }

    /** Lets the screen work (the main looper, where the backend's answers land) until done holds. */
    protected fun waitUntil(done: () -> Boolean) {
        // waitForIdle settles Compose and the main looper before each check; 400 rounds of 25 ms
        // allow about ten seconds.
        repeat(400) { rule.waitForIdle(); if (done()) return; Thread.sleep(25) }
        error("timed out")
    }

    /**
     * fetchSemanticsNodes returns an empty list rather than failing when nothing matches, which
     * lets this poll.
     */
    protected fun waitFor(text: String) = waitUntil { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
}

class InitFeatureTest : InitFeature() {
    @Test
    fun newUserEntersAnAddressByPostcodeAndGetsTheStore() = with(app) {
        // A session token is fetched first because the store lookup below is made with it.
        startSession()
        // As G04 hands over: the point chosen on the map, its postcode and the nearest store.
        val nearest = onMain { store.getAvailableStore("35.6812", "139.7671", false, "1") }.storeListRow.first()
        // Stored in ram before setG06NavigationArgs, which reads these arguments from there.
        ram.updateG06NavigationArgs(G06NavigationArgs(35.6812, 139.7671, "1000001", nearest))
        val model = G06AddressInputViewModel(property, delivery, member, ram, retryCheck, ValidateInputUseCase(), errorUrl)
        model.setG06NavigationArgs()
        // join inside onMain waits for the search job itself, so the city-block list is filled
        // before the next line indexes it.
        onMain { model.postCodeSearch().join() }
        // Index 1 needs at least two city-block choices in the postcode answer; the choice made
        // here is the one saved as 2丁目.
        model.updateSelected(AddressLayer.CityBlock, model.uiState.value.cityBlock.list[1])
        model.updateBanchi("1-2-3")
        model.updateAddressLabel("自宅")

        assertTrue(model.uiState.value.isAddressRegistrationButtonEnabled)
        // The not-logged-in path, since only a guest session was started.
        assertTrue(onMain { model.updateUnLoginDeliveryAddressInfo() }.isSuccess)
        model.updateRamInfo(null)
        // single() also checks that exactly one address was saved.
        val saved = onMain { delivery.getDeliveryAddressList(false) }.deliveryList.single()
        assertEquals(listOf("見本区", "中央", "2丁目", "1-2-3", nearest.storeNo),
            listOf(saved.cityCountry, saved.townVillage, saved.cityBlock, saved.address, saved.storeNo))
        assertEquals(nearest.storeNo, ram.enterStoreInfo?.storeNo)
    }

    @Test
    fun addressOutsideEveryStoreAreaGetsTheOutOfAreaDialog() {
        app.startSession()
        val model = g03()
        val osaka = DeliveryListItem(deliverySeqNo = 1, registDivision = "2", latitude = "34.7025", longitude = "135.4959")

        // A guest session is needed first; null here means no store serves the point.
        assertNull(app.onMain { model.getAvailableStore(osaka) })
        // replayCache exposes the most recent emitted event without collecting; last() would throw
        // if uiEvent kept no replay.
        assertEquals(G03ScreenEvent.G03OutOfDeliveryAreaErrorDialog, model.uiEvent.replayCache.last())
    }

    @Test
    fun proostStoreLookupRetriedAfterAnExpiredSessionAnswersOnce() = with(app) {
        startSession()
        backend.state.expire(onMain { member.getAppSessionToken() }!!)
        val model = G05ProostAddressMapViewModel(property, store, delivery, ram, member, retryCheck, errorUrl)
        // getAvailableStore reads the map centre from uiState, so it is set first.
        model.updateUiState { it.copy(centerLatLng = LatLng(35.6812, 139.7671)) }

        assertEquals("100001", onMain { model.getAvailableStore() }?.storeListRow?.first()?.storeNo)
    }

    /**
     * Depth-first search of the view tree returning the first MapView found, or null when there is
     * none.
     */
    private fun View.mapView(): MapView? = this as? MapView ?: (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.mapView() }

    @Test
    fun addressMapResolvesThePlaceTheCameraIsMovedToAndOpensAddressInput() = with(app) {
        // The fine-location grant lets the screen read FusedLocationStandIn's location.
        Shadows.shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val here = LatLng(35.6812, 139.7671)
        val there = LatLng(35.695, 139.76)
        // Set before the model and route are made, so the screen's first location fix is here.
        FusedLocationStandIn.location = Location(LocationManager.GPS_PROVIDER).apply { latitude = here.latitude; longitude = here.longitude }
        val model = G04AddressMapViewModel(SavedStateHandle(), ConstModule.provideFeatureInitConst(context), property, store, member,
            delivery, ram, order, notification, orderSituation, goods,
            FixG04DeliveryAddressUseCase(delivery, member, store, ram, errorUrl, karte), retryCheck, karte, smc)
        // Counts calls to the address-input callback; the test waits for exactly one.
        var addressInput = 0
        show(model) { bar ->
            G04AddressMapRoute(bar, false, false, "", "", true, false, false, false, { addressInput++ }, {}, {}, {}, {}, {}, previewCommonNavigator)
        }
        // The map opens where the person stands (中央); they move it to 北町.
        waitUntil { model.uiState.value.centerLatLng == here && rule.activity.window.decorView.mapView() != null }
        // Map calls must run on the main thread, and the camera can be moved only once getMapAsync
        // hands over the map.
        rule.runOnUiThread {
            rule.activity.window.decorView.mapView()!!.getMapAsync { it.moveCamera(CameraUpdateFactory.newLatLngZoom(there, 17f)) }
        }
        // The model's centre follows the camera, which shows the move reached it.
        waitUntil { model.uiState.value.centerLatLng == there }
        // Calls the node's click action directly instead of injecting a touch at its position.
        rule.onNodeWithText("位置情報を確定").performSemanticsAction(SemanticsActions.OnClick)
        waitFor("はい")
        rule.onNodeWithText("はい").performClick()
        waitUntil { addressInput == 1 }
        // The arguments are written to ram before the address-input callback fires, so they can be
        // read here.
        val args = ram.g06NavigationArgs!!
        assertEquals(listOf(there.latitude, there.longitude, "100-0002", "100003"), listOf(args.latitude, args.longitude, args.postalCode, args.nearestStore?.storeNo))
    }
}

/**
 * In a JVM of its own (a class each): run after G04's map screen in the same JVM, this screen once timed out before
 * its first text showed (Compose's AndroidUiDispatcher.Main outlives a test; see LaunchFlowTest).
 */
class SavedAddressChoiceTest : InitFeature() {
    @Test
    fun choosingASavedAddressFixesItAndReachesHome() {
        // Logs in member1 before the test edits that member's backend state.
        app.logIn("member1")
        // The member's address book holds one address, and the member has answered the login-skip question.
        app.backend.state.members.getValue("member1").apply {
            // Sequence number 7 is what the assertion below expects in ram after the choice.
            addresses += Address(7, "2", "1000002", "東京都", "見本区", "北町", "1丁目", "2-3", null, "自宅", "35.695", "139.76")
            loginSkip = 1
        }
        var home = 0
        // The route is given the G03ListViewModel and a counter in place of the navigation to
        // home.
        show(g03()) { bar ->
            G03DeliveryListRoute(null, false, null, {}, {}, { home++ }, {}, previewCommonNavigator, bar, {}, existsEnableStore = true)
        }
        waitFor("自宅")
        // The row sits below the fold of the test window, so it is tapped through its click action.
        rule.onNodeWithText("自宅").performSemanticsAction(SemanticsActions.OnClick)
        waitFor("はい")
        rule.onNodeWithText("はい").performClick()
        // Reaching home only counts; ram then shows what the choice stored.
        waitUntil { home == 1 }
        assertEquals(7, app.ram.deliveryListItem?.deliverySeqNo)
        assertEquals("100003", app.ram.enterStoreInfo?.storeNo)
    }
}
