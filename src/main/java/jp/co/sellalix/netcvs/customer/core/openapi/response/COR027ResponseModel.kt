package jp.co.sellalix.netcvs.customer.core.openapi.response

import eb.j_2

/**
 *  @property boxCouponInfoList ボックスクーポン情報
 */
data class COR027ResponseModel(
        @j_2(name = "boxCouponInfoList") val boxCouponInfoList: List<BoxCouponInfoModel>? = null
)
