/*
 * Moshi model holding only a goods code and name, both non-null and required.
 */
package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

data class EnterStoreUnHandlingGoodsListModel(
    @Json(name = "goodsCd")
    val goodsCd: String,
    @Json(name = "goodsName")
    val goodsName: String
)
