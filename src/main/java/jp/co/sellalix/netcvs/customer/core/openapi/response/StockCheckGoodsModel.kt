/*
 * Holds one goods line of a stock-check response, decoded from JSON by Moshi through the @Json
 * keys. The class has no behaviour of its own and only carries data: the product code, the ordered
 * and picked counts, the picking and goods status, the tax-exclusive and tax-inclusive prices with
 * their recommended retail forms, display flags, image names and a nested list of scanned JAN code
 * results. Because it is a data class, equality and copy cover every property.
 */
package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

data class StockCheckGoodsModel(
        /** 商品基本_商品コード（JAN） */
        @Json(name = "goodsCd")
        val goodsCd: String? = null,
        /** 商品基本_商品数量 */
        @Json(name = "goodsCount")
        val goodsCount: Int? = null,
        /** 商品基本_商品ピッキング数量 */
        @Json(name = "pickingCount")
        val pickingCount: Int? = null,
        /** 商品基本_商品ピッキング状況 */
        @Json(name = "pickingStatus")
        val pickingStatus: Int? = null,
        /** 商品基本_商品状況コード */
        @Json(name = "goodsStatusCd")
        val goodsStatusCd: String? = null,
        /** 商品基本_商品名称 */
        @Json(name = "goodsName")
        val goodsName: String? = null,
        /** 商品基本_商品税抜き単価 */
        @Json(name = "taxExPrice")
        val taxExPrice: Int? = null,
        /** 商品基本_商品税込み単価 */
        @Json(name = "taxInPrice")
        val taxInPrice: Int? = null,
        /** 商品基本_商品税込み単価（小数） */
        @Json(name = "taxInPriceDecimal")
        val taxInPriceDecimal: String? = null,
        /** 商品基本_商品税抜き希望小売価格 */
        @Json(name = "recommendedTaxExPrice")
        val recommendedTaxExPrice: Int? = null,
        /** 商品基本_商品税込み希望小売価格 */
        @Json(name = "recommendedTaxInPrice")
        val recommendedTaxInPrice: Int? = null,
        /** 商品基本_商品税込み希望小売価格（小数） */
        @Json(name = "recommendedTaxInPriceDecimal")
        val recommendedTaxInPriceDecimal: String? = null,
        /** 商品基本_商品値下げ */
        @Json(name = "discountFlg")
        val discountFlg: Boolean? = null,
        /** 商品基本_商品税率 */
        @Json(name = "taxRate")
        val taxRate: String? = null,
        /** 商品基本_消費税種別名 */
        @Json(name = "taxType")
        val taxType: String? = null,
        /** 商品基本_商品画像 */
        @Json(name = "goodsImage")
        val goodsImage: String? = null,
        /** 商品基本_商品PMA */
        @Json(name = "pma")
        val pma: String? = null,
        @Json(name = "infoSeparation")
        val infoSeparation: String? = null,
        @Json(name = "smallSeparation")
        val smallSeparation: String? = null,
        @Json(name = "sorting")
        val sorting: String? = null,
        @Json(name = "liquorFlg")
        val liquorFlg: Boolean? = null,
        /** 商品基本_商品新商品区分 */
        @Json(name = "newGoodsFlg")
        val newGoodsFlg: Boolean? = null,
        @Json(name = "licenseGoods")
        val licenseGoods: String? = null,
        /** 商品基本_タバコフラグ */
        @Json(name = "cigaretteFlg")
        val cigaretteFlg: Boolean? = null,
        /** 商品基本_商品サービス料別途表示表示（税抜） */
        @Json(name = "serviceFeeExTaxExPrice")
        val serviceFeeExTaxExPrice: Int? = null,
        /** 商品基本_商品サービス料別途表示表示（税込） */
        @Json(name = "serviceFeeExTaxInPrice")
        val serviceFeeExTaxInPrice: Int? = null,
        /** 商品基本_冷凍・冷蔵フラグ */
        @Json(name = "frozenIconDisplayTarget")
        val frozenIconDisplayTarget: Boolean? = null,
        /** 商品基本_保冷バッグ要チェック対象フラグ */
        @Json(name = "icePackCheckTarget")
        val icePackCheckTarget: Boolean? = null,
        /** ＪＡＮコード検索結果用 */
        @Json(name = "tScannedJanCdResultEntity")
        val tScannedJanCdResultEntity: List<TScannedJanCdResultEntityRowModel>? = null,
        /** 商品拡張_商品顧客リリース区分 */
        @Json(name = "customerReleaseDiv")
        val customerReleaseDiv: String? = null,
        /** 商品拡張_顧客向け商品画像 */
        @Json(name = "customerGoodsImage")
        val customerGoodsImage: String? = null,
        /** 商品拡張_セブンナウ商品画像名 */
        @Json(name = "sevenNowGoodsImgName")
        val sevenNowGoodsImgName: String? = null,
        /** 商品拡張_店舗別サービス区分 */
        @Json(name = "shopServiceSection")
        val shopServiceSection: String? = null
)
