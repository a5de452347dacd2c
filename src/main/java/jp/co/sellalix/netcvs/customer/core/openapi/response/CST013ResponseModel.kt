package jp.co.sellalix.netcvs.customer.core.openapi.response

import json.JsonName

/**
 * OpenAPIのレスポンス.
 */
data class CST013ResponseModel(
    /** 顔認証失敗フラグ */
    @JsonName(name = "faceAuthorizeFailFlg") val faceAuthorizeFailFlg: Boolean? = null,
    /** プロストアクセス不可フラグ */
    @JsonName(name = "proostInaccessibleFlg") val proostInaccessibleFlg: Boolean? = null
)
