/*
 * UI events: a dialog request, or an API failure wrapping its Throwable.
 */
package jp.co.sellalix.netcvs.customer.feature.home

sealed interface G14UiEvent {
    sealed interface Dialog : G14UiEvent

    object ShowG89LoginGuideDialog : Dialog

    data class ApiError(val exception: Throwable) : G14UiEvent
}
