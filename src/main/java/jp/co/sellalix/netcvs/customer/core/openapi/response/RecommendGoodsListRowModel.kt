package jp.co.sellalix.netcvs.customer.core.openapi.response

import eb.JsonName

/**
 * 商品情報
 *
 * @property goodsCd 商品コード
 * @property goodsName 商品名
 * @property taxExDispPrice 税抜価格
 * @property taxExChangedPrice 税抜価格（割引き後）
 * @property taxInDispPrice 税込価格
 * @property taxInChangedPrice 税込価格（割引き後）
 * @property favoriteFlag お気に入りフラグ
 * @property liquorFlag 酒フラグ
 * @property newGoodsFlag 新商品フラグ
 * @property saleGoodsFlag セール商品フラグ
 * @property goodsImgName 商品画像
 * @property customerReleaseDiv 顧客リリース区分
 * @property customerGoodsImgName 顧客リリース画像設定
 * @property sevenNowGoodsImgName 公開済み商品画像設定
 */
data class RecommendGoodsListRowModel(
    /** 商品コード */
    @JsonName("goodsCd")
    val goodsCd: String,
    /** 商品名 */
    @JsonName("goodsName")
    val goodsName: String,
    /** 税抜価格 */
    @JsonName("taxExDispPrice")
    val taxExDispPrice: Int,
    /** 税込価格 */
    @JsonName("taxInDispPrice")
    val taxInDispPrice: Double,
    /** お気に入りフラグ */
    @JsonName("favoriteFlag")
    val favoriteFlag: Boolean,
    /** 酒フラグ */
    @JsonName("liquorFlag")
    val liquorFlag: Boolean,
    /** 新商品フラグ */
    @JsonName("newGoodsFlag")
    val newGoodsFlag: Boolean,
    /** セール商品フラグ */
    @JsonName("saleGoodsFlag")
    val saleGoodsFlag: Boolean,
    /** 商品画像 */
    @JsonName("goodsImgName")
    val goodsImgName: String? = null,
    /** 税抜価格（割引き後） */
    @JsonName("taxExChangedPrice")
    val taxExChangedPrice: Int? = null,
    /** 税込価格（割引き後） */
    @JsonName("taxInChangedPrice")
    val taxInChangedPrice: Double? = null,
    /** 顧客リリース区分 */
    @JsonName("customerReleaseDiv")
    val customerReleaseDiv: String? = null,
     /** （顧客リリース）商品画像 */
    @JsonName("customerGoodsImgName")
    val customerGoodsImgName: String? = null,
    /** （公開済み）商品画像 */
    @JsonName("sevenNowGoodsImgName")
    val sevenNowGoodsImgName: String? = null
)
