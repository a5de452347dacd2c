/*
 * One-off screen events: an API failure carrying its Throwable, or no event.
 */
package jp.co.sellalix.netcvs.customer.feature.order

sealed interface G22ScreenEvent {
    data class ApiError(val exception: Throwable) : G22ScreenEvent

    object Nothing : G22ScreenEvent
}
