package jp.co.sellalix.netcvs.customer.core.openapi.response

import json.JsonName

/**
 * エラー情報モデル
 */
data class ErrorInfoModel(
    @JsonName(name = "errorCode")
    val errorCode: String? = null,
    @JsonName(name = "goodsCode")
    val goodsCode: String? = null,
    @JsonName(name = "maxPrice")
    val maxPrice: String? = null,
    @JsonName(name = "taxExSubtotal")
    val taxExSubtotal: String? = null,
    @JsonName(name = "cigaretteAmount")
    val cigaretteAmount: String? = null,
    @JsonName(name = "saleEnabledQuantity")
    val saleEnabledQuantity: Int? = null,
    @JsonName(name = "serviceMaxPrice")
    val serviceMaxPrice: String? = null,
    @JsonName(name = "minimumUsageShortagePrice")
    val minimumUsageShortagePrice: String? = null,
    @JsonName(name = "orderEnabledStartTime")
    val orderEnabledStartTime: String? = null,
    @JsonName(name = "orderEnabledEndTime")
    val orderEnabledEndTime: String? = null
)
