package jp.co.sellalix.netcvs.customer.core.openapi.response

import json.JsonName

/**
 * Its only field defaults to null, so readers must handle a missing info block.
 */
data class CME008ResponseModel(
    @JsonName(name = "commonResponseInfo") val commonResponseInfo: CME008ResponseCommonResponseInfoModel? = null
) {
}
