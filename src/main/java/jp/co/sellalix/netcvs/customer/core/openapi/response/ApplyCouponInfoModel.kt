package jp.co.sellalix.netcvs.customer.core.openapi.response

import eb.j_2

/**
 * Every field is nullable and defaults to null, so an empty instance is valid.
 */
data class ApplyCouponInfoModel (

    @j_2(name = "couponCd")
    val couponCd: String? = null,

    @j_2(name = "couponName")
    val couponName: String? = null,

    @j_2(name = "couponGetMethod")
    val couponGetMethod: String? = null,

    @j_2(name = "couponType")
    val couponType: String? = null
) {

}
