/*
 * Sealed set of one-shot events for the G11 screen. The Dialog subtype groups the dialog requests
 * so that a collector can handle them apart from ApiError. Data classes carry a payload, and
 * objects carry none.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import jp.co.sellalix.netcvs.customer.core.model.domain.Price
import jp.co.sellalix.netcvs.customer.core.model.exception.SevenNowApiException

sealed interface G11UiEvent {
    sealed interface Dialog : G11UiEvent

    // region dialog
    object G86DateOfBirthRegistrationDialog : Dialog

    data class G86BadRequestErrorDialog(
        val error: SevenNowApiException.BadRequest,
    ) : Dialog

    data class G86SubtotalOverMaxPriceDialog(val max: Price) : Dialog

    data class G86CigaretteSubtotalOverDialog(val max: Price) : Dialog

    object G86FavoriteRegistrationExceeded : Dialog

    object G89LoginGuideDialog : Dialog

    object G95UnExpectedDialog : Dialog

    object G35LiquorDialog : Dialog

    object G36CigaretteDialog : Dialog
    // endregion

    // region error
    data class ApiError(val exception: Throwable) : G11UiEvent
    // endregion
}
