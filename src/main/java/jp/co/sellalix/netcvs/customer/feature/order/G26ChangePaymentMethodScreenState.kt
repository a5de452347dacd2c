package jp.co.sellalix.netcvs.customer.feature.order

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel

import jp.co.sellalix.netcvs.customer.feature.error.initializer

/**
 * `remember` has no keys. Later changes to the arguments, model or scroll state do not rebuild the
 * state object.
 */
@Composable
internal fun rememberG26ChangePaymentMethodScreenState(
    showDialog: MutableState<G26UiEvent.Dialog?>,
    deliveryOrderId: String,
    model: G26ChangePaymentMethodViewModel = hiltViewModel<G26ChangePaymentMethodViewModel>(),
    paymentMethodId: String?,
    mode: String?,
    navigate: G26ChangePaymentNavigate,
    scrollState: ScrollState,
): G26ChangePaymentMethodScreenState {
    // This is evaluated on every recomposition, but only the value from the first composition is
    // captured.
    val screenStateInitializer = initializer(navigate.commonNavigator)
    return remember {
        G26ChangePaymentMethodScreenState(
            showDialog, navigate, deliveryOrderId,
            paymentMethodId, mode, model, scrollState,
            screenStateInitializer
        )
    }
}
