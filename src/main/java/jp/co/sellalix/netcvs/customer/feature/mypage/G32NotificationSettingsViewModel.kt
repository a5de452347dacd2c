/*
 * Holds the notification settings screen state in a StateFlow. String resources load when the view
 * model is constructed, and both flags load when init() is called. Each toggle method updates the
 * state first, then saves the new flag through the property repository, then reports both flags to
 * the tracker. Screen events are exposed as a read-only shared flow.
 */
package jp.co.sellalix.netcvs.customer.feature.mypage

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.co.sellalix.netcvs.customer.core.analytics.DefaultKarteTracker
import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository
import jp.co.sellalix.netcvs.customer.core.model.StoreInfo
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class G32NotificationSettingsViewModel(
    private val featureMyPageConst: FeatureMyPageConst,
    private val propertyRepository: PropertyRepository,
    private val memberRepository: MemberRepository,
    private val ramRepository: RamRepository,
) : ViewModel() {
    private val _uiState: MutableStateFlow<G32NotificationSettingsUiState> =
        MutableStateFlow(G32NotificationSettingsUiState())

    val uiState: StateFlow<G32NotificationSettingsUiState> =
        _uiState.asStateFlow()

    private val _uiEvent = MutableSharedFlow<G32ScreenEvent>()
    val uiEvent: SharedFlow<G32ScreenEvent> = _uiEvent.asSharedFlow()

    init {
        // Every StringResourceG32 entry is requested at construction, so strResMap stays empty
        // until this coroutine finishes.
        getStringResources(StringResourceG32.values().toList())
    }

    private fun getStringResources(strResList: List<StringResource>): Job = viewModelScope.launch {
        val strResMap = propertyRepository.getStringResources(strResList)

        // Only strResMap is replaced, so flag values written by init() or a toggle in the meantime
        // are kept.
        _uiState.update {
            it.copy(strResMap = strResMap)
        }
    }

    val packageName: String
        get() = featureMyPageConst.packageName

    val ramEnterStoreInfo: StoreInfo?
        get() = ramRepository.enterStoreInfo

    /**
     * This is a separate call from the constructor's init block; until it completes, both flags
     * read false from the UiState defaults.
     */
    fun init(): Job = viewModelScope.launch {
        // Both flags are fetched again whenever the state update has to be retried
        _uiState.update {
            it.copy(
                featureNotifyFlg = propertyRepository.getFeatureNotifyFlg(),
                couponNotifyFlg = propertyRepository.getCouponNotifyFlg()
            )
        }
    }

    suspend fun isLoggedIn(): Boolean = memberRepository.isLoggedIn()

    fun updateCouponNotifyFlag(isActive: Boolean): Job = viewModelScope.launch {
        _uiState.update {
            it.copy(couponNotifyFlg = isActive)
        }

        // The state changes before the save, so the switch already shows the new value while
        // saving is suspended.
        propertyRepository.saveCouponNotifyFlg(isActive)

        // Sends both flags with the feature flag taken from the current state; for example,
        // feature on and coupon switched off sends (true, false).
        DefaultKarteTracker.attribute(
            uiState.value.featureNotifyFlg,
            isActive
        )
    }

    fun updateFeatureNotifyFlag(isActive: Boolean): Job = viewModelScope.launch {
        _uiState.update {
            it.copy(featureNotifyFlg = isActive)
        }

        propertyRepository.saveFeatureNotifyFlg(isActive)

        // Uses the same argument order as the coupon path, feature first then coupon, with the
        // coupon value read from the current state.
        DefaultKarteTracker.attribute(
            isActive,
            uiState.value.couponNotifyFlg
        )
    }
}
