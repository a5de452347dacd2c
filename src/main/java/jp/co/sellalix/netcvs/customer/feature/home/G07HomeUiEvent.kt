/*
 * Lists the home screen's UI events as a sealed hierarchy, so a `when` over them must cover every
 * case. Only the Dialog subtypes fit the screen state's dialog slot.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import jp.co.sellalix.netcvs.customer.core.model.domain.Price
import jp.co.sellalix.netcvs.customer.core.model.exception.SevenNowApiException

sealed interface G07HomeUiEvent {
    /**
     * Not a Dialog, so it cannot be stored in the dialog slot.
     */
    data class ApiError(val exception: Throwable) : G07HomeUiEvent

    sealed interface Dialog : G07HomeUiEvent

    object G95UnexpectedError : Dialog

    /**
     * Both carry a maximum Price for their dialog to show.
     */
    data class ShowCigaretteSubtotalOverDialog(val max: Price) : Dialog
    data class ShowSubtotalOverMaxPriceDialog(val max: Price) : Dialog

    /**
     * Holds the BadRequest exception so the dialog can read its data.
     */
    data class G86BadRequestErrorDialog(val error: SevenNowApiException.BadRequest) : Dialog

    object ShowWorkInEnterStoreAlertDialog : Dialog

    object ShowLoginGuideDialog : Dialog

    object ShowLoginSkipConfirmDialog : Dialog

    object ShowDateOfBirthRegistrationDialog : Dialog

    object ShowFavoriteRegistrationExceededDialog : Dialog

    object ShowDeliveryAddressChangeGuideDialog : Dialog

    object G96StoreChangeStopDialog : Dialog
}
