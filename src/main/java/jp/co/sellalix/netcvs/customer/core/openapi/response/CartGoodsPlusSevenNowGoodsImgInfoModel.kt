package jp.co.sellalix.netcvs.customer.core.openapi.response

import eb.j_2

/**
 * カート商品＋セブンナウ商品画像情報のレスポンスModel
 *
 * @property storeNo 店舗番号
 * @property goodsCd 商品コード
 * @property taxExPrice 商品価格（税別）
 * @property taxInPrice 商品価格（税込）
 * @property taxInPriceDecimal 商品価格（税込、小数）
 * @property goodsImage 商品画像
 * @property goodsRank 商品ランク
 * @property newGoodsFlg 新商品フラグ
 * @property specificMaterialsFlg 特定原材料フラグ
 * @property goodsName 商品名
 * @property goodsDispStartDate 商品表示開始日
 * @property goodsDispEndDate 商品表示終了日
 * @property dispPriorityKind 表示優先種類
 * @property quantity 数量
 * @property liquorFlg 酒類フラグ
 * @property recommendedTaxExPrice おすすめ商品価格（税別）
 * @property recommendedTaxInPrice おすすめ商品価格（税込）
 * @property recommendedTaxInPriceDecimal おすすめ商品価格（税込、小数）
 * @property discountFlg 割引フラグ
 * @property taxRate 税率
 * @property taxType 税区分
 * @property addGoodsTimestamp 商品追加日時
 * @property addGoodsQuantity 商品追加数量
 * @property pickedGoodsQuantity 引当済数量
 * @property pma PMA
 * @property infoSeparation 情報分離
 * @property smallSeparation 小分け区分
 * @property sorting 仕分け
 * @property goodsHandlingDisableError 商品取扱不可エラー
 * @property serviceFeeExTaxExPrice 税抜金額 サービス品有料手数料
 * @property serviceFeeExTaxInPrice 税込金額 サービス品有料手数料
 * @property licenseGoods ライセンス商品区分
 * @property customerReleaseDiv 顧客リリース区分
 * @property customerGoodsImage 顧客商品画像
 * @property sevenNowGoodsImgName セブンナウ商品画像名
 * @property customerGoodsName 顧客商品名
 * @property customerDisplayGoodsName 顧客表示商品名
 * @property cigaretteFlg タバコフラグ
 * */
data class CartGoodsPlusSevenNowGoodsImgInfoModel(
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
    @j_2(name = "sevenNowGoodsImgName")
    val sevenNowGoodsImgName: String? = null,
    @j_2(name = "customerGoodsName")
    val customerGoodsName: String? = null,
    @j_2(name = "customerDisplayGoodsName")
    val customerDisplayGoodsName: String? = null,
    @j_2(name = "cigaretteFlg")
    val cigaretteFlg: Boolean? = null
)
