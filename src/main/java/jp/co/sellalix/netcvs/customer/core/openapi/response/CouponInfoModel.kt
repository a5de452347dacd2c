package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

/**
 * All four coupon fields are nullable strings, so each may be missing independently.
 */
data class CouponInfoModel(
        @Json("couponCd")
        val couponCd: String? = null,
        @Json("couponName")
        val couponName: String? = null,
        @Json("couponGetMethod")
        val couponGetMethod: String? = null,
        @Json("couponType")
        val couponType: String? = null )
