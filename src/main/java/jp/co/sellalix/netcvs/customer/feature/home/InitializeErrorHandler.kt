/*
 * Handles a first-load failure for the view model. A BadRequest becomes an ApiError wrapping a new
 * IllegalArgumentException and is not retried. Any other error goes to retryCheck with a lambda
 * that reruns initialize with the stored arguments.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import jp.co.sellalix.netcvs.customer.core.model.SortType
import jp.co.sellalix.netcvs.customer.core.model.exception.SevenNowApiException

/**
 * 初期化時のエラーハンドラ
 */
class InitializeErrorHandler(
    private val model: G12G28TwoColumnsGoodsViewModel,
    private val screenId: String,
    private val segment: String,
    private val sortType: SortType,
    private val keyword: String?,
) {
    suspend operator fun invoke(e: Throwable) {
        if (e is SevenNowApiException.BadRequest) {
            model._uiEvent.emit(TwoColumnsGoodsEvent.ApiError(IllegalArgumentException()))
            return
        }

        // Only a failed Result from retryCheck becomes an ApiError event; success emits nothing
        // here.
        model.retryCheck(e) {
            model.initialize(
                screenId,
                segment,
                sortType,
                keyword,
            )
        }.exceptionOrNull()?.let { retryEvent ->
            model._uiEvent.emit(TwoColumnsGoodsEvent.ApiError(retryEvent))
        }
    }
}
