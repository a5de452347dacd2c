/*
 * Failure callback for the CVV check that flags the card error in UI state, posts message
 * CS_G26_033 with a scroll to top, and clears the entered CVVs.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

private class CvvValidityErrorCallback(
    private val viewModel: G26ChangePaymentMethodViewModel
) : () -> Unit {
    override fun invoke() {
        with(viewModel) {
            moveTopErrorCredit()
            _uiState.update { state ->
                state.copy(
                    isErrorCardDisplayed = true,
                )
            }
            // launch returns at once, so clearInputtedCreditCvvList below can run before this
            // notification update finishes.
            viewModelScope.launch {
                updateNotificationMessageIdAndScrollToTop(
                    id = StringResourceG26.CS_G26_033
                )
            }
            clearInputtedCreditCvvList()
        }
    }
}
