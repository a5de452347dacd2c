package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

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
    @Json(name = "sevenNowGoodsImgName")
    val sevenNowGoodsImgName: String? = null,
    @Json(name = "customerGoodsName")
    val customerGoodsName: String? = null,
    @Json(name = "customerDisplayGoodsName")
    val customerDisplayGoodsName: String? = null,
    @Json(name = "cigaretteFlg")
    val cigaretteFlg: Boolean? = null
)
