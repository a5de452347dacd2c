/*
 * Holds one product's detailed record and builds it from the API response model. The companion's
 * factory copies the response field by field. Plain strings become value types, and the nutrition
 * and raw-material columns are grouped into single objects. The allergen objects are built by
 * their own factories, which get the whole response. The changed prices are filled only when the
 * response carries a price-change block. Callers create instances either directly or through that
 * factory; no other construction path is shown.
 */
package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.model.domain.GoodsName
import jp.co.sellalix.netcvs.customer.core.model.domain.Nutrient
import jp.co.sellalix.netcvs.customer.core.model.domain.Price
import jp.co.sellalix.netcvs.customer.core.model.domain.RawMaterial
import jp.co.sellalix.netcvs.customer.core.model.domain.S3ImageUrl
import jp.co.sellalix.netcvs.customer.core.openapi.response.GoodsDetailedInfoModel

/**
 * 商品詳細
 */
data class GoodsDetailedInfo(

    /**
     * 商品コード
     */
    val goodsCd: String,

    /**
     * 商品名称
     */
    val goodsName: GoodsName,

    /**
     * 新商品フラグ
     */
    val newGoodsFlag: Boolean,

    /**
     * 特定原材料フラグ
     */
    val specificMaterialsFlag: Boolean,

    /**
     * 特定アレルゲン
     */
    val specificAllergen: SpecificAllergen,

    /**
     * PMA情報
     */
    val pma: String,

    /**
     * 情報区分
     */
    val infoSeparation: String,

    /**
     * 小区分
     */
    val smallSeparation: String,

    /**
     * 取引先顧客出荷区分
     */
    val customerReleaseDiv: String,

    /**
     * アレルゲン表示区分
     */
    val allergenDisplayFlag: Boolean,

    /**
     * 特定原材料等フラグ
     */
    val specificMaterialsEquivalentFlag: String,

    /**
     * サブ特定アレルゲン
     */
    val subSpecificAllergen: SubSpecificAllergen,

    /**
     * 酒フラグ
     */
    val liquorFlag: Boolean,

    /**
     * タバコフラグ
     */
    val cigaretteFlag: Boolean,

    /**
     * 表示優先度種別
     */
    val displayPriorityKind: String,

    /**
     * 税抜き表示売価
     */
    val taxExDisplayPrice: Price,

    /**
     * 税込み表示売価
     */
    val taxInDisplayPrice: Price,

    /**
     * 販売商品フラグ
     */
    val saleGoodsFlag: Boolean,

    /**
     * 課税区分
     */
    val taxType: String,

    /**
     * 消費税率
     */
    val taxRate: Double,

    /**
     * お気に入りフラグ
     */
    val favoriteFlag: Boolean,

    /**
     * 税抜き変更後売価
     */
    val taxExChangedPrice: Price? = null,

    /**
     * 税込み変更後売価
     */
    val taxInChangedPrice: Price? = null,

    /**
     * 商品画像URL
     */
    val goodsImgName: S3ImageUrl? = null,

    /**
     * 商品ランクコード
     */
    val goodsRank: String? = null,

    /**
     * 取引先顧客商品並び順
     */
    val sorting: String? = null,

    /**
     * 商品説明
     */
    val goodsExplain: String? = null,

    /**
     * 栄養成分表示情報
     */
    val nutrient: Nutrient,

    /**
     * 原産国
     */
    val originCountry: String? = null,

    /**
     * 原材料
     */
    val rawMaterial: RawMaterial,

    /**
     * 取引先顧客商品画像URL
     */
    val customerGoodsImgName: S3ImageUrl? = null,

    /**
     * 別サービス向け商品画像URL
     */
    val sevenNowGoodsImgName: S3ImageUrl? = null
) {
    /**
     * The factory sits on the companion so callers can convert a response without an existing
     * instance, as GoodsDetailedInfo.of(model).
     */
    companion object {
        /**
         * Builds the instance in one constructor call. The flags, codes and category strings pass
         * through unchanged. GoodsName, Price and S3ImageUrl are wrapped around the raw values.
         * SpecificAllergen.of and SubSpecificAllergen.of receive the whole model rather than
         * single fields. The three image URL fields are always wrapped in an S3ImageUrl instance,
         * so they are never null here, even though the constructor allows null for them.
         */
        fun of(value: GoodsDetailedInfoModel): GoodsDetailedInfo {
            return GoodsDetailedInfo(
                goodsCd = value.goodsCd,
                goodsName = GoodsName(value.goodsName),
                newGoodsFlag = value.newGoodsFlag,
                specificMaterialsFlag = value.specificMaterialsFlag,
                specificAllergen = SpecificAllergen.of(value),
                pma = value.pma,
                infoSeparation = value.infoSeparation,
                smallSeparation = value.smallSeparation,
                customerReleaseDiv = value.customerReleaseDiv,
                allergenDisplayFlag = value.allergenDisplayFlag,
                specificMaterialsEquivalentFlag = value.specificMaterialsEquivalentFlag,
                subSpecificAllergen = SubSpecificAllergen.of(value),
                liquorFlag = value.liquorFlag,
                cigaretteFlag = value.cigaretteFlag,
                displayPriorityKind = value.displayPriorityKind,
                taxExDisplayPrice = Price(value.taxExDispPrice),
                taxInDisplayPrice = Price(value.taxInDispPrice),
                saleGoodsFlag = value.saleGoodsFlag,
                taxType = value.taxType,
                taxRate = value.taxRate,
                favoriteFlag = value.favoriteFlag,
                taxExChangedPrice = value.priceChangedGoods?.taxExChangedPrice?.let { Price(it.toInt()) },
                taxInChangedPrice = value.priceChangedGoods?.taxInChangedPrice?.let { Price(it.toDouble()) },
                goodsImgName = S3ImageUrl(value.goodsImgName),
                goodsRank = value.goodsRank,
                sorting = value.sorting,
                goodsExplain = value.goodsExplain,
                nutrient = Nutrient(
                    value.displayUnit,
                    value.calorieVal,
                    value.protein,
                    value.lipid,
                    value.carbohydrate,
                    value.saccharic,
                    value.dietaryFiver,
                    value.saltEquivalent,
                ),
                originCountry = value.originCountry,
                rawMaterial = RawMaterial(
                    value.mainMaterials1,
                    value.originPlace1,
                    value.mainMaterials2,
                    value.originPlace2,
                    value.mainMaterials3,
                    value.originPlace3,
                    value.mainMaterials4,
                    value.originPlace4,
                    value.mainMaterials5,
                    value.originPlace5,
                ),
                customerGoodsImgName = S3ImageUrl(value.customerGoodsImgName),
                sevenNowGoodsImgName = S3ImageUrl(value.sevenNowGoodsImgName)
            )
        }
    }
}
