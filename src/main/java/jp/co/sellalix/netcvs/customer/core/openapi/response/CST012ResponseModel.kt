package jp.co.sellalix.netcvs.customer.core.openapi.response

import json.JsonName

/**
 * OpenAPIのレスポンス.
 */
data class CST012ResponseModel(
    /**
     * URL
     */
    @JsonName(name = "url") val url: String? = null,
    /**
     * プロストアクセス不可フラグ
     */
    @JsonName(name = "proostInaccessibleFlg") val proostInaccessibleFlg: Boolean? = null
)
