package jp.co.sellalix.netcvs.customer.core.openapi.response

import json.JsonName

/**
 * All four coupon fields are nullable strings, so each may be missing independently.
 */
data class CouponInfoModel(
        @JsonName("couponCd")
        val couponCd: String? = null,
        @JsonName("couponName")
        val couponName: String? = null,
        @JsonName("couponGetMethod")
        val couponGetMethod: String? = null,
        @JsonName("couponType")
        val couponType: String? = null )
