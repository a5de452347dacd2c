package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

/**
 * エラー情報モデル
 */
data class ErrorInfoModel(
    @Json(name = "errorCode")
    val errorCode: String? = null,
    @Json(name = "goodsCode")
    val goodsCode: String? = null,
    @Json(name = "maxPrice")
    val maxPrice: String? = null,
    @Json(name = "taxExSubtotal")
    val taxExSubtotal: String? = null,
    @Json(name = "cigaretteAmount")
    val cigaretteAmount: String? = null,
    @Json(name = "saleEnabledQuantity")
    val saleEnabledQuantity: Int? = null,
    @Json(name = "serviceMaxPrice")
    val serviceMaxPrice: String? = null,
    @Json(name = "minimumUsageShortagePrice")
    val minimumUsageShortagePrice: String? = null,
    @Json(name = "orderEnabledStartTime")
    val orderEnabledStartTime: String? = null,
    @Json(name = "orderEnabledEndTime")
    val orderEnabledEndTime: String? = null
)
