/*
 * Holds a goods code and an error message for an item that cannot be handled, copied field for
 * field from GoodsHandlingDisableErrorModel; both may be null.
 */
package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.openapi.response.GoodsHandlingDisableErrorModel

data class GoodsHandlingDisableError(
    val goodsCd: String? = null,
    val errorMessage: String? = null,
) {
    companion object {
        fun of(value: GoodsHandlingDisableErrorModel): GoodsHandlingDisableError =
            GoodsHandlingDisableError(value.goodsCd, value.errorMessage)
    }
}
