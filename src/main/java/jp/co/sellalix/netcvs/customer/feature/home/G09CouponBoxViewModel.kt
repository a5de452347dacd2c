/*
 * Holds the coupon box screen state: string resources are fetched once at construction, and each
 * getBoxCouponInfoList call loads the box coupons, sorts them, reports a view event to the Karte
 * tracker and publishes the converted CouponData list into uiState. The two loads run in separate
 * coroutines and each copies only its own field into the state, so either may finish first. Coupon
 * load failures go through retryCheck, which may rerun the load, and otherwise surface as an
 * ApiError on uiEvent.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.co.sellalix.netcvs.customer.core.analytics.DefaultKarteTracker
import jp.co.sellalix.netcvs.customer.core.analytics.KarteKey
import jp.co.sellalix.netcvs.customer.core.domain.RetryCheck
import jp.co.sellalix.netcvs.customer.core.domain.repository.CouponRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository
import jp.co.sellalix.netcvs.customer.core.model.BoxCouponInfo
import jp.co.sellalix.netcvs.customer.core.model.CouponData
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class G09CouponBoxViewModel(
    private val propertyRepository: PropertyRepository,
    private val couponRepository: CouponRepository,
    private val memberRepository: MemberRepository,
    private val ramRepository: RamRepository,
    private val retryCheck: RetryCheck
) : ViewModel() {
    /**
     * Starts from the loading value; later updates only replace strResMap or couponList on top of
     * it.
     */
    private val _uiState = MutableStateFlow(G09CouponBoxUiState.loading)
    val uiState: StateFlow<G09CouponBoxUiState> = _uiState.asStateFlow()

    /**
     * With no replay an event reaches only the collectors subscribed when it is emitted, and it
     * is not handed again to a later subscriber.
     */
    private val _uiEvent = MutableSharedFlow<G09ScreenEvent>()
    val uiEvent: SharedFlow<G09ScreenEvent> = _uiEvent.asSharedFlow()

    init {
        getStringResources(
            StringResourceG09.entries.toList()
        )
    }

    private fun getStringResources(strResList: List<StringResource>) = viewModelScope.launch {
        val resources = propertyRepository.getStringResources(strResList)
        _uiState.update { it.copy(strResMap = resources) }
    }

    /**
     * Sends the coupon count in every case, and the code and title of each coupon only when the
     * list is non-empty, so an empty list yields just a count of 0.
     */
    private suspend fun karteEvent(couponInfoList: List<BoxCouponInfo>) {
        val isLoggedIn = memberRepository.isLoggedIn()
        val storeNo = ramRepository.enterStoreInfo?.storeNo
        val storeName = ramRepository.enterStoreInfo?.storeName

        val countParam = mapOf(KarteKey.COUPON_QUANTITY.key to couponInfoList.size)
        val couponsParam = when (couponInfoList.isNotEmpty()) {
            true -> mapOf(
                KarteKey.COUPONS.key to couponInfoList.map {
                    mapOf(
                        KarteKey.COUPON_CODE.key to it.couponCd,
                        KarteKey.COUPON_TITLE.key to it.couponName
                    )
                }.toList()
            )
            false -> emptyMap()
        }
        DefaultKarteTracker.view(
            "クーポンボックス",
            isLoggedIn,
            storeNo,
            storeName,
            countParam + couponsParam
        )
    }

    /**
     * Not called from init, so the screen must call it to fill couponList; each call launches a
     * new load.
     */
    fun getBoxCouponInfoList() {
        viewModelScope.launch {
            // Both sorts are stable, so the second keeps the date order within one type: A(type 1,
            // to 5), B(type 2, to 9), C(type 1, to 3) become C, A, B, then B, C, A.
            runCatching {
                // Ordered by coupon type (descending), then by end of the usage period
                couponRepository.getBoxCouponInfoList()
                    .sortedBy { it.couponUsePeriodTo }
                    .sortedByDescending { it.couponType }
                    .also { karteEvent(it) }
                    .map { CouponData.of(it) }
                    .also {
                        // Reached only after tracking succeeds, so a tracker exception leaves the
                        // old list in place and takes the failure path.
                        _uiState.update { screen ->
                            screen.copy(
                                couponList = it
                            )
                        }
                    }
            }.onFailure { throwable ->
                retryCheck(throwable, { getBoxCouponInfoList() }).onFailure {
                    // Runs only when retryCheck reports failure; an error emitted while nothing
                    // collects is lost.
                    _uiEvent.emit(G09ScreenEvent.ApiError(it))
                }
            }
        }
    }
}
