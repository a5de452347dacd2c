package jp.co.sellalix.netcvs.customer.core.openapi.response

import json.JsonName

/**
 * Every field defaults to null, so a missing Boolean flag must be handled separately from false.
 */
data class StockCheckCouponModel (
    @JsonName(name = "couponCd")
    val couponCd: String? = null,

    @JsonName(name = "couponName")
    val couponName: String? = null,

    @JsonName(name = "couponGetMethod")
    val couponGetMethod: String? = null,

    @JsonName(name = "couponType")
    val couponType: String? = null,

    @JsonName(name = "partShortageCouponReleaseFg")
    val partShortageCouponReleaseFg: Boolean? = null,

    @JsonName(name = "couponCodeUsingFg")
    val couponCodeUsingFg: Boolean? = null
)
