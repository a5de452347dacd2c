/*
 * Events sent to the cigarette modal screen: UiEvent cases and an ApiError case.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import jp.co.sellalix.netcvs.customer.core.model.CigaretteMessage
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource

sealed interface G36CigaretteModalEvent {
    sealed interface UiEvent: G36CigaretteModalEvent

    /**
     * Not a UiEvent; it carries the exception from a failed call.
     */
    data class ApiError(
        val storeApiException: Throwable
    ) : G36CigaretteModalEvent

    data class Initialized(
        val strResMap: Map<StringResource, String>,
        val cigaretteMessage: CigaretteMessage
    ) : UiEvent

    object Dismiss : UiEvent
}
