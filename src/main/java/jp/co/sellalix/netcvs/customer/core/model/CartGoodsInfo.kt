/*
 * Builds an immutable cart goods value from either of two OpenAPI response models, turning raw
 * nullable fields into domain wrappers such as Price, GoodsName, S3ImageUrl and LocalDate. Both
 * factories copy the same fields in the same way; they differ only in how the two recommended
 * prices are read and in whether the 7Now image field is filled. Constructor defaults cover any
 * field a caller leaves out, so a bare CartGoodsInfo() has empty goods code and names, false flags
 * and null for everything else. No state is shared, and each call builds a fresh instance.
 */
package jp.co.sellalix.netcvs.customer.core.model

import java.time.LocalDate

import jp.co.sellalix.netcvs.customer.core.model.domain.GoodsName
import jp.co.sellalix.netcvs.customer.core.model.domain.Price
import jp.co.sellalix.netcvs.customer.core.model.domain.S3ImageUrl
import jp.co.sellalix.netcvs.customer.core.model.domain.parseyyyyMMdd
import jp.co.sellalix.netcvs.customer.core.openapi.response.CartGoodsInfoModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.CartGoodsPlusSevenNowGoodsImgInfoModel

/**
 * カート商品情報クラス。
 */
data class CartGoodsInfo(

    /** 店舗番号 */
    val storeNo: String? = null,
    /** 商品コード */
    val goodsCd: String = "",
    /** 送料分消費税抜き商品売価 */
    val taxExPrice: Price? = null,
    /** 送料分消費税込み商品売価 */
    val taxInPrice: Price? = null,
    /** 送料分消費税込み商品売価（小数点以下含む） */
    val taxInPriceDecimal: Price? = null,
    /** 商品画像 */
    val goodsImage: S3ImageUrl = S3ImageUrl(""),
    /** 商品ランク */
    val goodsRank: String? = null,
    /** 新商品区分 */
    val newGoodsFlg: Boolean = false,
    /** 特定原材料等を含むかのフラグ */
    val specificMaterialsFlg: Boolean = false,
    /** 商品名 */
    val goodsName: GoodsName = GoodsName(""),
    /** 商品表示開始日 */
    val goodsDisplayStartDate: LocalDate? = null,
    /** 商品表示終了日 */
    val goodsDisplayEndDate: LocalDate? = null,
    /** 表示優先区分 */
    val displayPriorityKind: String? = null,
    /** 出荷数 */
    val quantity: Int? = null,
    /** アルコールフラグ */
    val liquorFlg: Boolean = false,
    /** 送料分消費税抜き推奨商品売価 */
    val recommendedTaxExPrice: Price? = null,
    /** 送料分消費税込み推奨商品売価 */
    val recommendedTaxInPrice: Price?  = null,
    /** 送料分消費税込み推奨商品売価（小数点以下含む） */
    val recommendedTaxInPriceDecimal: Price? = null,
    /** 割引行区分 */
    val discountFlg: Boolean  = false,
    /** 税率 */
    val taxRate: String?  = null,
    /** 課税区分 */
    val taxType: String?  = null,
    /** カートに入れたタイムスタンプ */
    val addGoodsTimestamp: String?  = null,
    /** カートに入れた数量 */
    val addGoodsQuantity: Int?  = null,
    /** ピッキング数 */
    val pickedGoodsQuantity: Int?  = null,
    /** PMA */
    val pma: String?   = null,
    /** 情報連動用商品セット */
    val infoSeparation: String?   = null,
    /** 小分け商品セット */
    val smallSeparation: String?   = null,
    /** 振り分け商品セット */
    val sorting: String?   = null,
    /** 商品取扱エラー */
    val goodsHandlingDisableError: String?   = null,
    /** 代行サービス料（消費税抜き） */
    val serviceFeeExTaxExPrice: String?   = null,
    /** 代行サービス料（消費税込み） */
    val serviceFeeExTaxInPrice: String?   = null,
    /** ライセンス品（古物区分） */
    val licenseGoods: String?   = null,
    /** 薬扱い区分 */
    val customerReleaseDiv: String?   = null,
    /** お客様用商品画像URL */
    val customerGoodsImage: S3ImageUrl? = null,
    /** 7Now商品画像URL */
    val sevenNowGoodsImgName: S3ImageUrl? = null,
    /** お客様用商品名 */
    val customerGoodsName: String? = null,
    /** 店舗で独自に設定するお客様用表示商品名 */
    val customerDisplayGoodsName: GoodsName = GoodsName(""),
    /** タバコフラグ */
    val cigaretteFlg: Boolean = false

) {
    // Holds the two factories, which overload the name of by parameter type, so the compiler picks
    // the response model at each call site.
    companion object {

        /**
         * Maps a plain cart goods response. Flags come out non-null: null becomes false, so
         * newGoodsFlg, liquorFlg and the other flags are only true when the response says true.
         * Missing goods code and goods names become empty strings. Price and date fields keep null
         * when the source is null, so callers must still null-check them. sevenNowGoodsImgName is
         * not set here and stays null.
         */
        fun of(value: CartGoodsInfoModel): CartGoodsInfo {
            // goodsImage and customerGoodsImage are always wrapped by calling S3ImageUrl, whether
            // or not the source is null, so customerGoodsImage is never null on this path even
            // though the field allows null. parseyyyyMMdd runs only on non-null date strings.
            // cigaretteFlg uses == true, which gives the same result as ?: false: both null and
            // false become false.
            return CartGoodsInfo(
                storeNo = value.storeNo,
                goodsCd = value.goodsCd ?: "",
                taxExPrice = value.taxExPrice?.let { Price(it) },
                taxInPrice = value.taxInPrice?.let { Price(it) },
                taxInPriceDecimal = value.taxInPriceDecimal?.let { Price(it) },
                goodsImage = S3ImageUrl(value.goodsImage),
                goodsRank = value.goodsRank,
                newGoodsFlg = value.newGoodsFlg ?: false,
                specificMaterialsFlg = value.specificMaterialsFlg ?: false,
                goodsName = GoodsName(value.goodsName ?: ""),
                goodsDisplayStartDate = value.goodsDispStartDate?.let { parseyyyyMMdd(it) },
                goodsDisplayEndDate = value.goodsDispEndDate?.let { parseyyyyMMdd(it) },
                displayPriorityKind = value.dispPriorityKind,
                quantity = value.quantity,
                liquorFlg = value.liquorFlg?: false,
                recommendedTaxExPrice = value.recommendedTaxExPrice?.let {  Price(it) },
                recommendedTaxInPrice = value.recommendedTaxInPrice?.let {  Price(it) },
                recommendedTaxInPriceDecimal = value.recommendedTaxInPriceDecimal?.let {  Price(it) },
                discountFlg = value.discountFlg?: false,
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
                customerDisplayGoodsName = GoodsName(value.customerDisplayGoodsName ?: ""),
                cigaretteFlg = value.cigaretteFlg == true
            )
        }
        /**
         * Maps the cart goods response that also carries a 7Now image name. It matches the other
         * factory except for the recommended prices. Both recommendedTaxExPrice and
         * recommendedTaxInPrice must be present, because the !! operator throws
         * NullPointerException on a null value before the object is built.
         * recommendedTaxInPriceDecimal stays optional.
         */
        fun of(value: CartGoodsPlusSevenNowGoodsImgInfoModel): CartGoodsInfo {
            // sevenNowGoodsImgName is wrapped by calling S3ImageUrl the same way as the other
            // images, so on this path it is never null. If a field is added to CartGoodsInfo, both
            // factories need the same change, or one source will silently fall back to the
            // constructor default.
            return CartGoodsInfo(
                storeNo = value.storeNo,
                goodsCd = value.goodsCd ?: "",
                taxExPrice = value.taxExPrice?.let { Price(it) },
                taxInPrice = value.taxInPrice?.let { Price(it) },
                taxInPriceDecimal = value.taxInPriceDecimal?.let { Price(it) },
                goodsImage = S3ImageUrl( value.goodsImage),
                goodsRank = value.goodsRank,
                newGoodsFlg = value.newGoodsFlg ?: false,
                specificMaterialsFlg = value.specificMaterialsFlg ?: false,
                goodsName = GoodsName(value.goodsName ?: ""),
                goodsDisplayStartDate = value.goodsDispStartDate?.let { parseyyyyMMdd(it) },
                goodsDisplayEndDate = value.goodsDispEndDate?.let { parseyyyyMMdd(it) },
                displayPriorityKind = value.dispPriorityKind,
                quantity = value.quantity,
                liquorFlg = value.liquorFlg?: false,
                recommendedTaxExPrice = Price(value.recommendedTaxExPrice!!),
                recommendedTaxInPrice = Price(value.recommendedTaxInPrice!!),
                recommendedTaxInPriceDecimal = value.recommendedTaxInPriceDecimal?.let {  Price(it) },
                discountFlg = value.discountFlg?: false,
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
                customerGoodsImage = S3ImageUrl( value.customerGoodsImage),
                sevenNowGoodsImgName = S3ImageUrl( value.sevenNowGoodsImgName ),
                customerGoodsName = value.customerGoodsName,
                customerDisplayGoodsName = GoodsName( value.customerDisplayGoodsName ?: ""),
                cigaretteFlg = value.cigaretteFlg == true
            )
        }

    }
}
