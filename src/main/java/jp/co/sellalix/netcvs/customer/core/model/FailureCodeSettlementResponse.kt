/*
 * Maps a COR025 API response into an app model whose fields all default to null.
 */
package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.openapi.response.COR025ResponseModel

data class FailureCodeSettlementResponse(
    val deliveryOrderId: String? = null,         // 配信番号
    val message: String? = null,                 // メッセージ
    val retry: Boolean? = null                   // リトライ可否
) {
    companion object {

        /**
         * A null response yields an all-null instance; the source's msgptn field becomes message.
         */
        fun of(value: COR025ResponseModel?) = FailureCodeSettlementResponse(
            deliveryOrderId = value?.deliveryOrderId,
            message = value?.msgptn,
            retry = value?.retry
        )
    }
}
