/*
 * Bridges model.fixPaymentMethod to an explicit continuation by suspending for the call, then
 * resuming the caller with its possibly null result.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import jp.co.sellalix.netcvs.customer.core.model.ChangePaymentFixRequest
import jp.co.sellalix.netcvs.customer.core.model.FixPaymentMethodRequest
import kotlin.coroutines.Continuation

/**
 * ViewModel の fixPaymentMethod を呼び出し、その結果で continuation を resume する.
 */
internal suspend fun fixPaymentMethodAndResume(
    continuation: Continuation<FixPaymentMethodRequest?>,
    model: G26ChangePaymentMethodViewModel,
    deliveryOrderId: String,
    paymentMethod: ChangePaymentFixRequest.PaymentMethodCode,
    requestTransactionToken: String,
    creditCardSeqNo: Int?
) {
    // A null response still arrives as a success value. If fixPaymentMethod throws, this function
    // never calls resumeWith.
    continuation.resumeWith(
        Result.success(
            model.fixPaymentMethod(deliveryOrderId, paymentMethod, requestTransactionToken, creditCardSeqNo)
        )
    )
}
