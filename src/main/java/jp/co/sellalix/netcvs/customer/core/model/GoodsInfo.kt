package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.model.domain.GoodsName
import jp.co.sellalix.netcvs.customer.core.model.domain.Price
import jp.co.sellalix.netcvs.customer.core.model.domain.S3ImageUrl
import jp.co.sellalix.netcvs.customer.core.openapi.response.EnterStoreHandlingGoodsListModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.GoodsInfoModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.OrderHistoryGoodsInfoListRowModel

/**
 * 商品情報
 */
data class GoodsInfo(
    val goodsCode: String,
    val goodsName: GoodsName,
    val goodsImage: S3ImageUrl?,
    val taxExRecommendGoodsPrice: Price?,
    val taxInRecommendGoodsPrice: Price?,
    val taxExChangedPrice: Price?,
    val taxInChangedPrice: Price?,
    val liquorFlag: Boolean,
    val newGoodsFlag: Boolean,
    val priceCutFlag: Boolean,
    val goodsShortageFlag: Boolean,
    val customerReleaseDiv: String?,
    val customerGoodsImage: S3ImageUrl?,
    val sevenNowImage: S3ImageUrl?,
    val favoriteFlag: Boolean,
    val cigaretteFlag: Boolean?,
) {

    /**
     * The three overloads differ in how they treat missing data. From GoodsInfoModel, a null
     * goodsCd becomes an empty string, null flags become false, and liquorFlag and cigaretteFlag
     * are always false. From an order history row, liquorFlag and goodsShortageFlag are always
     * false. From a handling goods row, favoriteFlag is always true. In the last two, a changed
     * price is set only when priceChangedGoods and the price inside it are both non-null, while
     * the display prices are always wrapped. For example, a row without priceChangedGoods yields
     * null taxExChangedPrice and taxInChangedPrice but still has both recommended prices.
     */
    companion object {

        /**
         * GoodsInfoModel -> GoodsInfo
         */
        fun of(value: GoodsInfoModel): GoodsInfo =
            GoodsInfo(
                goodsCode = value.goodsCd ?: "",
                goodsName = GoodsName(value.goodsName),
                goodsImage = S3ImageUrl(value.goodsImage),
                taxExRecommendGoodsPrice = value.taxExRecommendGoodsPrice?.let { Price(it.toInt()) },
                taxInRecommendGoodsPrice = value.taxInRecommendGoodsPrice?.let { Price(it.toDouble()) },
                taxExChangedPrice = value.taxExGoodsPrice?.let { Price(it.toInt()) },
                taxInChangedPrice = value.taxInGoodsPrice?.let { Price(it.toDouble()) },
                liquorFlag = false,
                newGoodsFlag = value.newGoodsFlg ?: false,
                priceCutFlag = value.priceCutFlg ?: false,
                goodsShortageFlag = value.goodsShortageFlg ?: false,
                customerReleaseDiv = value.customerReleaseDiv,
                customerGoodsImage = S3ImageUrl(value.customerGoodsImage),
                sevenNowImage = S3ImageUrl(value.sevenNowImage),
                favoriteFlag = value.favoriteFlag ?: false,
                cigaretteFlag = false,
            )

        /**
         * OrderHistoryGoodsInfoListRowModel -> GoodsInfo
         */
        fun of(value: OrderHistoryGoodsInfoListRowModel): GoodsInfo =
            GoodsInfo(
                goodsCode = value.goodsCd,
                goodsName = GoodsName(value.goodsName),
                goodsImage = S3ImageUrl(value.goodsImgName),
                taxExRecommendGoodsPrice = Price(value.taxExDispPrice),
                taxInRecommendGoodsPrice = Price(value.taxInDispPrice),
                taxExChangedPrice = value.priceChangedGoods?.taxExChangedPrice?.let { Price(it.toInt()) },
                taxInChangedPrice = value.priceChangedGoods?.taxInChangedPrice?.let { Price(it.toDouble()) },
                liquorFlag = false,
                newGoodsFlag = value.newGoodsFlag,
                priceCutFlag = value.saleGoodsFlag,
                goodsShortageFlag = false,
                customerReleaseDiv = value.customerReleaseDiv,
                customerGoodsImage = S3ImageUrl(value.customerGoodsImgName),
                sevenNowImage = S3ImageUrl(value.sevenNowGoodsImgName),
                favoriteFlag = value.favoriteFlag,
                cigaretteFlag = value.cigaretteFlag,
            )

        /**
         * EnterStoreHandlingGoodsListModel -> GoodsInfo
         */
        fun of(value: EnterStoreHandlingGoodsListModel): GoodsInfo =
            GoodsInfo(
                goodsCode = value.goodsCd,
                goodsName = GoodsName(value.goodsName),
                goodsImage = S3ImageUrl(value.goodsImgName),
                taxExRecommendGoodsPrice = Price(value.taxExDispPrice),
                taxInRecommendGoodsPrice = Price(value.taxInDispPrice),
                taxExChangedPrice = value.priceChangedGoods?.taxExChangedPrice?.let { Price(it.toInt()) },
                taxInChangedPrice = value.priceChangedGoods?.taxInChangedPrice?.let { Price(it.toDouble()) },
                liquorFlag = value.liquorFlag,
                newGoodsFlag = value.newGoodsFlag,
                priceCutFlag = value.discountFlag,
                goodsShortageFlag = value.shortageFlag,
                customerReleaseDiv = value.customerReleaseDiv,
                customerGoodsImage = S3ImageUrl(value.customerGoodsImgName),
                sevenNowImage = S3ImageUrl(value.sevenNowGoodsImgName),
                favoriteFlag = true,
                cigaretteFlag = value.cigaretteFlag
            )

    }

}

/**
 * Preview 用データ
 */
val previewGoodsInfo = GoodsInfo(
    goodsCode = "100001",
    goodsName = GoodsName("７Ｐザ・ブリュー糖質７０％オフ　３５０ＭＬ"),
    goodsImage = null,
    taxExRecommendGoodsPrice = Price(0),
    taxInRecommendGoodsPrice = Price(0),
    taxExChangedPrice = Price(148),
    taxInChangedPrice = Price(162),
    liquorFlag = false,
    newGoodsFlag = false,
    priceCutFlag = false,
    goodsShortageFlag = false,
    customerReleaseDiv = null,
    customerGoodsImage = null,
    sevenNowImage = null,
    favoriteFlag = false,
    cigaretteFlag = null,
)

/**
 * Four preview rows copied from previewGoodsInfo that differ only in goodsCode, running from
 * 100001 to 100004. A list keyed by goodsCode therefore sees four distinct entries, while every
 * row shows the same name and prices.
 */
val previewGoodsInfoList =
    listOf(
        previewGoodsInfo,
        previewGoodsInfo.copy(goodsCode = "100002"),
        previewGoodsInfo.copy(goodsCode = "100003"),
        previewGoodsInfo.copy(goodsCode = "100004"),
    )
