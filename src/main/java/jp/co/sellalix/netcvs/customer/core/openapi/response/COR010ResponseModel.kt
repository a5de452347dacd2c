package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

/**
 * レスポンス：COR010
 */
data class COR010ResponseModel(
    @Json(name = "applyCouponInfo")
    val applyCouponInfo: ApplyCouponInfoModel? = null,
    @Json(name = "goodsErrorCodeList")
    val goodsErrorCodeList: List<String?>? = null,
    @Json(name = "maxPrice")
    val maxPrice: Int? = null,
    @Json(name = "maxCigarettePrice")
    val maxCigarettePrice: Int? = null
)
