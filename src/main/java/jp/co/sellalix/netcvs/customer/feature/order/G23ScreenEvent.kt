/*
 * Events the view model raises: none pending, or an API failure with its cause.
 */
package jp.co.sellalix.netcvs.customer.feature.order

sealed interface G23ScreenEvent {
    object Nothing : G23ScreenEvent
    data class ApiError(val exception: Throwable) : G23ScreenEvent
}
