package jp.co.sellalix.netcvs.customer.feature.mypage

import android.app.Application
import android.os.Looper
import androidx.compose.foundation.rememberScrollState
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import jp.co.sellalix.netcvs.customer.core.domain.RetryCheck
import jp.co.sellalix.netcvs.customer.core.domain.repository.DeliveryRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.dummy.DummyDeliveryRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.dummy.DummyMemberRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.dummy.DummyOrderRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.dummy.DummyPropertyRepository
import jp.co.sellalix.netcvs.customer.core.domain.usecase.RefreshMemberInfoUseCase
import jp.co.sellalix.netcvs.customer.core.model.DeliveryAddressList
import jp.co.sellalix.netcvs.customer.core.model.DeliveryListItem
import jp.co.sellalix.netcvs.customer.core.model.MemberAttribute
import jp.co.sellalix.netcvs.customer.core.model.MemberAttributeInfo
import jp.co.sellalix.netcvs.customer.core.model.SevenIdMemberInfo
import jp.co.sellalix.netcvs.customer.feature.error.unused
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class MyPageTest {
    @get:Rule
    val rule = createComposeRule()

    private val member = DummyMemberRepository().apply {
        getMemberInfo = { SevenIdMemberInfo(memberAttributeInfoApi = MemberAttributeInfo(MemberAttribute(lastNameKana = "ヤマダ", firstNameKana = "タロウ"))) }
    }

    private fun viewModel(delivery: DeliveryRepository = DummyDeliveryRepository()) = G31MyPageViewModel(
        SavedStateHandle(), member, DummyOrderRepository(), DummyPropertyRepository(), unused(), delivery,
        RefreshMemberInfoUseCase(member, unused(), RetryCheck(member)), RetryCheck(member),
        object : FeatureMyPageConst { override val flavor = "prd"; override val packageName = "app" },
    )

    private fun show(state: G31MyPageUiState) = rule.setContent {
        G31MyPageScreen(
            state.copy(hasInitialized = true), false, {}, {}, rememberScrollState(),
            {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {},
        )
    }

    /** Runs the main looper until [done] holds: member info comes back on the IO dispatcher. */
    private fun idleUntil(done: () -> Boolean) {
        repeat(300) { shadowOf(Looper.getMainLooper()).idle(); if (done()) return; Thread.sleep(10) }
    }

    @Test
    fun guestSeesGuestAndLogin() {
        member.resultIsLoggedIn = { false }
        val guest = viewModel().apply { init() }
        idleUntil { guest.uiState.value.announcementList.announcement != null }
        show(guest.uiState.value)
        rule.onNodeWithText("ゲスト", substring = true).assertExists()
        rule.onNodeWithText("ログイン").assertExists()
        rule.onNodeWithText("ログアウト").assertDoesNotExist()
    }

    @Test
    fun memberSeesNameAndNanacoPoints() {
        member.resultIsLoggedIn = { true }
        val vm = viewModel().apply { init() }
        idleUntil { vm.uiState.value.memberAttribute != null && vm.uiState.value.nanacoPointInfo.pointBalance != null }
        show(vm.uiState.value)
        rule.onNodeWithText("ヤマダ\u3000タロウ", substring = true).assertExists()
        rule.onNodeWithText("1,400,256", substring = true).assertExists()
        rule.onNodeWithText("ログアウト").assertExists()
        rule.onNodeWithText("ログイン").assertDoesNotExist()
    }

    @Test
    fun logoutWithOrderInProgressAsksFirst() {
        val busy = object : DeliveryRepository by DummyDeliveryRepository() {
            override suspend fun getDeliveryAddressList(isNavigating: Boolean) =
                DeliveryAddressList(listOf(DeliveryListItem(deliverySeqNo = 1, workInProgressFlg = true)))
        }
        var loggedOut = false
        member.resultLogoutRequest = { loggedOut = true }
        val vm = viewModel(busy)
        val events = mutableListOf<G31ScreenEvent>()
        CoroutineScope(Dispatchers.Main).launch { vm.uiEvent.collect { events += it } }
        CoroutineScope(Dispatchers.Main).launch { vm.checkWorkInProgress() }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<G31ScreenEvent>(G31ScreenEvent.G31HeadsUpDialog), events)
        assertEquals(false, loggedOut)
    }

    @Test
    fun versionScreenListsLibraries() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val vm = G34VersionInfoViewModel(DummyPropertyRepository(), member, unused())
        vm.getLicenseData(app)
        shadowOf(Looper.getMainLooper()).idle()
        val names = vm.uiState.value.libraryDataList.map { it.name }
        assertEquals(listOf("Coil", "Lottie", "Moshi", "OkHttp", "Retrofit", "Timber"), names)
        assertEquals("1.4.0", vm.uiState.value.appVersion)
    }
}
