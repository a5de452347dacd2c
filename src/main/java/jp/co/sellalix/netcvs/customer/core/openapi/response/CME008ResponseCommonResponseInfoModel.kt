package jp.co.sellalix.netcvs.customer.core.openapi.response

import json.JsonName

/**
 * resultCode defaults to null, so readers must handle an absent code.
 */
data class CME008ResponseCommonResponseInfoModel(
    @JsonName(name = "resultCode") val resultCode: String? = null
) {
}
