package jp.co.sellalix.netcvs.customer.core.openapi.response

import json.JsonName

/**
 * OpenAPIのリクエスト.
 */
data class CST013RequestModel(
    /** IDトークン */
    @JsonName(name = "idToken") val idToken: String
)
