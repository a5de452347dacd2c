package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

/**
 * CME001 API レスポンスデータクラス
 */
data class CME001ResponseModel (

    /**
     * appSessionToken 一時的なユーザーID
     */
    @Json(name = "appSessionToken")
    val appSessionToken: String
)
