/*
 * Sealed G84 events, and both defined objects are Dialog subtypes.
 */
package jp.co.sellalix.netcvs.customer.app

sealed interface G84Event {

    sealed interface Dialog : G84Event

    object PopBackToNavigateG95: Dialog
    object CameraPermissionDialog: Dialog
}
