package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

/**
 * FCM トークン情報を扱う型です。
 *
 * @param fcmToken 更新対象の FCM トークンを設定します。
 *
 */
data class UpdateFcmTokenModel(
    @Json(name = "fcmToken") val fcmToken: String
)
