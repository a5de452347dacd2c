/*
 * Keeps the order history screen's state. On creation it loads the screen's string resources into
 * that state. getOrderHistory fetches the order list, reformats each entry's date and goods count,
 * and stores the list in the same state flow. The caller stays suspended while the fetch runs. A
 * failure goes through retryCheck, which can run the fetch again; if it still yields an error,
 * that error is sent as an ApiError event on a one-shot flow.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import jp.co.sellalix.netcvs.customer.core.domain.RetryCheck
import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.OrderRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository
import jp.co.sellalix.netcvs.customer.core.model.StoreInfo
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class G15OrderHistoryViewModel(
    private val orderRepository: OrderRepository,
    private val propertyRepository: PropertyRepository,
    private val memberRepository: MemberRepository,
    private val ramRepository: RamRepository,
    private val retryCheck: RetryCheck,
) : ViewModel() {
    /**
     * Both the string resource load and the order fetch write through update, and each copies only
     * its own field, so neither overwrites the other's result.
     */
    private val _uiState = MutableStateFlow(G15OrderHistoryUiState())
    val uiState = _uiState.asStateFlow()
    /**
     * No replay, so an event reaches only the collectors present when it is emitted and is not
     * delivered again when the screen restarts collecting.
     */
    private val _uiEvent: MutableSharedFlow<G15ScreenEvent> = MutableSharedFlow()
    val uiEvent = _uiEvent.asSharedFlow()

    init {
        // Requests every G15 string key in one call; until the launched load finishes, the state
        // holds the default strResMap.
        getStringResources(StringResourceG15.values().toList())
    }

    private fun getStringResources(strResList: List<StringResource>) = viewModelScope.launch {
        val strings = propertyRepository.getStringResources(strResList)
        _uiState.update {
            it.copy(
                strResMap = strings
            )
        }
    }

    val storeInfo: StoreInfo?
        get() = ramRepository.enterStoreInfo

    suspend fun isLoggedIn(): Boolean {
        return memberRepository.isLoggedIn()
    }

    // 購入履歴取得
    // 取得に成功した場合、またはリトライ後の再取得が終わった場合に呼び出し元を再開する
    suspend fun getOrderHistory(): Unit = suspendCoroutine { continuation ->
        viewModelScope.launch {
            // Any exception from the repository is caught here and handled in onFailure, so it
            // does not cancel viewModelScope.
            runCatching {
                // API通信
                orderRepository.orderHistoryInfoList()
            }.onSuccess { orderHistoryInfoList ->
                // APIをコールした後の更新
                _uiState.update {
                    // A null list from the API becomes an empty list. Each entry keeps its other
                    // fields, and a null date or count stays null.
                    val changeList = orderHistoryInfoList.orEmpty().map {
                        it.copy(
                            orderNo = it.orderNo,
                            orderDateTime = it.orderDateTime?.let { orderDateTime ->
                                formatOrderDateTime(orderDateTime)
                            },
                            goodsCountTotal = it.goodsCountTotal?.let { goodsCount ->
                                formatGoodsCount(goodsCount)
                            }
                        )
                    }
                    it.copy(
                        orderHistoryList = changeList
                    )
                }
                continuation.resume(Unit)
            }.onFailure { throwable ->
                // リトライチェック
                val result = retryCheck.invoke(throwable, onRetryApi = {
                    getOrderHistory()
                    continuation.resume(Unit)
                })
                // API通信失敗時のイベントを登録
                result.exceptionOrNull()?.let {
                    // The flow has no buffer, so emit waits for the current collectors and the
                    // event is lost if none are collecting. The caller is resumed only after that.
                    _uiEvent.emit(G15ScreenEvent.ApiError(it))
                    continuation.resume(Unit)
                }
            }
        }
    }

    // 商品個数フォーマット処理
    // 引数には、購入した商品の個数を渡してください。
    // 戻値は、999個以上の場合は 999 で丸められたものを、
    // 999個以下の場合はAPIから取得した値のまま返します。
    private fun formatGoodsCount(goodsCount: Int): Int {
        // For example, 1200 becomes 999, while 5 stays 5.
        return goodsCount.coerceAtMost(999)
    }

    // 購入日時 フォーマット処理
    private fun formatOrderDateTime(orderDateTime: String): String {
        return runCatching {
            val localDateTime = LocalDateTime.parse(orderDateTime, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
            // Drops leading zeros from month and day and adds the short Japanese weekday in
            // full-width parentheses. Input that does not match the source pattern gives an empty
            // string.
            localDateTime.format(DateTimeFormatter.ofPattern("yyyy/M/d（E）HH:mm", Locale.JAPANESE))
        }.getOrNull() ?: ""
    }
}
