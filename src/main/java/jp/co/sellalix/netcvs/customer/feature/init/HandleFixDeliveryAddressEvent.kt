/*
 * Turns each result from the delivery-address fix use case into a G04 screen event and emits it on
 * _uiEvent for the screen to act on. Most branches forward the event's data unchanged; only the
 * empty-list case also changes _uiState.
 */
package jp.co.sellalix.netcvs.customer.feature.init

import jp.co.sellalix.netcvs.customer.core.domain.usecase.FixG04DeliveryAddressUseCase.FixG04DeliveryAddressUiEvent
import kotlinx.coroutines.flow.update

@Suppress("CyclomaticComplexMethod", "LongMethod")
internal suspend fun G04AddressMapViewModel.handleFixDeliveryAddressEvent(
    event: FixG04DeliveryAddressUiEvent,
) {
    when (event) {
        is FixG04DeliveryAddressUiEvent.ApiError -> {
            _uiEvent.emit(
                G04ScreenEvent.ApiError(
                    event.throwable,
                ),
            )
        }

        is FixG04DeliveryAddressUiEvent.NavigateToG03 -> {
            // The error code and both flags are passed through as received.
            _uiEvent.emit(
                G04ScreenEvent.NavigateToG03(
                    event.errorCode,
                    event.isPurchaseConfirmation,
                    event.existsEnableStore,
                ),
            )
        }

        is FixG04DeliveryAddressUiEvent.NavigateToG07 -> {
            _uiEvent.emit(
                G04ScreenEvent.NavigateToG07,
            )
        }

        is FixG04DeliveryAddressUiEvent.NavigateToG84 -> {
            _uiEvent.emit(
                G04ScreenEvent.NavigateToG84(event.url),
            )
        }

        is FixG04DeliveryAddressUiEvent.DeliveryAddressListEmpty -> {
            // The state is updated before the emit, so anything reading uiState when G04Initialize
            // arrives already sees isListEmpty as true.
            _uiState.update { it.copy(isListEmpty = true) }
            _uiEvent.emit(
                G04ScreenEvent.G04Initialize,
            )
        }

        is FixG04DeliveryAddressUiEvent.UnexpectedError -> {
            _uiEvent.emit(
                G04ScreenEvent.UnexpectedError,
            )
        }
    }
}
