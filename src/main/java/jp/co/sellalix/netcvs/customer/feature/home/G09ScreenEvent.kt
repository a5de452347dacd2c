/*
 * One-off events for the coupon box screen; ApiError carries the failed load's exception.
 */
package jp.co.sellalix.netcvs.customer.feature.home

sealed interface G09ScreenEvent {
    sealed interface Dialog : G09ScreenEvent

    data class ApiError(val exception: Throwable) : G09ScreenEvent
}
