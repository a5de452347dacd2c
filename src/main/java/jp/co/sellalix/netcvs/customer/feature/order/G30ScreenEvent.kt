/*
 * Defines the events the G30 view model emits; Dialog is a sub-family whose only member here is
 * UnKnown.
 */
package jp.co.sellalix.netcvs.customer.feature.order

sealed interface G30ScreenEvent {

    sealed interface Dialog : G30ScreenEvent

    data class ApiError(
        val orderException: Throwable
    ) : G30ScreenEvent

    data class UnKnown(val exception: Throwable) : Dialog

}
