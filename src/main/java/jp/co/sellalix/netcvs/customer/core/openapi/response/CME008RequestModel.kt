package jp.co.sellalix.netcvs.customer.core.openapi.response

import json.JsonName

/**
 * The nested request defaults to null, so an empty request can be built.
 */
data class CME008RequestModel(
    @JsonName(name = "forcedLogoutRequest") val forcedLogoutRequest: CME008RequestForcedLogoutRequestModel? = null
) {
}
