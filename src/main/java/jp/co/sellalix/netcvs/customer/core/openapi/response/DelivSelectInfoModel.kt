package jp.co.sellalix.netcvs.customer.core.openapi.response

import json.JsonName

/**
 * Three address parts, each nullable; any mix of them may be absent.
 */
data class DelivSelectInfoModel(
        @JsonName("addr1")
        val addr1 : String? = null,
        @JsonName("addr2")
        val addr2 : String? = null,
        @JsonName("addr3")
        val addr3 : String? = null)
