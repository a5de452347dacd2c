package jp.co.sellalix.netcvs.customer.core.openapi.response

import json.JsonName

/**
 * Same single field and JSON key as CouponErrorModel; the message may be null.
 */
data class CouponErrorMessageModel(
        @JsonName("couponErrorMessage")
        val couponErrorMessage : String? = null)
