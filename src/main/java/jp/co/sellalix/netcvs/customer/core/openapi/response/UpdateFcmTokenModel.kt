package jp.co.sellalix.netcvs.customer.core.openapi.response

import json.JsonName

/**
 * FCM トークン情報を扱う型です。
 *
 * @param fcmToken 更新対象の FCM トークンを設定します。
 *
 */
data class UpdateFcmTokenModel(
    @JsonName(name = "fcmToken") val fcmToken: String
)
