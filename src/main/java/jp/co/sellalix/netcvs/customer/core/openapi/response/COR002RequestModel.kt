package jp.co.sellalix.netcvs.customer.core.openapi.response

import json.JsonName

/**
 * goodsCd is non-null with no default, so it must always be given.
 */
data class COR002RequestModel(
    @JsonName(name = "goodsCd") val goodsCd: String
) {

}
