/*
 * Events of the general message screen: an API failure carrying its throwable, or none.
 */
package jp.co.sellalix.netcvs.customer.feature.error

sealed interface G71UiEvent {
    class ApiError(val throwable: Throwable) : G71UiEvent
    object Nothing : G71UiEvent
}
