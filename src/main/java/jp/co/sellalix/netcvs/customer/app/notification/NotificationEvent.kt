/*
 * Sealed event type that NotificationViewModel emits on uiEvent; ShowG89LoginInductionDialog asks
 * the UI to show the G89 dialog.
 */
package jp.co.sellalix.netcvs.customer.app.notification

sealed interface NotificationEvent {
    object ShowG89LoginInductionDialog : NotificationEvent

}
