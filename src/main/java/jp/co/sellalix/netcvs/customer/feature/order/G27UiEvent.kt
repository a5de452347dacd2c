/*
 * Order-status screen events: two dialog cases and an API error carrying its exception.
 */
package jp.co.sellalix.netcvs.customer.feature.order

sealed interface G27UiEvent {
    sealed interface Dialog : G27UiEvent
    object G27EmptyOrderDialog : Dialog
    object UnexpectedError : Dialog
    data class ApiError(val exception: Throwable) : G27UiEvent
}
