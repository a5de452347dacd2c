/*
 * Closed set of G08 screen events: an API error, two navigations, and, under the Dialog subtype,
 * the two events that open dialogs.
 */
package jp.co.sellalix.netcvs.customer.feature.home

sealed interface G08ScreenEvent {
    data class ApiError(val exception: Throwable) : G08ScreenEvent

    data class NavigateToG84(val url: String) : G08ScreenEvent

    object NavigateToG03ListScreen : G08ScreenEvent

    sealed interface Dialog : G08ScreenEvent

    object UnexpectedError : Dialog
    object G08StoreChangeConfirmationDialog : Dialog
}
