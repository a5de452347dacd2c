/*
 * Defines every event the G05 screen can emit: a retryable initialize, dialog requests, navigation
 * targets with their flags, and API failures carrying the throwable. The nested sealed interfaces
 * let a `when` over Retry or Dialog be checked for exhaustiveness.
 */
package jp.co.sellalix.netcvs.customer.feature.init

sealed interface G05ScreenEvent {
    sealed interface Retry : G05ScreenEvent

    object Initialize : Retry

    sealed interface Dialog : G05ScreenEvent

    object G05PostalCodeMismatchDialog : Dialog
    object G05PublicCertificateAddressRegistrationDialog : Dialog
    object G05PublicCertificateAddressChangeConfirmDialog : Dialog
    object G05StoreChangeConfirmationDialog : Dialog
    object G05InformationRequestErrorDialog : Dialog
    object G05DeliveryDestinationEntranceConfirmDialog : Dialog
    object UnexpectedError : Dialog

    /**
     * Both fields have defaults, so callers pass only the ones they need.
     */
    data class NavigateToG04(
        val logoutFlag: Boolean = false,
        val errorCode: String = "",
    ) : G05ScreenEvent

    data class ApiError(val throwable: Throwable) : G05ScreenEvent

    data class NavigateToG84(val url: String) : G05ScreenEvent

    data class NavigateToG33Screen(
        val noStoreFlg: Boolean,
        val addressJudgementSkipFlg: Boolean,
    ) : G05ScreenEvent
}
