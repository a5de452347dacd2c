/*
 * Moshi response model holding a coupon's usable time window as from and to strings, either of
 * which may be null.
 */
package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

data class CouponUseTimeZoneToFromModel(
        @Json(name = "couponUseTimeZoneFrom")
        val couponUseTimeZoneFrom : String? = null,
        @Json(name = "couponUseTimeZoneTo")
        val couponUseTimeZoneTo : String? = null)
