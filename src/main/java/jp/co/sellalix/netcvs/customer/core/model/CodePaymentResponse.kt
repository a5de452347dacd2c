/*
 * Maps the COR024 and COR026 response models onto one barcode payment result, copying the order id
 * and msgptn into message for both.
 */
package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.openapi.response.COR024ResponseModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.COR026ResponseModel

/**
 * バーコード決済結果
 *
 * @constructor Create empty Code payment response
 */
data class CodePaymentResponse(
    val deliveryOrderId: String? = null,
    val message: String? = null,
    val retry: Boolean? = null,
) {
    companion object {
        fun of(value: COR024ResponseModel) = CodePaymentResponse(
            deliveryOrderId = value.deliveryOrderId,
            message = value.msgptn,
            retry = value.retry,
        )

        /**
         * Unlike the COR024 mapping, retry is not passed here, so it keeps its null default.
         */
        fun of(value: COR026ResponseModel) = CodePaymentResponse(
            deliveryOrderId = value.deliveryOrderId,
            message = value.msgptn,
        )
    }
}
