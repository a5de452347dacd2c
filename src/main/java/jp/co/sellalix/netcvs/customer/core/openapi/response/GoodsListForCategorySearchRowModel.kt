/*
 * Holds one goods row of a category search response for Moshi, with each property read from the
 * JSON key named in its @Json annotation; category code sets and price-change details decode
 * through their own row models.
 */
package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

/**
 * The first thirteen properties have no default, while the last seven are nullable and default to
 * null, so they can be left out; the tax-exclusive price is an Int, but the tax-inclusive price is
 * a Double that can hold a fraction.
 */
data class GoodsListForCategorySearchRowModel(
    @Json(name = "goodsCd") val goodsCd: String,
    @Json(name = "categoryCodeSetList") val categoryCodeSetList: List<CategoryCodeSetListRowModel>,
    @Json(name = "pma") val pma: String,
    @Json(name = "infoSeparation") val infoSeparation: String,
    @Json(name = "smallSeparation") val smallSeparation: String,
    @Json(name = "goodsName") val goodsName: String,
    @Json(name = "taxExDispPrice") val taxExDispPrice: Int,
    @Json(name = "taxInDispPrice") val taxInDispPrice: Double,
    @Json(name = "liquorFlag") val liquorFlag: Boolean,
    @Json(name = "newGoodsFlag") val newGoodsFlag: Boolean,
    @Json(name = "saleGoodsFlag") val saleGoodsFlag: Boolean,
    @Json(name = "cigaretteFlag") val cigaretteFlag: Boolean,
    @Json(name = "favoriteFlag") val favoriteFlag: Boolean,
    @Json(name = "goodsImgName") val goodsImgName: String? = null,
    @Json(name = "priceChangedGoods") val priceChangedGoods: PriceChangedGoodsModel? = null,
    @Json(name = "sorting") val sorting: String? = null,
    @Json(name = "goodsRank") val goodsRank: String? = null,
    @Json(name = "customerReleaseDiv") val customerReleaseDiv: String? = null,
    @Json(name = "customerGoodsImgName") val customerGoodsImgName: String? = null,
    @Json(name = "sevenNowGoodsImgName") val sevenNowGoodsImgName: String? = null
)
