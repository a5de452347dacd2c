/*
 * Moshi-mapped coupon entry from a stock-check response, pairing string identifiers with two
 * Boolean flags; every property is nullable with a null default, so keys missing from the JSON
 * stay null.
 */
package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

data class StockCheckCouponModel (
    @Json(name = "couponCd")
    val couponCd: String? = null,

    @Json(name = "couponName")
    val couponName: String? = null,

    @Json(name = "couponGetMethod")
    val couponGetMethod: String? = null,

    @Json(name = "couponType")
    val couponType: String? = null,

    @Json(name = "partShortageCouponReleaseFg")
    val partShortageCouponReleaseFg: Boolean? = null,

    @Json(name = "couponCodeUsingFg")
    val couponCodeUsingFg: Boolean? = null
)
