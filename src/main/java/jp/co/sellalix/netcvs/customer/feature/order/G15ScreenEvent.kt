/*
 * One-time events for the order history screen, such as API failures.
 */
package jp.co.sellalix.netcvs.customer.feature.order

sealed interface G15ScreenEvent {
    sealed interface Dialog : G15ScreenEvent

    data class ApiError(
        val exception: Throwable
    ) : G15ScreenEvent
}
