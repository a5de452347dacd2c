/*
 * Describes one goods entry that Moshi reads from a JSON response, each property bound by its
 * @Json key. Every property is nullable and defaults to null, so callers must handle null for any
 * field.
 */
package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

/**
 * The taxEx prices are Int while the taxIn prices are Double, so only the taxIn values can carry
 * fractional amounts.
 */
data class GoodsInfoModel(
        @Json(name = "goodsCd") val goodsCd: String? = null,
        @Json(name = "goodsName") val goodsName: String? = null,
        @Json(name = "goodsImage") val goodsImage: String? = null,
        @Json(name = "taxExGoodsPrice") val taxExGoodsPrice: Int? = null,
        @Json(name = "taxInGoodsPrice") val taxInGoodsPrice: Double? = null,
        @Json(name = "taxExRecommendGoodsPrice") val taxExRecommendGoodsPrice: Int? = null,
        @Json(name = "taxInRecommendGoodsPrice") val taxInRecommendGoodsPrice: Double? = null,
        @Json(name = "newGoodsFlg") val newGoodsFlg: Boolean? = null,
        @Json(name = "priceCutFlg") val priceCutFlg: Boolean? = null,
        @Json(name = "goodsShortageFlg") val goodsShortageFlg: Boolean? = null,
        @Json(name = "customerReleaseDiv") val customerReleaseDiv: String? = null,
        @Json(name = "customerGoodsImage") val customerGoodsImage: String? = null,
        @Json(name = "sevenNowImage") val sevenNowImage: String? = null,
        @Json(name = "favoriteFlag") val favoriteFlag: Boolean? = null
)
