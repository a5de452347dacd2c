/*
 * Holds one store row of an API response, with Moshi mapping each JSON key to the property of the
 * same name.
 */
package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON leaves that
 * property null; only the order-acceptance status is a Boolean.
 */
data class StoreListRowModel(
    // 店舗番号
    @Json(name = "storeNo")
    val storeNo: String? = null,
    // 店舗名
    @Json(name = "storeName")
    val storeName: String? = null,
    // 店舗住所
    @Json(name = "storeAddress")
    val storeAddress: String? = null,
    // 店舗注文受付ステータス
    @Json(name = "storeOrderAcceptionStatus")
    val storeOrderAcceptionStatus: Boolean? = null,
    // 取り扱いカテゴリー（リキュール）
    @Json(name = "handlingCategoryLiquor")
    val handlingCategoryLiquor: String? = null,
    // 取り扱いカテゴリー（たばこ）
    @Json(name = "handlingCategoryCigarette")
    val handlingCategoryCigarette: String? = null,
    // インターネットたばこ販売区分
    @Json(name = "internetCigaretteSale")
    val internetCigaretteSale: String? = null,
    // 郵便番号
    @Json(name = "postalCode")
    val postalCode: String? = null
)
