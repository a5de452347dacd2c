package jp.co.sellalix.netcvs.customer.core.openapi.response

import json.JsonName

/**
 * Its only field defaults to null, so the model can be built with no arguments.
 */
data class CME008BadRequestErrorResponseModel(
    @JsonName(name = "commonResponseInfo") val commonResponseInfo: CME008BadRequestErrorResponseCommonResponseInfoModel? = null
) {
}
