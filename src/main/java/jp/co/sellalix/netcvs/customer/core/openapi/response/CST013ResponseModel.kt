package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

/**
 * OpenAPIのレスポンス.
 */
data class CST013ResponseModel(
    /** 顔認証失敗フラグ */
    @Json(name = "faceAuthorizeFailFlg") val faceAuthorizeFailFlg: Boolean? = null,
    /** プロストアクセス不可フラグ */
    @Json(name = "proostInaccessibleFlg") val proostInaccessibleFlg: Boolean? = null
)
