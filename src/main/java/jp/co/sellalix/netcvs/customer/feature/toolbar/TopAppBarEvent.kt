/*
 * Events the top app bar raises: navigation, API errors carrying the thrown exception, and
 * dialogs.
 */
package jp.co.sellalix.netcvs.customer.feature.toolbar

sealed interface TopAppBarEvent {
    object NavigateToG08Screen : TopAppBarEvent
    data class ApiError(val exception: Throwable) : TopAppBarEvent
    /**
     * Only subtypes of Dialog fit the dialog slot held in the app bar state.
     */
    sealed interface Dialog : TopAppBarEvent
    object G96StoreChangeStopDialog : Dialog
}
