/*
 * Sealed set of G33 screen events: initialization, API errors carrying the throwable, dialog
 * requests grouped under the nested Dialog interface, and navigation to G40 with a token and
 * face-authorization flag.
 */
package jp.co.sellalix.netcvs.customer.feature.cigarette

sealed interface G33ScreenEvent {
    // Events

    object Initialize : G33ScreenEvent

    /**
     * Implements Dialog, so any handler matching Dialog also receives this shared error dialog.
     */
    object G95UnexpectedErrorDialog : G33ScreenEvent.Dialog

    data class ApiError(val throwable: Throwable) : G33ScreenEvent

    // for custom dialog event usage inside the component screen

    interface Dialog : G33ScreenEvent

    object G33CigaretteDeliveryNoStoreDialog : Dialog

    object G33ChangeStoreConfirmDialog : Dialog

    object G33ChangeDeliveryAddressConfirmDialog : Dialog

    object G33CigaretteDeleteNoticeDialog : Dialog

    object G33CigaretteAddressStopDialog : Dialog

    // collects

    data class NavigateToG40(
        val token: String,
        val isFaceAuthorize: Boolean,
    ) : G33ScreenEvent
}
