/*
 * Defines a closed set of events, with dialog events grouped under a nested sealed subtype and
 * some events carrying a price limit or an error.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import jp.co.sellalix.netcvs.customer.core.model.domain.Price
import jp.co.sellalix.netcvs.customer.core.model.exception.SevenNowApiException

sealed interface TwoColumnsGoodsEvent {
    /**
     * Because this subtype is also sealed, one type check catches every dialog event, and a when
     * over its members can be exhaustive.
     */
    sealed interface Dialog : TwoColumnsGoodsEvent

    object G33Navigate : TwoColumnsGoodsEvent

    /**
     * Takes any Throwable, not only the API exception type that G86BadRequestErrorDialog carries.
     */
    data class ApiError(
        val storeApiException: Throwable,
    ) : TwoColumnsGoodsEvent

    object G89LoginGuideDialog : Dialog

    object G86BirthDateRegisterDialog : Dialog

    object G36CigaretteDialog : Dialog

    object G35LiquorDialog : Dialog

    data class G86CigaretteSubtotalOverDialog(
        val max: Price,
    ) : Dialog

    data class G86SubtotalOverMaxPriceDialog(
        val max: Price,
    ) : Dialog

    object G86FavoriteRegistrationExceeded : Dialog

    data class G86BadRequestErrorDialog(
        val error: SevenNowApiException.BadRequest,
    ) : Dialog
}
