/*
 * Builds the cart goods value held by the customer app from either of two API response models,
 * converting raw response fields into domain types. The data class itself applies no checks: every
 * field but goodsCd has a default, so callers can create it with only a goods code. The two
 * factories in the companion object apply the same conversion rules field by field. Nullable
 * response flags become plain booleans, and price strings become Price values. Date strings become
 * LocalDate through parseyyyyMMdd, and image names are wrapped as S3ImageUrl.
 */
package jp.co.sellalix.netcvs.customer.core.model

import java.time.LocalDate

import jp.co.sellalix.netcvs.customer.core.model.domain.Price
import jp.co.sellalix.netcvs.customer.core.model.domain.S3ImageUrl
import jp.co.sellalix.netcvs.customer.core.model.domain.parseyyyyMMdd
import jp.co.sellalix.netcvs.customer.core.openapi.response.CartGoodsInfoModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.CartInitGoodsInfoModel

/**
 * 商品情報
 */
data class CartInitGoodsInfo(

        /** 店舗番号 */
        val storeNo: String? = null,
        /** 商品コード(JAN) */
        val goodsCd: String,
        /** 税抜き商品価格 */
        val taxExPrice: Price? = null,
        /** 税込み商品価格 */
        val taxInPrice: Price? = null,
        /** 小数点付き税込み商品価格 */
        val taxInPriceDecimal: Price? = null,
        /** 商品画像URL */
        val goodsImage: S3ImageUrl? = null,
        /** 商品ランク */
        val goodsRank: String? = null,
        /** 新商品フラグ */
        val newGoodsFlg: Boolean = false,
        /** 特定原材料フラグ */
        val specificMaterialsFlg: Boolean = false,
        /** 商品名 */
        val goodsName: String? = null,
        /** 商品表示開始日 */
        val goodsDispStartDate: LocalDate? = null,
        /** 商品表示終了日 */
        val goodsDispEndDate: LocalDate? = null,
        /** 表示順の種別 */
        val dispPriorityKind: String? = null,
        /** 数量 */
        val quantity: Int? = null,
        /** 酒類フラグ */
        val liquorFlg: Boolean = false,
        /** 推奨商品の税抜き商品価格 */
        val recommendedTaxExPrice: Price? = null,
        /** 推奨商品の税込み商品価格 */
        val recommendedTaxInPrice: Price? = null,
        /** 推奨商品の小数点付き税込み商品価格 */
        val recommendedTaxInPriceDecimal: Price? = null,
        /** 割引商品フラグ */
        val discountFlg: Boolean = false,
        /** 適応税率 */
        val taxRate: String? = null,
        /** 税区分 */
        val taxType: String? = null,
        /** カートに商品を追加したタイムスタンプ */
        val addGoodsTimestamp: String? = null,
        /** 商品追加可能数量 */
        val addGoodsQuantity: Int? = null,
        /** ピッキング数量 */
        val pickedGoodsQuantity: Int? = null,
        /** PMA */
        val pma: String? = null,
        /** 情報区分 */
        val infoSeparation: String? = null,
        /** 小区分 */
        val smallSeparation: String? = null,
        /** 仕分け */
        val sorting: String? = null,
        /** 商品取扱不可時エラーメッセージ */
        val goodsHandlingDisableError: String? = null,
        /** サービス料金 */
        val serviceFeeExTaxExPrice: String? = null,
        /** サービス料金（税込み） */
        val serviceFeeExTaxInPrice: String? = null,
        /** ライセンス商品 */
        val licenseGoods: String? = null,
        /** 宅配区分 */
        val customerReleaseDiv: String? = null,
        /** 宅配商品イメージ */
        val customerGoodsImage: S3ImageUrl? = null,
        /** 宅配商品名 */
        val customerGoodsName: String? = null,
        /** 宅配商品表示名 */
        val customerDisplayGoodsName: String? = null,
        /** 7now商品画像イメージ */
        val sevenNowGoodsImgName: S3ImageUrl? = null,
        /** お気に入りフラグ */
        val favoriteFlg: Boolean = false,
        /** たばこフラグ */
        val cigaretteFlg: Boolean = false

) {
    // Holds the two overloads of of, chosen by the argument's static type. Only the mapping of
    // sevenNowGoodsImgName and favoriteFlg differs between them, so a change to any other field's
    // conversion should be made in both to keep the results consistent.
    companion object {
        /**
         * Copies every field of the init response and normalises missing values. A null goodsCd
         * becomes an empty string, because the class requires a non-null code. Each null flag
         * becomes false. Prices and display dates stay null when absent, since Price and
         * parseyyyyMMdd are only applied inside a null-safe let or call. For example, a model with
         * goodsCd null, liquorFlg null and taxInPrice null yields goodsCd "", liquorFlg false and
         * taxInPrice null. The three image fields differ: S3ImageUrl is constructed whether or not
         * the source name is present. So goodsImage, customerGoodsImage and sevenNowGoodsImgName
         * are never null in the result, even when the response omits them.
         */
        fun of(value: CartInitGoodsInfoModel) = CartInitGoodsInfo(
                storeNo = value.storeNo,
                goodsCd = value.goodsCd ?: "",
                taxExPrice = value.taxExPrice?.let { Price(it) },
                taxInPrice = value.taxInPrice?.let { Price(it) },
                taxInPriceDecimal = value.taxInPriceDecimal?.let { Price(it) },
                goodsImage = S3ImageUrl(value.goodsImage),
                goodsRank = value.goodsRank,
                newGoodsFlg = value.newGoodsFlg ?: false,
                specificMaterialsFlg = value.specificMaterialsFlg ?: false,
                goodsName = value.goodsName,
                goodsDispStartDate = value.goodsDispStartDate?.parseyyyyMMdd(),
                goodsDispEndDate = value.goodsDispEndDate?.parseyyyyMMdd(),
                dispPriorityKind = value.dispPriorityKind,
                quantity = value.quantity,
                liquorFlg = value.liquorFlg ?: false,
                recommendedTaxExPrice = value.recommendedTaxExPrice?.let { Price(it) },
                recommendedTaxInPrice = value.recommendedTaxInPrice?.let { Price(it) },
                recommendedTaxInPriceDecimal = value.recommendedTaxInPriceDecimal?.let { Price(it) },
                discountFlg = value.discountFlg ?: false,
                taxRate = value.taxRate,
                taxType = value.taxType,
                addGoodsTimestamp = value.addGoodsTimestamp,
                addGoodsQuantity = value.addGoodsQuantity,
                pickedGoodsQuantity = value.pickedGoodsQuantity,
                pma = value.pma,
                infoSeparation = value.infoSeparation,
                smallSeparation = value.smallSeparation,
                sorting = value.sorting,
                goodsHandlingDisableError = value.goodsHandlingDisableError,
                serviceFeeExTaxExPrice = value.serviceFeeExTaxExPrice,
                serviceFeeExTaxInPrice = value.serviceFeeExTaxInPrice,
                licenseGoods = value.licenseGoods,
                customerReleaseDiv = value.customerReleaseDiv,
                customerGoodsImage = S3ImageUrl(value.customerGoodsImage),
                customerGoodsName = value.customerGoodsName,
                customerDisplayGoodsName = value.customerDisplayGoodsName,
                sevenNowGoodsImgName = S3ImageUrl(value.sevenNowGoodsImgName),
                favoriteFlg = value.favoriteFlg ?: false,
                cigaretteFlg = value.cigaretteFlg ?: false
        )

        /**
         * Applies the same conversions as the init overload for the fields the two models share.
         * It leaves the 7now image and the favourite flag unset: sevenNowGoodsImgName is always
         * null, and favoriteFlg is always false, whatever the model holds. A caller that needs
         * either value has to fill it in afterwards, for example with copy. cigaretteFlg is still
         * read from the model, with null becoming false. goodsImage and customerGoodsImage are
         * wrapped in S3ImageUrl unconditionally, exactly as in the other overload.
         */
        fun of(value: CartGoodsInfoModel) = CartInitGoodsInfo(
                storeNo = value.storeNo,
                goodsCd = value.goodsCd ?: "",
                taxExPrice = value.taxExPrice?.let { Price(it) },
                taxInPrice = value.taxInPrice?.let { Price(it) },
                taxInPriceDecimal = value.taxInPriceDecimal?.let { Price(it) },
                goodsImage = S3ImageUrl(value.goodsImage),
                goodsRank = value.goodsRank,
                newGoodsFlg = value.newGoodsFlg ?: false,
                specificMaterialsFlg = value.specificMaterialsFlg ?: false,
                goodsName = value.goodsName,
                goodsDispStartDate = value.goodsDispStartDate?.parseyyyyMMdd(),
                goodsDispEndDate = value.goodsDispEndDate?.parseyyyyMMdd(),
                dispPriorityKind = value.dispPriorityKind,
                quantity = value.quantity,
                liquorFlg = value.liquorFlg ?: false,
                recommendedTaxExPrice = value.recommendedTaxExPrice?.let { Price(it) },
                recommendedTaxInPrice = value.recommendedTaxInPrice?.let { Price(it) },
                recommendedTaxInPriceDecimal = value.recommendedTaxInPriceDecimal?.let { Price(it) },
                discountFlg = value.discountFlg ?: false,
                taxRate = value.taxRate,
                taxType = value.taxType,
                addGoodsTimestamp = value.addGoodsTimestamp,
                addGoodsQuantity = value.addGoodsQuantity,
                pickedGoodsQuantity = value.pickedGoodsQuantity,
                pma = value.pma,
                infoSeparation = value.infoSeparation,
                smallSeparation = value.smallSeparation,
                sorting = value.sorting,
                goodsHandlingDisableError = value.goodsHandlingDisableError,
                serviceFeeExTaxExPrice = value.serviceFeeExTaxExPrice,
                serviceFeeExTaxInPrice = value.serviceFeeExTaxInPrice,
                licenseGoods = value.licenseGoods,
                customerReleaseDiv = value.customerReleaseDiv,
                customerGoodsImage = S3ImageUrl(value.customerGoodsImage),
                customerGoodsName = value.customerGoodsName,
                customerDisplayGoodsName = value.customerDisplayGoodsName,
                sevenNowGoodsImgName = null,
                favoriteFlg = false,
                cigaretteFlg = value.cigaretteFlg ?: false
        )

    }
}
