/*
 * Events for the code-payment redirect flow, each carrying only the data its destination needs.
 * Because the interface is sealed, a when over these events can be exhaustive.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import androidx.navigation.NavController

sealed interface CodePaymentRedirectUiEvent {
    /**
     * The lambda receives the NavController, so the sender picks the route; equality compares the
     * lambda by reference.
     */
    data class NavigateToScreen(val navigate: (NavController) -> Unit) : CodePaymentRedirectUiEvent
    data class NavigateToG84(val url: String) : CodePaymentRedirectUiEvent

    data class NavigateToG24(val deliveryOrderId: String) : CodePaymentRedirectUiEvent

    data class NavigateToG25(
        val deliveryOrderId: String,
        val paymentFlag: String?,
        val shouldShowBackButton: Boolean
    ) : CodePaymentRedirectUiEvent

    data class NavigateToG26(
        val deliveryOrderId: String,
        val retryPopupDisplayFlag: Boolean?,
        val paymentChangeFlag: String?
    ) : CodePaymentRedirectUiEvent

    object NavigateToG30 : CodePaymentRedirectUiEvent

    data class ApiError(val exception: Throwable) : CodePaymentRedirectUiEvent
}
