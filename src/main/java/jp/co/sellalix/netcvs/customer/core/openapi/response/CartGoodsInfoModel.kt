package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

/**
 * カートに入っている商品情報
 *
 * @property storeNo 店舗番号
 * @property goodsCd 商品コード
 * @property taxExPrice 商品単価_税抜
 * @property taxInPrice 商品単価_税込
 * @property taxInPriceDecimal 商品単価_小数
 * @property goodsImage 商品画像
 * @property goodsRank 商品ランク
 * @property newGoodsFlg 新商品フラグ
 * @property specificMaterialsFlg 特定原材料フラグ
 * @property goodsName 商品名
 * @property goodsDispStartDate 商品表示開始日
 * @property goodsDispEndDate 商品表示終了日
 * @property dispPriorityKind 商品表示優先種別
 * @property quantity 数量
 * @property liquorFlg 酒類フラグ
 * @property recommendedTaxExPrice 推奨単価_税抜
 * @property recommendedTaxInPrice 推奨単価_税込
 * @property recommendedTaxInPriceDecimal 推奨単価_小数
 * @property discountFlg 値引き対象フラグ
 * @property taxRate 商品データ税率
 * @property taxType 商品データ税種別
 * @property addGoodsTimestamp 追加商品時刻
 * @property addGoodsQuantity 追加商品数
 * @property pickedGoodsQuantity ピッキング済数量
 * @property pma PMA商品
 * @property infoSeparation 情報区分
 * @property smallSeparation 小区分
 * @property sorting ソート
 * @property goodsHandlingDisableError 商品取扱不可エラー
 * @property serviceFeeExTaxExPrice サービス料_外税_税抜
 * @property serviceFeeExTaxInPrice サービス料_外税_税込
 * @property licenseGoods ライセンス商品
 * @property customerReleaseDiv お客様向けリリース区分
 * @property customerGoodsImage お客様用商品画像
 * @property customerGoodsName お客様用商品名
 * @property customerDisplayGoodsName お客様用表示商品名
 * @property cigaretteFlg タバコフラグ
 */
data class CartGoodsInfoModel(
    @Json(name = "storeNo")
    val storeNo: String? = null,
    @Json(name = "goodsCd")
    val goodsCd: String? = null,
    @Json(name = "taxExPrice")
    val taxExPrice: String? = null,
    @Json(name = "taxInPrice")
    val taxInPrice: String? = null,
    @Json(name = "taxInPriceDecimal")
    val taxInPriceDecimal: String? = null,
    @Json(name = "goodsImage")
    val goodsImage: String? = null,
    @Json(name = "goodsRank")
    val goodsRank: String? = null,
    @Json(name = "newGoodsFlg")
    val newGoodsFlg: Boolean? = null,
    @Json(name = "specificMaterialsFlg")
    val specificMaterialsFlg: Boolean? = null,
    @Json(name = "goodsName")
    val goodsName: String? = null,
    @Json(name = "goodsDispStartDate")
    val goodsDispStartDate: String? = null,
    @Json(name = "goodsDispEndDate")
    val goodsDispEndDate: String? = null,
    @Json(name = "dispPriorityKind")
    val dispPriorityKind: String? = null,
    @Json(name = "quantity")
    val quantity: Int? = null,
    @Json(name = "liquorFlg")
    val liquorFlg: Boolean? = null,
    @Json(name = "recommendedTaxExPrice")
    val recommendedTaxExPrice: String? = null,
    @Json(name = "recommendedTaxInPrice")
    val recommendedTaxInPrice: String? = null,
    @Json(name = "recommendedTaxInPriceDecimal")
    val recommendedTaxInPriceDecimal: String? = null,
    @Json(name = "discountFlg")
    val discountFlg: Boolean? = null,
    @Json(name = "taxRate")
    val taxRate: String? = null,
    @Json(name = "taxType")
    val taxType: String? = null,
    @Json(name = "addGoodsTimestamp")
    val addGoodsTimestamp: String? = null,
    @Json(name = "addGoodsQuantity")
    val addGoodsQuantity: Int? = null,
    @Json(name = "pickedGoodsQuantity")
    val pickedGoodsQuantity: Int? = null,
    @Json(name = "pma")
    val pma: String? = null,
    @Json(name = "infoSeparation")
    val infoSeparation: String? = null,
    @Json(name = "smallSeparation")
    val smallSeparation: String? = null,
    @Json(name = "sorting")
    val sorting: String? = null,
    @Json(name = "goodsHandlingDisableError")
    val goodsHandlingDisableError: String? = null,
    @Json(name = "serviceFeeExTaxExPrice")
    val serviceFeeExTaxExPrice: String? = null,
    @Json(name = "serviceFeeExTaxInPrice")
    val serviceFeeExTaxInPrice: String? = null,
    @Json(name = "licenseGoods")
    val licenseGoods: String? = null,
    @Json(name = "customerReleaseDiv")
    val customerReleaseDiv: String? = null,
    @Json(name = "customerGoodsImage")
    val customerGoodsImage: String? = null,
    @Json(name = "customerGoodsName")
    val customerGoodsName: String? = null,
    @Json(name = "customerDisplayGoodsName")
    val customerDisplayGoodsName: String? = null,
    @Json(name = "cigaretteFlg")
    val cigaretteFlg: Boolean? = null
)
