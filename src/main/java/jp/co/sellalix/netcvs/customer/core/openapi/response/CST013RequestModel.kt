package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

/**
 * OpenAPIのリクエスト.
 */
data class CST013RequestModel(
    /** IDトークン */
    @Json(name = "idToken") val idToken: String
)
