/*
 * Runs model.initPaymentChange to completion, then resumes the given continuation with Unit, so
 * its waiter continues only after initialization finishes.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import kotlin.coroutines.Continuation

/**
 * ViewModel の initPaymentChange を呼び出し、continuation を resume する.
 */
internal suspend fun initPaymentChangeAndResume(
    continuation: Continuation<Unit>,
    model: G26ChangePaymentMethodViewModel,
    deliveryOrderId: String,
    screenArgMessage: StringResourceG26
) {
    model.initPaymentChange(deliveryOrderId, screenArgMessage)
    continuation.resumeWith(Result.success(Unit))
}
