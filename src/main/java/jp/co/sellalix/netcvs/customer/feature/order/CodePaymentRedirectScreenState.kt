/*
 * Base state for code-payment redirect screens that turns each redirect UI event into navigation.
 * Subclasses pass events to run, and each event takes one of three paths. It can pop the current
 * entry and navigate with NavController, report an API error through the inherited onApiError, or
 * hand off to codePaymentNavigation for a named destination. The view model and NavController come
 * from one shared initializer object, whose inner initializer goes to the parent class.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import jp.co.sellalix.netcvs.customer.feature.error.SevenNowScreenState
import jp.co.sellalix.netcvs.customer.feature.order.navigation.CodePaymentNavigation

abstract class CodePaymentRedirectScreenState(
    private val codePaymentNavigation: CodePaymentNavigation,
    initializer: CodePaymentRedirectScreenStateInitializer
) : SevenNowScreenState(initializer.initializer) {
    /**
     * Public, and it is the same view model instance that the initializer supplied.
     */
    val viewModel = initializer.viewModel
    private val navController = initializer.navController
    /**
     * Called as run(event) from within a subclass.
     */
    fun run(uiEvent: CodePaymentRedirectUiEvent) {
        when (val event = uiEvent) {
            is CodePaymentRedirectUiEvent.NavigateToScreen -> {
                // popBackStack() always runs before the event's own navigate call.
                navController.popBackStack()
                // Because the pop happens first, the event's destination replaces this redirect
                // entry instead of being stacked above it.
                event.navigate(navController)
            }

            is CodePaymentRedirectUiEvent.ApiError -> onApiError(
                exception = event.exception
            ) {
                // This callback, passed to onApiError, repeats the same popBackStack() call.
                navController.popBackStack()
            }

            is CodePaymentRedirectUiEvent.NavigateToG84 -> {
                // The G84 through G30 cases go through codePaymentNavigation instead of
                // navController and never call popBackStack().
                codePaymentNavigation.navigateToG84WebViewScreen(
                    event.url
                )
            }

            is CodePaymentRedirectUiEvent.NavigateToG24 -> {
                codePaymentNavigation.navigateToG24CartFixScreen(
                    event.deliveryOrderId
                )
            }

            is CodePaymentRedirectUiEvent.NavigateToG25 -> {
                // A null paymentFlag is sent as an empty string.
                codePaymentNavigation.navigateToG25OrderConfirmScreen(
                    event.deliveryOrderId, event.paymentFlag.orEmpty(), event.shouldShowBackButton
                )
            }

            is CodePaymentRedirectUiEvent.NavigateToG26 -> {
                // retryPopupDisplayFlag is compared with == true, so null counts as false; a null
                // paymentChangeFlag becomes an empty string.
                codePaymentNavigation.navigateToG26ChangePaymentScreen(
                    event.deliveryOrderId, event.retryPopupDisplayFlag == true, event.paymentChangeFlag.orEmpty()
                )
            }

            is CodePaymentRedirectUiEvent.NavigateToG30 -> {
                codePaymentNavigation.navigateToG30OrderFixedScreen()
            }
        }
    }
}
