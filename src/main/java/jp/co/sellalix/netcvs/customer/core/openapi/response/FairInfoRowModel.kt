package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

/**
 * 企画行情報(API用)
 */
data class FairInfoRowModel(
    @Json(name = "category")
    val category: String? = null,
    @Json(name = "htmlFileUp")
    val htmlFileUp: String? = null,
    @Json(name = "iconImgFileName")
    val iconImgFileName: String? = null,
    @Json(name = "title")
    val title: String? = null,
    @Json(name = "text")
    val text: String? = null,
    @Json(name = "destKind")
    val destKind: String? = null,
    @Json(name = "destHtmlFileName")
    val destHtmlFileName: String? = null,
    @Json(name = "destInfo")
    val destInfo: String? = null,
    @Json(name = "fairCategory")
    val fairCategory: String? = null,
    @Json(name = "goodsInfoList")
    val goodsInfoList: List<GoodsInfoModel>? = null,
)
