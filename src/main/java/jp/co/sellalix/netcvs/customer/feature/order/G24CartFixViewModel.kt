/*
 * Drives the order-completion screen: building the view model loads screen text and the S3 URL,
 * and init(deliveryOrderId) then loads the completed order, counts it and sends tracking. Screen
 * data sits in one StateFlow, and each loader changes only its own fields through update, so
 * loaders running at the same time keep each other's results. One-off events such as API errors or
 * the in-app review prompt go out through a replay-1 SharedFlow via emitEvent. karte reads the
 * order from the current state, so it must run after getOrderCompletion has stored it.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.co.sellalix.netcvs.customer.core.analytics.DefaultKarteTracker
import jp.co.sellalix.netcvs.customer.core.domain.RetryCheck
import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.OrderRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * G-24注文完了（完成画面）VM
 */
class G24CartFixViewModel(
    private val orderRepository: OrderRepository,
    private val memberRepository: MemberRepository,
    private val ramRepository: RamRepository,
    private val propertyRepository: PropertyRepository,
    private val retryCheck: RetryCheck,
) : ViewModel() {

    private val _uiState = MutableStateFlow(G24CartFixUiState.loading)
    val uiState = _uiState.asStateFlow()

    /**
     * With replay = 1, the latest event reaches a collector that subscribes after it was emitted,
     * such as an error raised during init. Once a collector has subscribed, the replay cache is
     * cleared so later collectors do not receive it again.
     */
    private val _uiEvent = MutableSharedFlow<G24ScreenEvent>(replay = 1)
    val uiEvent = _uiEvent.asSharedFlow()

    private suspend fun emitEvent(event: G24ScreenEvent) {
        _uiEvent.emit(event)
        // The wait runs in its own coroutine so emitEvent returns at once. If a collector is
        // already subscribed, the replay cache is cleared right away.
        viewModelScope.launch {
            _uiEvent.subscriptionCount.first { it > 0 }
            _uiEvent.resetReplayCache()
        }
    }

    init {
        // Both enums' entries are fetched in one request. The result replaces the whole strResMap.
        getStringResource(StringResourceG93.values().toList() + StringResourceG24.values().toList())
        getS3Url()
    }

    suspend fun getOrderCompletion(deliveryOrderId: String?) {
        runCatching {
            // A null deliveryOrderId makes checkNotNull throw IllegalStateException, which goes to
            // onFailure the same way as a failed request.
            val orderCompletion = orderRepository.getOrderCompletion(checkNotNull(deliveryOrderId))
            // The fee is codeValue2 of the code master row, or an empty string when the row or its
            // value is missing.
            _uiState.update {
                it.copy(
                    orderCompletion = orderCompletion,
                    cigaretteDeliveryFee = propertyRepository.getCodeMasterRow("0086")?.codeValue2.orEmpty(),
                )
            }
        }.onFailure { ex ->
            Timber.w("API_COR013 onFailure $ex")
            // retryCheck gets the error and a lambda that retries this whole method; an ApiError
            // event is emitted only when the Result it returns is a failure.
            retryCheck(ex) { getOrderCompletion(deliveryOrderId) }
                .onFailure { ex -> emitEvent(G24ScreenEvent.ApiError(ex)) }
        }
    }

    /**
     * S3URL取得
     */
    private fun getS3Url() = viewModelScope.launch {
        _uiState.update {
            // A missing property gives an empty string, not null.
            val s3Url = propertyRepository.getProperty("s3.url").orEmpty()
            it.copy(s3Url = s3Url)
        }
    }


    /**
     * 標準文言取得
     */
    private fun getStringResource(strResList: List<StringResource>) = viewModelScope.launch {
        val strRes = propertyRepository.getStringResources(strResList)
        _uiState.update { it.copy(strResMap = strRes) }
    }

    /**
     * ログインしている
     */
    private suspend fun isLoggedIn() = memberRepository.isLoggedIn()

    /**
     * Karte注文完了の送信
     *
     */
    private suspend fun karte() {
        val storeInfo = ramRepository.enterStoreInfo
        val karteScreenName = "注文完了"
        DefaultKarteTracker.view(
            screenName = karteScreenName,
            isLoggedIn = isLoggedIn(),
            storeNo = storeInfo?.storeNo,
            storeName = storeInfo?.storeName,
        )

        // This is whatever the state holds now; if loading the order failed, it is still the
        // loading default.
        val orderCompletion = uiState.value.orderCompletion
        val karteParam = orderCompletion.toKarteParam()
        // isLoggedIn is queried again here rather than reusing the value sent with the view event.
        DefaultKarteTracker.buy(
            isLoggedIn = isLoggedIn(),
            transactionId = orderCompletion.stockCheck?.stockCheckNo,
            revenue = karteParam.revenue,
            tax = karteParam.tax,
            shipping = karteParam.shipping,
            quantity = karteParam.quantity,
            items = orderCompletion.stockCheckGoodsList.toTypedArray(),
            storeNo = orderCompletion.stockCheck?.storeNo,
            storeName = orderCompletion.storeName,
            couponCode = orderCompletion.stockCheckCoupon?.couponCd,
            couponTitle = orderCompletion.stockCheckCoupon?.couponName,
            nanacoPoint = orderCompletion.stockCheck?.orderUsePoint?.intValue,
            paymentMethod = orderCompletion.paymentMethodName,
            addressType = karteParam.addressType,
            prefecture = karteParam.prefecture,
            city = karteParam.city,
            postalCode = karteParam.postalCode,
        )
    }

    /**
     * 注文数が規定の回数に達したらアプリ内レビューを表示
     *
     */
    private fun shouldShowInAppReview(currentOrderCount: Int) = viewModelScope.launch {
        val appReviewCount = propertyRepository.getCodeMasterValue1("0154")
        // The dialog shows only when the count exactly equals the configured number. For example,
        // if the config is 3, it shows on the third order and not on the fourth. A missing or
        // non-numeric value becomes null and never matches.
        if (currentOrderCount == appReviewCount?.toIntOrNull()) {
            emitEvent(G24ScreenEvent.ShowInAppReviewDialog)
        }
    }

    /**
     * 注文数を更新
     *
     */
    private suspend fun updateOrderCount(): Int {
        // This reads, adds one and writes back. For example, a stored 2 becomes 3, which is saved
        // and returned.
        val currentOrderCount = propertyRepository.getOrderCount() + 1
        propertyRepository.updateOrderCount(currentOrderCount)
        return currentOrderCount
    }

    /**
     * FAQのURLを取得する
     *
     * @return null or url.
     */
    suspend fun getFaqUrl(): String? {
        // Returns null when the property is not set.
        return propertyRepository.getProperty("faq.url")
    }

    fun init(deliveryOrderId: String?) = viewModelScope.launch {
        // This is awaited, so karte later sees the loaded order. The order count below still goes
        // up even if loading failed.
        getOrderCompletion(deliveryOrderId)
        val currentOrderCount = updateOrderCount()
        // This launches a separate coroutine, so karte does not wait for the review check.
        shouldShowInAppReview(currentOrderCount)
        karte()
    }
}
