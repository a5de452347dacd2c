package jp.co.sellalix.netcvs.customer.core.openapi.response

import eb.j_2

/**
 * Every field is nullable and defaults to null, so a row may omit any of them; a null
 * storeOrderAcceptionStatus is distinct from false.
 */
data class StoreListRowModel(
    // 店舗番号
    @j_2(name = "storeNo")
    val storeNo: String? = null,
    // 店舗名
    @j_2(name = "storeName")
    val storeName: String? = null,
    // 店舗住所
    @j_2(name = "storeAddress")
    val storeAddress: String? = null,
    // 店舗注文受付ステータス
    @j_2(name = "storeOrderAcceptionStatus")
    val storeOrderAcceptionStatus: Boolean? = null,
    // 取り扱いカテゴリー（リキュール）
    @j_2(name = "handlingCategoryLiquor")
    val handlingCategoryLiquor: String? = null,
    // 取り扱いカテゴリー（たばこ）
    @j_2(name = "handlingCategoryCigarette")
    val handlingCategoryCigarette: String? = null,
    // インターネットたばこ販売区分
    @j_2(name = "internetCigaretteSale")
    val internetCigaretteSale: String? = null,
    // 郵便番号
    @j_2(name = "postalCode")
    val postalCode: String? = null
)
