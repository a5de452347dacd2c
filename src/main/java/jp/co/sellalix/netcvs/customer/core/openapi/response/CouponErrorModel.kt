/*
 * Moshi-mapped coupon error body whose single message field defaults to null.
 */
package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

data class CouponErrorModel (

    @Json(name = "couponErrorMessage")
    val couponErrorMessage: String? = null)
