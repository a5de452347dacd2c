package jp.co.sellalix.netcvs.customer.feature.init

import android.app.Application
import android.Manifest
import android.location.Location
import android.location.LocationManager
import jp.co.sellalix.netcvs.customer.core.domain.usecase.FixG04DeliveryAddressUseCase
import jp.co.sellalix.netcvs.customer.core.model.AddressComponent
import jp.co.sellalix.netcvs.customer.core.model.GeocodingResponse
import jp.co.sellalix.netcvs.customer.core.model.GeocodingResult
import location.FusedLocationStandIn
import org.robolectric.Shadows
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import jp.co.sellalix.netcvs.customer.core.domain.RetryCheck
import jp.co.sellalix.netcvs.customer.core.domain.repository.DeliveryRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.dummy.DummyCouponRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.dummy.DummyDeliveryRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.dummy.DummyDomainConst
import jp.co.sellalix.netcvs.customer.core.domain.repository.dummy.DummyGoodsRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.dummy.DummyMemberRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.dummy.DummyNotificationRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.dummy.DummyOrderRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.dummy.DummyOrderSituationRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.dummy.DummyPropertyRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.dummy.DummyStoreRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.test.TestRamRepository
import jp.co.sellalix.netcvs.customer.core.domain.usecase.FixDeliveryAddressUseCase
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetCustomerSystemErrorUrlUseCase
import jp.co.sellalix.netcvs.customer.core.domain.usecase.ValidateInputUseCase
import jp.co.sellalix.netcvs.customer.core.model.DeliveryAddressList
import jp.co.sellalix.netcvs.customer.core.model.DeliveryListItem
import jp.co.sellalix.netcvs.customer.core.model.SevenNowApiError
import jp.co.sellalix.netcvs.customer.core.model.UpdateUnLoginDeliveryAddressInfoRequest
import jp.co.sellalix.netcvs.customer.core.model.constant.ApiErrorCode
import jp.co.sellalix.netcvs.customer.core.model.exception.SevenNowApiException
import jp.co.sellalix.netcvs.customer.core.model.previewAvailableStore
import jp.co.sellalix.netcvs.customer.core.model.previewPostCodeSearchOneAddress
import jp.co.sellalix.netcvs.customer.core.model.ram.G06NavigationArgs
import jp.co.sellalix.netcvs.customer.feature.error.CommonErrorHandlingViewModel
import jp.co.sellalix.netcvs.customer.feature.error.G83InAppBrowserViewModel
import jp.co.sellalix.netcvs.customer.feature.error.TestViewModels
import jp.co.sellalix.netcvs.customer.feature.error.navigation.previewCommonNavigator
import jp.co.sellalix.netcvs.customer.feature.error.unused
import jp.co.sellalix.netcvs.customer.feature.toolbar.BottomAppBarComposeState
import jp.co.sellalix.netcvs.customer.feature.toolbar.BottomAppBarState
import jp.co.sellalix.netcvs.customer.feature.toolbar.BottomAppBarViewModel
import jp.co.sellalix.netcvs.customer.feature.toolbar.G27OrderStatusButtonViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class InitFeatureTest {
    @get:Rule
    val rule = createComposeRule()

    private val member = DummyMemberRepository()
    private val ram = TestRamRepository()
    private val errorUrl = GetCustomerSystemErrorUrlUseCase(DummyPropertyRepository(), DummyDomainConst())
    private val store = previewAvailableStore.storeListRow.first()

    @Test
    fun newUserEntersAnAddressByPostcodeAndGetsTheStore() {
        val sent = mutableListOf<UpdateUnLoginDeliveryAddressInfoRequest>()
        val delivery = object : DeliveryRepository by DummyDeliveryRepository() {
            override suspend fun postCodeSearch(postalCode: String) =
                previewPostCodeSearchOneAddress.also { assertEquals("1350001", postalCode) }
            override suspend fun updateUnLoginDeliveryAddressInfo(
                updateUnLoginDeliveryAddressInfoRequest: UpdateUnLoginDeliveryAddressInfoRequest
            ) = "token".also { sent += updateUnLoginDeliveryAddressInfoRequest }
        }
        ram.updateG06NavigationArgs(G06NavigationArgs(35.68, 139.76, "1350001", store))
        val model = G06AddressInputViewModel(
            DummyPropertyRepository(), delivery, member, ram, RetryCheck(member), ValidateInputUseCase(), errorUrl,
        )
        model.setG06NavigationArgs()
        model.postCodeSearch()
        model.updateBanchi("1-2-3")
        model.updateAddressLabel("自宅")

        assertEquals(true, model.uiState.value.isAddressRegistrationButtonEnabled)
        assertEquals(true, runBlocking { model.updateUnLoginDeliveryAddressInfo() }.isSuccess)
        model.updateRamInfo(null)
        val request = sent.single()
        assertEquals(listOf("厚沢部町", "35.68", "139.76", store.storeNo), listOf(request.cityCountry, request.latitude, request.longitude, request.storeNo))
        assertEquals(store.storeNo, ram.enterStoreInfo?.storeNo)
        assertEquals("1-2-3", ram.deliveryListItem?.address)
    }

    @Test
    fun addressOutsideEveryStoreAreaGetsTheOutOfAreaDialog() {
        val stores = DummyStoreRepository().apply {
            resultGetAvailableStore = { throw SevenNowApiException.BadRequest(SevenNowApiError(ApiErrorCode.LG_W_CUS2144.name, "no store")) }
        }
        val model = G03ListViewModel(DummyPropertyRepository(), DummyDeliveryRepository(), member, stores, ram, RetryCheck(member), errorUrl)

        assertNull(runBlocking { model.getAvailableStore(saved) })
        assertEquals(G03ScreenEvent.G03OutOfDeliveryAreaErrorDialog, model.uiEvent.replayCache.last())
    }

    @Test
    fun proostStoreLookupRetriedAfterAnExpiredSessionAnswersOnce() {
        var calls = 0
        val stores = DummyStoreRepository().apply {
            resultGetAvailableStore = {
                if (calls++ == 0) throw SevenNowApiException.Unauthorized(SevenNowApiError(ApiErrorCode.SC_W_CSA9005.name, "expired"))
                previewAvailableStore
            }
        }
        val model = G05ProostAddressMapViewModel(
            DummyPropertyRepository(), stores, DummyDeliveryRepository(), ram, member, RetryCheck(member), errorUrl,
        )

        assertEquals(store.storeNo, runBlocking { model.getAvailableStore() }?.storeListRow?.first()?.storeNo)
        assertEquals(2, calls)
    }

    @Test
    fun choosingASavedAddressFixesItAndReachesHome() {
        val fixed = mutableListOf<Pair<Int, String>>()
        val delivery = object : DeliveryRepository by DummyDeliveryRepository() {
            override suspend fun getDeliveryAddressList(isNavigating: Boolean) = DeliveryAddressList(listOf(saved))
            override suspend fun deliveryAddressFix(deliverySeqNo: Int, storeNo: String, storeChangeFlg: Boolean, isNavigating: Boolean) =
                "token".also { fixed += deliverySeqNo to storeNo }
        }
        val members = object : MemberRepository by member {
            override suspend fun getLoginSkipSetting() = true
        }
        val model = G03ListViewModel(DummyPropertyRepository(), delivery, members, DummyStoreRepository(), ram, RetryCheck(member), errorUrl)
        val properties = DummyPropertyRepository()
        val owner = TestViewModels(
            model,
            G83InAppBrowserViewModel(unused(), properties, member, ApplicationProvider.getApplicationContext<Application>()),
            CommonErrorHandlingViewModel(
                member, properties, delivery, DummyOrderRepository(), DummyNotificationRepository(), DummyOrderSituationRepository(),
                DummyGoodsRepository(), FixDeliveryAddressUseCase(delivery, member, unused(), unused(), errorUrl), errorUrl,
            ),
        )
        var home = 0
        rule.setContent {
            val nav = rememberNavController()
            val scope = rememberCoroutineScope()
            val composeState = BottomAppBarComposeState.init()
            val bar = remember {
                BottomAppBarState(
                    emptyList(), emptyList(), composeState, {}, nav,
                    BottomAppBarViewModel(SavedStateHandle(), DummyCouponRepository(), unused(), member, properties, unused(), RetryCheck(member)),
                    G27OrderStatusButtonViewModel(DummyOrderSituationRepository(), member), scope,
                )
            }
            CompositionLocalProvider(LocalViewModelStoreOwner provides owner) {
                G03DeliveryListRoute(
                    null, false, null, {}, {}, { home++ }, {}, previewCommonNavigator, bar, {}, existsEnableStore = true,
                )
            }
        }
        // The row sits below the fold of the test window, so it is tapped through its click action.
        rule.onNodeWithText("自宅").performSemanticsAction(SemanticsActions.OnClick)
        rule.onNodeWithText("はい").performClick()
        rule.runOnIdle {
            assertEquals(listOf(7 to store.storeNo!!), fixed)
            assertEquals(1, home)
            assertEquals(saved, ram.deliveryListItem)
        }
    }

    @Test
    fun addressMapResolvesTheLocatedPlaceAndOpensAddressInput() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        FusedLocationStandIn.location = Location(LocationManager.GPS_PROVIDER).apply { latitude = 35.66; longitude = 139.7 }
        val delivery = object : DeliveryRepository by DummyDeliveryRepository() {
            override suspend fun getReverseGeocoding(latitude: Double, longitude: Double) = GeocodingResponse(
                listOf(GeocodingResult(listOf(AddressComponent("1500001", "1500001", listOf("postal_code"))), null, null, null, null))
            ).also { assertEquals(35.66 to 139.7, latitude to longitude) }
        }
        val properties = DummyPropertyRepository()
        val model = G04AddressMapViewModel(
            SavedStateHandle(), object : FeatureInitConst { override val googleApiKey = "" }, properties, DummyStoreRepository(), member,
            delivery, ram, DummyOrderRepository(), DummyNotificationRepository(), DummyOrderSituationRepository(), DummyGoodsRepository(),
            FixG04DeliveryAddressUseCase(delivery, member, DummyStoreRepository(), ram, errorUrl, unused()), RetryCheck(member), unused(), unused(),
        )
        val owner = TestViewModels(
            model,
            G83InAppBrowserViewModel(unused(), properties, member, app),
            CommonErrorHandlingViewModel(
                member, properties, delivery, DummyOrderRepository(), DummyNotificationRepository(), DummyOrderSituationRepository(),
                DummyGoodsRepository(), FixDeliveryAddressUseCase(delivery, member, unused(), unused(), errorUrl), errorUrl,
            ),
        )
        var addressInput = 0
        rule.setContent {
            val composeState = BottomAppBarComposeState.init()
            val nav = rememberNavController()
            val scope = rememberCoroutineScope()
            val bar = remember {
                BottomAppBarState(
                    emptyList(), emptyList(), composeState, {}, nav,
                    BottomAppBarViewModel(SavedStateHandle(), DummyCouponRepository(), unused(), member, properties, unused(), RetryCheck(member)),
                    G27OrderStatusButtonViewModel(DummyOrderSituationRepository(), member), scope,
                )
            }
            CompositionLocalProvider(LocalViewModelStoreOwner provides owner) {
                G04AddressMapRoute(
                    bar, false, false, "", "", true, false, false, false, { addressInput++ }, {}, {}, {}, {}, {}, previewCommonNavigator,
                )
            }
        }
        rule.onNodeWithText("位置情報を確定").performSemanticsAction(SemanticsActions.OnClick)
        rule.onNodeWithText("はい").performClick()
        rule.runOnIdle {
            assertEquals(1, addressInput)
            assertEquals(G06NavigationArgs(35.66, 139.7, "1500001", store), ram.g06NavigationArgs)
        }
    }

    private val saved = DeliveryListItem(
        deliverySeqNo = 7, registDivision = "0", postalCode = "1350001", prefectures = "東京都", cityCountry = "渋谷区",
        townVillage = "松濤", cityBlock = "1", address = "2-3", label = "自宅", storeNo = null,
        latitude = "35.68", longitude = "139.76",
    )
}
