/*
 * Routes favorite-update use case errors to the cart view model's UI event stream, mapping each
 * kind of failure to its own dialog event.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import jp.co.sellalix.netcvs.customer.core.domain.usecase.UpdateFavoriteUseCase
import jp.co.sellalix.netcvs.customer.core.model.exception.SevenNowApiException

class UpdateFavoriteErrorCallback(private val viewModel: G20CartViewModel) : UpdateFavoriteUseCase.OnErrorCallback {
    override suspend fun showApiErrorDialog(throwable: Throwable) {
        viewModel._uiEvent.emit(G20CartUiEvent.ApiError(throwable))
    }

    override suspend fun showFavoriteRegistrationExceededDialog() {
        viewModel._uiEvent.emit(G20CartUiEvent.FavoriteRegistrationExceeded)
    }

    override suspend fun showLoginGuideDialog() {
        viewModel._uiEvent.emit(G20CartUiEvent.G89LoginGuideDialog)
    }

    override suspend fun showUnexpectedErrorDialog() {
        // Unexpected errors reuse the ApiError event with a generic exception, so they follow the
        // same path as real API failures.
        viewModel._uiEvent.emit(G20CartUiEvent.ApiError(SevenNowApiException.Other()))
    }
}
