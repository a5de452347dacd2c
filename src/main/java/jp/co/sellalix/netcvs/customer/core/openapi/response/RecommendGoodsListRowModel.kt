package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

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
    @Json(name = "goodsCd")
    val goodsCd: String,
    /** 商品名 */
    @Json(name = "goodsName")
    val goodsName: String,
    /** 税抜価格 */
    @Json(name = "taxExDispPrice")
    val taxExDispPrice: Int,
    /** 税込価格 */
    @Json(name = "taxInDispPrice")
    val taxInDispPrice: Double,
    /** お気に入りフラグ */
    @Json(name = "favoriteFlag")
    val favoriteFlag: Boolean,
    /** 酒フラグ */
    @Json(name = "liquorFlag")
    val liquorFlag: Boolean,
    /** 新商品フラグ */
    @Json(name = "newGoodsFlag")
    val newGoodsFlag: Boolean,
    /** セール商品フラグ */
    @Json(name = "saleGoodsFlag")
    val saleGoodsFlag: Boolean,
    /** 商品画像 */
    @Json(name = "goodsImgName")
    val goodsImgName: String? = null,
    /** 税抜価格（割引き後） */
    @Json(name = "taxExChangedPrice")
    val taxExChangedPrice: Int? = null,
    /** 税込価格（割引き後） */
    @Json(name = "taxInChangedPrice")
    val taxInChangedPrice: Double? = null,
    /** 顧客リリース区分 */
    @Json(name = "customerReleaseDiv")
    val customerReleaseDiv: String? = null,
     /** （顧客リリース）商品画像 */
    @Json(name = "customerGoodsImgName")
    val customerGoodsImgName: String? = null,
    /** （公開済み）商品画像 */
    @Json(name = "sevenNowGoodsImgName")
    val sevenNowGoodsImgName: String? = null
)
