/*
 * Converts a stock-check goods record from the API response type into this immutable model,
 * copying most fields unchanged. Numeric, code and text fields keep their nullability. The Boolean
 * flags turn null into false so callers can test them directly. Some string values become domain
 * wrappers, and the nested scanned-JAN results and the section state are each converted by their
 * own of() factory, so this mapping relies on those factories as well.
 */
package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.model.domain.GoodsName
import jp.co.sellalix.netcvs.customer.core.model.domain.S3ImageUrl
import jp.co.sellalix.netcvs.customer.core.openapi.response.StockCheckGoodsModel

/**
 * 在庫確認.商品.モデル.
 */
data class StockCheckGoods(
    val goodsCd: String? = null,
    val goodsCount: Int? = null,
    val pickingCount: Int? = null,
    val pickingStatus: Int? = null,
    val goodsStatusCd: String? = null,
    val goodsName: GoodsName? = null,
    val taxExPrice: Int? = null,
    val taxInPrice: Int? = null,
    val taxInPriceDecimal: String? = null,
    val recommendedTaxExPrice: Int? = null,
    val recommendedTaxInPrice: Int? = null,
    val recommendedTaxInPriceDecimal: String? = null,
    val discountFlg: Boolean = false,
    val taxRate: String? = null,
    val taxType: String? = null,
    val goodsImage: S3ImageUrl? = null,
    val pma: String? = null,
    val infoSeparation: String? = null,
    val smallSeparation: String? = null,
    val sorting: String? = null,
    val liquorFlg: Boolean = false,
    val newGoodsFlg: Boolean = false,
    val licenseGoods: String? = null,
    val cigaretteFlg: Boolean = false,
    val serviceFeeExTaxExPrice: Int? = null,
    val serviceFeeExTaxInPrice: Int? = null,
    val frozenIconDisplayTarget: Boolean = false,
    val icePackCheckTarget: Boolean = false,
    val tScannedJanCdResultEntity: List<jp.co.sellalix.netcvs.customer.core.model.ScannedJanCdResult>? = null,
    val customerReleaseDiv: String? = null,
    val customerGoodsImage: S3ImageUrl? = null,
    val sevenNowGoodsImgName: S3ImageUrl? = null,
    val shopServiceSection: GoodsSectionState? = null,
) {
    /**
     * Holds the factory that builds the model from a response; the primary constructor's defaults
     * also allow partial instances with every flag false and every other field null.
     */
    companion object {
        /**
         * 在庫確認.商品.モデルを生成する.
         */
        fun of(value: StockCheckGoodsModel): StockCheckGoods {
            // Null handling differs per field. goodsName and shopServiceSection stay null when
            // absent, but the three image fields are passed to S3ImageUrl unconditionally, so they
            // are non-null objects here even if the response has no image. For example, a response
            // with discountFlg = null, goodsName = null and tScannedJanCdResultEntity =
            // emptyList() yields discountFlg = false, goodsName = null and an empty list, while a
            // null list stays null.
            return StockCheckGoods(
                goodsCd = value.goodsCd,
                goodsCount = value.goodsCount,
                pickingCount = value.pickingCount,
                pickingStatus = value.pickingStatus,
                goodsStatusCd = value.goodsStatusCd,
                goodsName = value.goodsName?.let { GoodsName(it) },
                taxExPrice = value.taxExPrice,
                taxInPrice = value.taxInPrice,
                taxInPriceDecimal = value.taxInPriceDecimal,
                recommendedTaxExPrice = value.recommendedTaxExPrice,
                recommendedTaxInPrice = value.recommendedTaxInPrice,
                recommendedTaxInPriceDecimal = value.recommendedTaxInPriceDecimal,
                discountFlg = value.discountFlg ?: false,
                taxRate = value.taxRate,
                taxType = value.taxType,
                goodsImage = S3ImageUrl(value.goodsImage),
                pma = value.pma,
                infoSeparation = value.infoSeparation,
                smallSeparation = value.smallSeparation,
                sorting = value.sorting,
                liquorFlg = value.liquorFlg ?: false,
                newGoodsFlg = value.newGoodsFlg ?: false,
                licenseGoods = value.licenseGoods,
                cigaretteFlg = value.cigaretteFlg ?: false,
                serviceFeeExTaxExPrice = value.serviceFeeExTaxExPrice,
                serviceFeeExTaxInPrice = value.serviceFeeExTaxInPrice,
                frozenIconDisplayTarget = value.frozenIconDisplayTarget ?: false,
                icePackCheckTarget = value.icePackCheckTarget ?: false,
                tScannedJanCdResultEntity = value.tScannedJanCdResultEntity?.map { jp.co.sellalix.netcvs.customer.core.model.ScannedJanCdResult.of(it) },
                customerReleaseDiv = value.customerReleaseDiv,
                customerGoodsImage = S3ImageUrl(value.customerGoodsImage),
                sevenNowGoodsImgName = S3ImageUrl(value.sevenNowGoodsImgName),
                shopServiceSection = value.shopServiceSection?.let { GoodsSectionState.of(it) },
            )
        }
    }
}
