/*
 * Moshi-mapped response carrying one coupon error message, null when omitted.
 */
package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

data class CouponErrorMessageModel(
        @Json(name = "couponErrorMessage")
        val couponErrorMessage : String? = null)
