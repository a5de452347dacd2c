package jp.co.sellalix.netcvs.customer.core.openapi.response

import eb.j_2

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
    @j_2(name = "storeNo")
    val storeNo: String? = null,
    @j_2(name = "goodsCd")
    val goodsCd: String? = null,
    @j_2(name = "taxExPrice")
    val taxExPrice: String? = null,
    @j_2(name = "taxInPrice")
    val taxInPrice: String? = null,
    @j_2(name = "taxInPriceDecimal")
    val taxInPriceDecimal: String? = null,
    @j_2(name = "goodsImage")
    val goodsImage: String? = null,
    @j_2(name = "goodsRank")
    val goodsRank: String? = null,
    @j_2(name = "newGoodsFlg")
    val newGoodsFlg: Boolean? = null,
    @j_2(name = "specificMaterialsFlg")
    val specificMaterialsFlg: Boolean? = null,
    @j_2(name = "goodsName")
    val goodsName: String? = null,
    @j_2(name = "goodsDispStartDate")
    val goodsDispStartDate: String? = null,
    @j_2(name = "goodsDispEndDate")
    val goodsDispEndDate: String? = null,
    @j_2(name = "dispPriorityKind")
    val dispPriorityKind: String? = null,
    @j_2(name = "quantity")
    val quantity: Int? = null,
    @j_2(name = "liquorFlg")
    val liquorFlg: Boolean? = null,
    @j_2(name = "recommendedTaxExPrice")
    val recommendedTaxExPrice: String? = null,
    @j_2(name = "recommendedTaxInPrice")
    val recommendedTaxInPrice: String? = null,
    @j_2(name = "recommendedTaxInPriceDecimal")
    val recommendedTaxInPriceDecimal: String? = null,
    @j_2(name = "discountFlg")
    val discountFlg: Boolean? = null,
    @j_2(name = "taxRate")
    val taxRate: String? = null,
    @j_2(name = "taxType")
    val taxType: String? = null,
    @j_2(name = "addGoodsTimestamp")
    val addGoodsTimestamp: String? = null,
    @j_2(name = "addGoodsQuantity")
    val addGoodsQuantity: Int? = null,
    @j_2(name = "pickedGoodsQuantity")
    val pickedGoodsQuantity: Int? = null,
    @j_2(name = "pma")
    val pma: String? = null,
    @j_2(name = "infoSeparation")
    val infoSeparation: String? = null,
    @j_2(name = "smallSeparation")
    val smallSeparation: String? = null,
    @j_2(name = "sorting")
    val sorting: String? = null,
    @j_2(name = "goodsHandlingDisableError")
    val goodsHandlingDisableError: String? = null,
    @j_2(name = "serviceFeeExTaxExPrice")
    val serviceFeeExTaxExPrice: String? = null,
    @j_2(name = "serviceFeeExTaxInPrice")
    val serviceFeeExTaxInPrice: String? = null,
    @j_2(name = "licenseGoods")
    val licenseGoods: String? = null,
    @j_2(name = "customerReleaseDiv")
    val customerReleaseDiv: String? = null,
    @j_2(name = "customerGoodsImage")
    val customerGoodsImage: String? = null,
    @j_2(name = "customerGoodsName")
    val customerGoodsName: String? = null,
    @j_2(name = "customerDisplayGoodsName")
    val customerDisplayGoodsName: String? = null,
    @j_2(name = "cigaretteFlg")
    val cigaretteFlg: Boolean? = null
)
