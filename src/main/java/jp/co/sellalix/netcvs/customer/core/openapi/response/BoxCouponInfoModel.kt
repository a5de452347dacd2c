/*
 * Moshi maps a coupon's code, name, get method, type, explanation, use-period end and time-zone
 * list from JSON; every field defaults to null, so a missing list arrives as null, not empty.
 */
package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

data class BoxCouponInfoModel (

    @Json(name = "couponCd")
    val couponCd: String? = null,

    @Json(name = "couponName")
    val couponName: String? = null,

    @Json(name = "couponGetMethod")
    val couponGetMethod: String? = null,

    @Json(name = "couponType")
    val couponType: String? = null,

    @Json(name = "couponExplain")
    val couponExplain: String? = null,

    @Json(name = "couponUsePeriodTo")
    val couponUsePeriodTo: String? = null,

    @Json(name = "couponUseTimeZoneList")
    val couponUseTimeZoneList: List<CouponUseTimeZoneToFromModel>? = null
) {

}
