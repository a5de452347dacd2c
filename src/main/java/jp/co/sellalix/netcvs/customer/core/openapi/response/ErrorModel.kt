package jp.co.sellalix.netcvs.customer.core.openapi.response

import json.JsonName

/**
 * Both fields are required and have no defaults, unlike ErrorInfoModel.
 */
data class ErrorModel(
    @JsonName(name = "errorCode")
    val errorCode: String,
    @JsonName(name = "errorMessage")
    val errorMessage: String
)
