/*
 * Builds and remembers the G25 order confirmation screen state for a composition. It creates
 * remembered MutableState holders for the pending UI event and the current dialog, both starting
 * as null. It then obtains the Hilt-scoped G25OrderConfirmViewModel and a common screen
 * initializer from the navigator's commonNavigator. Finally it passes them, with the route
 * arguments, into a single G25OrderConfirmScreenState.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import jp.co.sellalix.netcvs.customer.feature.error.initializer
import jp.co.sellalix.netcvs.customer.feature.order.navigation.G25Navigation

@Composable
fun rememberG25OrderConfirmScreenState(
    deliveryOrderId: String,
    paymentFlag: String?,
    popBackFromG23: Boolean,
    navigate: G25Navigation,
    scrollState: ScrollState,
): G25OrderConfirmScreenState {
    // UIイベントの状態
    val uiEvent: MutableState<G25OrderConfirmUiEvent.UiEvent?> = remember { mutableStateOf(null) }

    // 画面のViewModel
    val viewModel = hiltViewModel<G25OrderConfirmViewModel>()

    // ダイアログの状態
    val showDialog: MutableState<G25OrderConfirmUiEvent.Dialog?> = remember { mutableStateOf(null) }

    // 共通画面状態の初期化
    val sevenNowScreenStateInitializer = initializer(navigate.commonNavigator)
    // 画面状態の生成
    return remember {
        // Because remember has no keys, the state is created on first composition and keeps the
        // argument values it got then, even if later recompositions pass a different
        // deliveryOrderId, paymentFlag, navigate or scrollState.
        G25OrderConfirmScreenState(
            showDialog = showDialog,
            uiEvent = uiEvent,
            initDeliveryOrderId = deliveryOrderId,
            orderPaymentFlag = paymentFlag,
            popBackFromG23 = popBackFromG23,
            navigate = navigate,
            viewModel = viewModel,
            scrollState = scrollState,
            initializer = sevenNowScreenStateInitializer,
        )
    }
}
