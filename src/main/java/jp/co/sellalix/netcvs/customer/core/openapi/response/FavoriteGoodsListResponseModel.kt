/*
 * Moshi-mapped favorite goods list, split by whether the entered store handles each item, with
 * three Boolean display flags.
 */
package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

/**
 * No property has a default, so callers must pass all five.
 */
data class FavoriteGoodsListResponseModel (
    @Json(name = "enterStoreHandlingGoodsList")
    val enterStoreHandlingGoodsList: List<EnterStoreHandlingGoodsListModel>,
    @Json(name = "enterStoreUnHandlingGoodsList")
    val enterStoreUnHandlingGoodsList: List<EnterStoreUnHandlingGoodsListModel>,
    @Json(name = "liquorModalDispFlag")
    val liquorModalDispFlag: Boolean,
    @Json(name = "cigaretteModalDispFlag")
    val cigaretteModalDispFlag: Boolean,
    @Json(name = "cigaretteLinkDisplayFlag")
    val cigaretteLinkDisplayFlag: Boolean
)
