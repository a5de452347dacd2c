/*
 * Holds one recommended-goods row as domain values and builds it from the API response model. The
 * companion's of() is the conversion path. It wraps the name, prices and image names in domain
 * types, and it maps display prices to recommended prices and changed prices to selling prices.
 */
package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.model.domain.GoodsName
import jp.co.sellalix.netcvs.customer.core.model.domain.Price
import jp.co.sellalix.netcvs.customer.core.model.domain.S3ImageUrl
import jp.co.sellalix.netcvs.customer.core.openapi.response.RecommendGoodsListRowModel

/**
 * The first eight fields are required. The rest default to null, so rows built by hand can leave
 * out selling prices, the release division and images.
 */
data class RecommendGoodsListRow(
    val goodsCd: String,
    val goodsName: GoodsName,
    val taxExRecommendedPrice: Price,
    val taxInRecommendedPrice: Price,
    val favoriteFlag: Boolean,
    val liquorFlag: Boolean,
    val newGoodsFlag: Boolean,
    val saleGoodsFlag: Boolean,
    val goodsImgName: S3ImageUrl? = null,
    val taxExSellingPrice: Price? = null,
    val taxInSellingPrice: Price? = null,
    val customerReleaseDiv: String? = null,
    val customerGoodsImgName: S3ImageUrl? = null,
    val sevenNowGoodsImgName: S3ImageUrl? = null
) {
    companion object {
        fun of(value: RecommendGoodsListRowModel): RecommendGoodsListRow = RecommendGoodsListRow(
            goodsCd = value.goodsCd,
            goodsName = GoodsName(value.goodsName),
            taxExRecommendedPrice = Price(value.taxExDispPrice),
            taxInRecommendedPrice = Price(value.taxInDispPrice),
            favoriteFlag = value.favoriteFlag,
            liquorFlag = value.liquorFlag,
            newGoodsFlag = value.newGoodsFlag,
            saleGoodsFlag = value.saleGoodsFlag,
            goodsImgName = S3ImageUrl(value.goodsImgName),
            taxExSellingPrice = value.taxExChangedPrice?.toInt()?.let { Price(it) },
            taxInSellingPrice = value.taxInChangedPrice?.toDouble()?.let { Price(it) },
            customerReleaseDiv = value.customerReleaseDiv,
            customerGoodsImgName = S3ImageUrl(value.customerGoodsImgName),
            sevenNowGoodsImgName = S3ImageUrl(value.sevenNowGoodsImgName)
        )
    }
}
