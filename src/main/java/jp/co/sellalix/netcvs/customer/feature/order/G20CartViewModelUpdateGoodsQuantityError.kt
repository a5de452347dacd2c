/*
 * Forwards a quantity-update failure to the UI as an API error event.
 */
package jp.co.sellalix.netcvs.customer.feature.order

internal suspend fun G20CartViewModel.emitGoodsQuantityApiError(error: Throwable) {
    _uiEvent.emit(G20CartUiEvent.ApiError(error))
}
