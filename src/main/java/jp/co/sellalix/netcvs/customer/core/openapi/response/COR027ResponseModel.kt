package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

/**
 *  @property boxCouponInfoList ボックスクーポン情報
 */
data class COR027ResponseModel(
        @Json(name = "boxCouponInfoList") val boxCouponInfoList: List<BoxCouponInfoModel>? = null
)
