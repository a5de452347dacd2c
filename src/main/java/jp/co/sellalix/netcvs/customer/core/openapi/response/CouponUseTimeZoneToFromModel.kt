package jp.co.sellalix.netcvs.customer.core.openapi.response

import json.JsonName

/**
 * Both bounds stay unparsed strings, and either one may be null alone.
 */
data class CouponUseTimeZoneToFromModel(
        @JsonName("couponUseTimeZoneFrom")
        val couponUseTimeZoneFrom : String? = null,
        @JsonName("couponUseTimeZoneTo")
        val couponUseTimeZoneTo : String? = null)
