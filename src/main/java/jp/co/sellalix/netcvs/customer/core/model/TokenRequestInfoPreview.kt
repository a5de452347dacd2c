@file:JvmName("TokenRequestInfoKt")

package jp.co.sellalix.netcvs.customer.core.model

/**
 * 顧客情報取得APIリクエストデータクラスのダミー生成
 *
 */
val previewTokenRequestInfo = TokenRequestInfo("", "", "", false, "", "")
