package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

/**
 * OpenAPI レスポンス用。一般的なメッセージ
 */
data class GeneralMessageModel(
  @Json(name = "greetingText") val greetingText: String,
  @Json(name = "messageText") val messageText: String
)
