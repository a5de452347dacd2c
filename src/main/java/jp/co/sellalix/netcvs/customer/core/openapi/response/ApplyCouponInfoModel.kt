/*
 * Moshi maps a coupon's code, name, get method and type from JSON; each field is optional and
 * stays null when its key is missing.
 */
package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

data class ApplyCouponInfoModel (

    @Json(name = "couponCd")
    val couponCd: String? = null,

    @Json(name = "couponName")
    val couponName: String? = null,

    @Json(name = "couponGetMethod")
    val couponGetMethod: String? = null,

    @Json(name = "couponType")
    val couponType: String? = null
) {

}
