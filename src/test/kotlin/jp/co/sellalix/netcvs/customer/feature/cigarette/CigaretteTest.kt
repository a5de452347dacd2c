package jp.co.sellalix.netcvs.customer.feature.cigarette

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.ext.junit.runners.AndroidJUnit4
import jp.co.sellalix.netcvs.customer.core.domain.RetryCheck
import jp.co.sellalix.netcvs.customer.core.domain.repository.DeliveryRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.dummy.DummyDeliveryRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.dummy.DummyMemberRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.dummy.DummyPropertyRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.dummy.DummyStoreRepository
import jp.co.sellalix.netcvs.customer.core.model.AboutPurChaseCigarette
import jp.co.sellalix.netcvs.customer.feature.error.unused
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class CigaretteTest {
    @Test
    fun serverPatternPicksTheStep() {
        val flags = mutableListOf<Boolean?>()
        val delivery = object : DeliveryRepository by DummyDeliveryRepository() {
            override suspend fun aboutPurChaseCigarette(
                proostInaccessibleFlg: Boolean?, faceAuthorizeFailFlg: Boolean?, addressJudgementSkipFlg: Boolean?,
            ): AboutPurChaseCigarette {
                flags += listOf(proostInaccessibleFlg, faceAuthorizeFailFlg, addressJudgementSkipFlg)
                return AboutPurChaseCigarette(displayPattern = "11", proostDeliverySeqNo = 7)
            }
        }
        val member = DummyMemberRepository()
        val vm = G33AboutPurchaseCigaretteViewModel(
            SavedStateHandle(mapOf("noStoreFlg" to false, "addressJudgementSkipFlg" to true)),
            DummyPropertyRepository(), delivery, unused(), DummyStoreRepository(), member, RetryCheck(member),
        )
        shadowOf(Looper.getMainLooper()).idle()
        CoroutineScope(Dispatchers.Main).launch { vm.aboutPurChaseCigarette() }
        shadowOf(Looper.getMainLooper()).idle()

        val state = vm.uiState.value
        assertEquals(listOf(false, false, true), flags)
        assertEquals(ConfirmStepState.Step2AddressNotSet, state.confirmStepState)
        assertTrue(state.isStep2ConfirmCardExpanded)
        assertFalse(state.isStep1ConfirmCardExpanded || state.isStep3ConfirmCardExpanded)
        assertEquals(7, state.proostDeliverySeqNo)
    }
}
