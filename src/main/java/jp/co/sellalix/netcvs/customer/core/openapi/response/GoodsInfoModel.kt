package jp.co.sellalix.netcvs.customer.core.openapi.response

import json.JsonName

/**
 * Every property is nullable and defaults to null, so an instance can be built from any subset of
 * these keys. The taxEx prices are Int, while the taxIn prices are Double and may hold fractions.
 */
data class GoodsInfoModel(
        @JsonName(name = "goodsCd") val goodsCd: String? = null,
        @JsonName(name = "goodsName") val goodsName: String? = null,
        @JsonName(name = "goodsImage") val goodsImage: String? = null,
        @JsonName(name = "taxExGoodsPrice") val taxExGoodsPrice: Int? = null,
        @JsonName(name = "taxInGoodsPrice") val taxInGoodsPrice: Double? = null,
        @JsonName(name = "taxExRecommendGoodsPrice") val taxExRecommendGoodsPrice: Int? = null,
        @JsonName(name = "taxInRecommendGoodsPrice") val taxInRecommendGoodsPrice: Double? = null,
        @JsonName(name = "newGoodsFlg") val newGoodsFlg: Boolean? = null,
        @JsonName(name = "priceCutFlg") val priceCutFlg: Boolean? = null,
        @JsonName(name = "goodsShortageFlg") val goodsShortageFlg: Boolean? = null,
        @JsonName(name = "customerReleaseDiv") val customerReleaseDiv: String? = null,
        @JsonName(name = "customerGoodsImage") val customerGoodsImage: String? = null,
        @JsonName(name = "sevenNowImage") val sevenNowImage: String? = null,
        @JsonName(name = "favoriteFlag") val favoriteFlag: Boolean? = null
)
