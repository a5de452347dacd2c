/*
 * One-off events for the G13 screen: dialog requests, some carrying the price limit or bad-request
 * error to show, plus an API failure holding its exception.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import jp.co.sellalix.netcvs.customer.core.model.domain.Price
import jp.co.sellalix.netcvs.customer.core.model.exception.SevenNowApiException

sealed interface G13ScreenEvent {

    data class G86BadRequestErrorDialog(val error: SevenNowApiException.BadRequest) : Dialog
    data class SubtotalOverMaxPriceDialog(val max: Price) : Dialog
    data class CigaretteSubtotalOverDialog(val max: Price) : Dialog
    object G86BirthDateRegisterDialog : Dialog
    object CigaretteDialog : Dialog
    object G35LiquorDialog : Dialog
    object G89LoginGuideDialog : Dialog
    object FavoriteRegistrationExceeded : Dialog
    data class ApiError(val exception: Throwable) : G13ScreenEvent

    /**
     * Every event above except ApiError implements this, so dialogs can be matched as one group.
     */
    sealed interface Dialog : G13ScreenEvent
}
