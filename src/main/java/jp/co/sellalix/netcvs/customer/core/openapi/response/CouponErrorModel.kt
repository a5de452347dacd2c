package jp.co.sellalix.netcvs.customer.core.openapi.response

import json.JsonName

/**
 * Holds one nullable message under the key "couponErrorMessage"; callers must handle null.
 */
data class CouponErrorModel (

    @JsonName("couponErrorMessage")
    val couponErrorMessage: String? = null)
