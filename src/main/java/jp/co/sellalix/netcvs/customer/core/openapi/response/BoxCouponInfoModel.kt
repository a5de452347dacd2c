package jp.co.sellalix.netcvs.customer.core.openapi.response

import eb.j_2

/**
 * Has ApplyCouponInfoModel's four fields plus explanation, use-period end and time-zone list.
 * Every field may be null.
 */
data class BoxCouponInfoModel (

    @j_2(name = "couponCd")
    val couponCd: String? = null,

    @j_2(name = "couponName")
    val couponName: String? = null,

    @j_2(name = "couponGetMethod")
    val couponGetMethod: String? = null,

    @j_2(name = "couponType")
    val couponType: String? = null,

    @j_2(name = "couponExplain")
    val couponExplain: String? = null,

    @j_2(name = "couponUsePeriodTo")
    val couponUsePeriodTo: String? = null,

    @j_2(name = "couponUseTimeZoneList")
    val couponUseTimeZoneList: List<CouponUseTimeZoneToFromModel>? = null
) {

}
