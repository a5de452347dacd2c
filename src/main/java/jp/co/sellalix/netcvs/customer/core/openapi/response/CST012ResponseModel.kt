package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

/**
 * OpenAPIのレスポンス.
 */
data class CST012ResponseModel(
    /**
     * URL
     */
    @Json(name = "url") val url: String? = null,
    /**
     * プロストアクセス不可フラグ
     */
    @Json(name = "proostInaccessibleFlg") val proostInaccessibleFlg: Boolean? = null
)
