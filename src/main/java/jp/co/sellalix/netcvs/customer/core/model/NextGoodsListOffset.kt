/*
 * Holds the next offset and response id copied from a NextParamInfoModel; either may be null.
 */
package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.openapi.response.NextParamInfoModel

data class NextGoodsListOffset(
    val nextOffset: Int? = null,
    val responseId: String? = null
) {
    companion object {
        /**
         * Copies both fields unchanged, so a null offset is not turned into zero.
         */
        fun of(value: NextParamInfoModel): NextGoodsListOffset {
            return NextGoodsListOffset(
                value.nextOffset,
                value.responseId,
            )
        }
    }
}
