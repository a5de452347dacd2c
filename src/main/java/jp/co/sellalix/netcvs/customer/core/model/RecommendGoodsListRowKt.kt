/*
 * Supplies a fixed one-item list of recommended-goods rows for previews. JvmName keeps the
 * generated JVM class name as RecommendGoodsListRowKt.
 */
@file:JvmName("RecommendGoodsListRowKt")

package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.model.domain.GoodsName
import jp.co.sellalix.netcvs.customer.core.model.domain.Price
import jp.co.sellalix.netcvs.customer.core.model.domain.S3ImageUrl

/**
 * The sample sets every optional field except goodsImgName. It has the favorite, new and sale
 * flags on, a tax-inclusive selling price of 0.0, and image URLs built from placeholder text.
 */
val previewRecommendGoodsListRow: List<RecommendGoodsListRow> = listOf(
    RecommendGoodsListRow(
        goodsCd = "1111",
        goodsName = GoodsName("テスト用お菓子"),
        taxExRecommendedPrice = Price(1234),
        taxInRecommendedPrice = Price(1234.56),
        favoriteFlag = true,
        liquorFlag = false,
        newGoodsFlag = true,
        saleGoodsFlag = true,
        goodsImgName = null,
        taxExSellingPrice = Price(1234),
        taxInSellingPrice = Price(0.0),
        customerReleaseDiv = "value.customerReleaseDiv",
        customerGoodsImgName = S3ImageUrl("value.customerGoodsImgName"),
        sevenNowGoodsImgName = S3ImageUrl("value.sevenNowGoodsImgName")
    )
)
