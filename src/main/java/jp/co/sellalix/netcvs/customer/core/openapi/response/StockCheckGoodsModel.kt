package jp.co.sellalix.netcvs.customer.core.openapi.response

import json.JsonName

data class StockCheckGoodsModel(
        /** 商品基本_商品コード（JAN） */
        @JsonName(name = "goodsCd")
        val goodsCd: String? = null,
        /** 商品基本_商品数量 */
        @JsonName(name = "goodsCount")
        val goodsCount: Int? = null,
        /** 商品基本_商品ピッキング数量 */
        @JsonName(name = "pickingCount")
        val pickingCount: Int? = null,
        /** 商品基本_商品ピッキング状況 */
        @JsonName(name = "pickingStatus")
        val pickingStatus: Int? = null,
        /** 商品基本_商品状況コード */
        @JsonName(name = "goodsStatusCd")
        val goodsStatusCd: String? = null,
        /** 商品基本_商品名称 */
        @JsonName(name = "goodsName")
        val goodsName: String? = null,
        /** 商品基本_商品税抜き単価 */
        @JsonName(name = "taxExPrice")
        val taxExPrice: Int? = null,
        /** 商品基本_商品税込み単価 */
        @JsonName(name = "taxInPrice")
        val taxInPrice: Int? = null,
        /** 商品基本_商品税込み単価（小数） */
        @JsonName(name = "taxInPriceDecimal")
        val taxInPriceDecimal: String? = null,
        /** 商品基本_商品税抜き希望小売価格 */
        @JsonName(name = "recommendedTaxExPrice")
        val recommendedTaxExPrice: Int? = null,
        /** 商品基本_商品税込み希望小売価格 */
        @JsonName(name = "recommendedTaxInPrice")
        val recommendedTaxInPrice: Int? = null,
        /** 商品基本_商品税込み希望小売価格（小数） */
        @JsonName(name = "recommendedTaxInPriceDecimal")
        val recommendedTaxInPriceDecimal: String? = null,
        /** 商品基本_商品値下げ */
        @JsonName(name = "discountFlg")
        val discountFlg: Boolean? = null,
        /** 商品基本_商品税率 */
        @JsonName(name = "taxRate")
        val taxRate: String? = null,
        /** 商品基本_消費税種別名 */
        @JsonName(name = "taxType")
        val taxType: String? = null,
        /** 商品基本_商品画像 */
        @JsonName(name = "goodsImage")
        val goodsImage: String? = null,
        /** 商品基本_商品PMA */
        @JsonName(name = "pma")
        val pma: String? = null,
        @JsonName(name = "infoSeparation")
        val infoSeparation: String? = null,
        @JsonName(name = "smallSeparation")
        val smallSeparation: String? = null,
        @JsonName(name = "sorting")
        val sorting: String? = null,
        @JsonName(name = "liquorFlg")
        val liquorFlg: Boolean? = null,
        /** 商品基本_商品新商品区分 */
        @JsonName(name = "newGoodsFlg")
        val newGoodsFlg: Boolean? = null,
        @JsonName(name = "licenseGoods")
        val licenseGoods: String? = null,
        /** 商品基本_タバコフラグ */
        @JsonName(name = "cigaretteFlg")
        val cigaretteFlg: Boolean? = null,
        /** 商品基本_商品サービス料別途表示表示（税抜） */
        @JsonName(name = "serviceFeeExTaxExPrice")
        val serviceFeeExTaxExPrice: Int? = null,
        /** 商品基本_商品サービス料別途表示表示（税込） */
        @JsonName(name = "serviceFeeExTaxInPrice")
        val serviceFeeExTaxInPrice: Int? = null,
        /** 商品基本_冷凍・冷蔵フラグ */
        @JsonName(name = "frozenIconDisplayTarget")
        val frozenIconDisplayTarget: Boolean? = null,
        /** 商品基本_保冷バッグ要チェック対象フラグ */
        @JsonName(name = "icePackCheckTarget")
        val icePackCheckTarget: Boolean? = null,
        /** ＪＡＮコード検索結果用 */
        @JsonName(name = "tScannedJanCdResultEntity")
        val tScannedJanCdResultEntity: List<TScannedJanCdResultEntityRowModel>? = null,
        /** 商品拡張_商品顧客リリース区分 */
        @JsonName(name = "customerReleaseDiv")
        val customerReleaseDiv: String? = null,
        /** 商品拡張_顧客向け商品画像 */
        @JsonName(name = "customerGoodsImage")
        val customerGoodsImage: String? = null,
        /** 商品拡張_セブンナウ商品画像名 */
        @JsonName(name = "sevenNowGoodsImgName")
        val sevenNowGoodsImgName: String? = null,
        /** 商品拡張_店舗別サービス区分 */
        @JsonName(name = "shopServiceSection")
        val shopServiceSection: String? = null
)
