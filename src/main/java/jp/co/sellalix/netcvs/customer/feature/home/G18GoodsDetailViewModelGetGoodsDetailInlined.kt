/*
 * Loads one goods detail into the view model's UI state and suspends the caller until that work
 * has finished. suspendCoroutine wraps a coroutine launched on viewModelScope, so the caller waits
 * for one of the resume calls inside it. On success, the repository result is copied into
 * _uiState. An InternalError emits a screen event chosen by its error code. Any other exception
 * goes to retryCheck, and if retryCheck reports a failure, an ApiError event is emitted.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import jp.co.sellalix.netcvs.customer.core.model.constant.ApiErrorCode
import jp.co.sellalix.netcvs.customer.core.model.exception.SevenNowApiException
import kotlinx.coroutines.flow.update
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal suspend inline fun G18GoodsDetailViewModel.getGoodsDetailInlined(goodsCode: String) {
    // The caller is resumed once the detail is loaded, a retry has reloaded it, or an error has
    // been emitted.
    suspendCoroutine<Unit> { continuation -> viewModelScope.launch {
        try {
            val result = goodsRepository.getGoodsDetail(goodsCode)
            val isLoggedIn = memberRepository.isLoggedIn()
            // isFooterFavorite needs both a logged-in member and the favorite flag, so a
            // logged-out user whose goods has favoriteFlag true sees false.
            _uiState.update {
                it.copy(
                    goodsDetail = result.goodsDetail,
                    liquorMessage = result.liquorMessage,
                    liquorSalesManagerSign = result.liquorSalesManagerSign,
                    cigaretteMessage = result.cigaretteMessage,
                    isFooterFavorite = isLoggedIn && result.goodsDetail.favoriteFlag,
                )
            }
            // Goods flagged as liquor or cigarette stay out of the browsed history; it is updated
            // only when both flags are false.
            if (!result.goodsDetail.liquorFlag && !result.goodsDetail.cigaretteFlag) {
                goodsRepository.updateBrowsedGoods(goodsCode)
            }
            continuation.resume(Unit)
        } catch (exception: Throwable) {
            if (exception is SevenNowApiException.InternalError) {
                // When data or its errorCode is null, no named code matches, so the else branch
                // emits a general ApiError.
                when (exception.data?.errorCode) {
                    ApiErrorCode.SC_E_CSA2244.name -> {
                        _uiEvent.emit(G18ScreenEvent.G89LoginGuideDialog)
                    }
                    ApiErrorCode.SC_E_CSA2245.name -> {
                        _uiEvent.emit(G18ScreenEvent.G33CigarettePurchase)
                    }
                    else -> {
                        _uiEvent.emit(G18ScreenEvent.ApiError(exception))
                    }
                }
                continuation.resume(Unit)
            } else {
                // The retry block calls getGoodsDetail again and then resumes, so the caller waits
                // until that reload has returned.
                retryCheck(exception) {
                    getGoodsDetail(goodsCode)
                    continuation.resume(Unit)
                }.onFailure {
                    _uiEvent.emit(G18ScreenEvent.ApiError(it))
                    continuation.resume(Unit)
                }
            }
        }
    } }
}
