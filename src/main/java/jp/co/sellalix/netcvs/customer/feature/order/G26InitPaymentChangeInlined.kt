/*
 * Starts initPaymentChangeSuspend in viewModelScope without suspending, so this returns at once
 * and the launched coroutine is handed the continuation to resume.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import androidx.lifecycle.viewModelScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.launch

/**
 * viewModelScope.launch で initPaymentChange の処理を実行する.
 * continuation は起動した処理側に渡される.
 */
internal fun initPaymentChangeInlined(
    continuation: Continuation<Unit>,
    model: G26ChangePaymentMethodViewModel,
    deliveryOrderId: String,
    screenArgMessage: StringResourceG26
) {
    model.viewModelScope.launch {
        model.initPaymentChangeSuspend(deliveryOrderId, continuation, screenArgMessage)
    }
}
