package jp.co.sellalix.netcvs.customer.core.openapi.response

import eb.j_2

/**
 * OpenAPI レスポンス用。一般的なメッセージ
 */
data class GeneralMessageModel(
  @j_2(name = "greetingText") val greetingText: String,
  @j_2(name = "messageText") val messageText: String
)
