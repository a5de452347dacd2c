/*
 * Moshi response model describing one coupon by code, name, acquisition method and type.
 */
package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

/**
 * Every property is a nullable string, so a key absent from the JSON stays null.
 */
data class CouponInfoModel(
        @Json(name = "couponCd")
        val couponCd: String? = null,
        @Json(name = "couponName")
        val couponName: String? = null,
        @Json(name = "couponGetMethod")
        val couponGetMethod: String? = null,
        @Json(name = "couponType")
        val couponType: String? = null )
