/*
 * Turns a goods list row from an OpenAPI response model into a domain row, wrapping raw names,
 * prices and image names in domain value types. The factory `of` is the only way in: it copies
 * most fields as they are, flattens the category code sets to plain strings and reads the optional
 * changed prices from a nested block that may be absent. Nothing is shared or mutated, and each
 * call builds a new immutable row.
 */
package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.model.domain.GoodsName
import jp.co.sellalix.netcvs.customer.core.model.domain.Price
import jp.co.sellalix.netcvs.customer.core.model.domain.S3ImageUrl
import jp.co.sellalix.netcvs.customer.core.openapi.response.GoodsListRowModel

/**
 * Both display prices are required, while the changed prices are nullable and filled only when the
 * response carries a price change.
 */
data class GoodsListRow(
    val goodsCd: String,
    val categoryCodeSetList: List<String>,
    val pma: String,
    val infoSeparation: String,
    val smallSeparation: String,
    val goodsName: GoodsName,
    val taxExDispPrice: Price,
    val taxInDispPrice: Price,
    val taxExChangedPrice: Price?,
    val taxInChangedPrice: Price?,
    val liquorFlag: Boolean,
    val newGoodsFlag: Boolean,
    val saleGoodsFlag: Boolean,
    val cigaretteFlag: Boolean,
    val favoriteFlag: Boolean,
    val goodsImgName: S3ImageUrl?,
    val sorting: String?,
    val goodsRank: String?,
    val customerReleaseDiv: String?,
    val customerGoodsImgName: S3ImageUrl?,
    val sevenNowGoodsImgName: S3ImageUrl?
) {
    companion object {
        fun of(value: GoodsListRowModel): GoodsListRow {
            // Changed prices go through two safe calls: if priceChangedGoods is missing, or
            // present with one price null, that field becomes null rather than a Price; the
            // category list keeps the response order, and an empty list stays empty.
            return GoodsListRow(
                goodsCd = value.goodsCd,
                categoryCodeSetList = value.categoryCodeSetList.map { it.categoryCodeSet },
                pma = value.pma,
                infoSeparation = value.infoSeparation,
                smallSeparation = value.smallSeparation,
                goodsName = GoodsName(value.goodsName),
                taxExDispPrice = Price(value.taxExDispPrice),
                taxInDispPrice = Price(value.taxInDispPrice),
                taxExChangedPrice = value.priceChangedGoods?.taxExChangedPrice?.let { Price(it) },
                taxInChangedPrice = value.priceChangedGoods?.taxInChangedPrice?.let { Price(it) },
                liquorFlag = value.liquorFlag,
                newGoodsFlag = value.newGoodsFlag,
                saleGoodsFlag = value.saleGoodsFlag,
                cigaretteFlag = value.cigaretteFlag,
                favoriteFlag = value.favoriteFlag,
                goodsImgName = S3ImageUrl(value.goodsImgName),
                sorting = value.sorting,
                goodsRank = value.goodsRank,
                customerReleaseDiv = value.customerReleaseDiv,
                customerGoodsImgName = S3ImageUrl(value.customerGoodsImgName),
                sevenNowGoodsImgName = S3ImageUrl(value.sevenNowGoodsImgName)
            )
        }
    }
}
