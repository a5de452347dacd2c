package jp.co.sellalix.netcvs.customer.core.openapi.response

import json.JsonName

/**
 * レスポンス：COR010
 */
internal data class COR010ResponseModel(
    @JsonName(name = "applyCouponInfo")
    val applyCouponInfo: ApplyCouponInfoModel? = null,
    @JsonName(name = "goodsErrorCodeList")
    val goodsErrorCodeList: List<String?>? = null,
    @JsonName(name = "maxPrice")
    val maxPrice: Int? = null,
    @JsonName(name = "maxCigarettePrice")
    val maxCigarettePrice: Int? = null
)
