package jp.co.sellalix.netcvs.customer.core.openapi.response

import json.JsonName

/**
 * Every field is nullable with a null default, so the constructor requires none of them.
 */
data class CME008InternalServerErrorResponseCommonResponseInfoModel(
    @JsonName(name = "resultCode") val resultCode: String? = null,
    @JsonName(name = "detailMessageCode") val detailMessageCode: String? = null,
    @JsonName(name = "detailMessage") val detailMessage: String? = null
) {
}
