/*
 * Holds the goods-list response that Moshi reads from JSON, with each property bound by @Json to a
 * key of the same name. It carries the list of goods rows, six Boolean display flags, and two
 * optional extras.
 */
package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

/**
 * Only iframeHtmlFileUpper and nextParam are nullable with a default of null, so only those two
 * can be left out when building an instance.
 */
data class GetGoodsListResponseModel(
        @Json(name = "goodsList")
        val goodsList: List<GoodsListRowModel>,
        @Json(name = "additionalDispGoodsFlag")
        val additionalDispGoodsFlag: Boolean,
        @Json(name = "loginFlag")
        val loginFlag: Boolean,
        @Json(name = "liquorModalDispFlag")
        val liquorModalDispFlag: Boolean,
        @Json(name = "cigaretteModalDispFlag")
        val cigaretteModalDispFlag: Boolean,
        @Json(name = "cigaretteLinkDisplayFlag")
        val cigaretteLinkDisplayFlag: Boolean,
        @Json(name = "liquorPurchaseLoginMessageDispFlag")
        val liquorPurchaseLoginMessageDispFlag: Boolean,
        @Json(name = "iframeHtmlFileUpper")
        val iframeHtmlFileUpper: String? = null,
        @Json(name = "nextParam")
        val nextParam: NextParamInfoModel? = null
)
