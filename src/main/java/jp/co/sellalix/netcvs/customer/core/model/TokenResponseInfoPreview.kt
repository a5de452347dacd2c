@file:JvmName("TokenResponseInfoKt")

package jp.co.sellalix.netcvs.customer.core.model

/**
 * 顧客情報取得APIレスポンスデータクラスのダミー生成
 *
 */
val previewTokenResponseInfo = TokenResponseInfo("dummy","dummy", "dummy", "dummy" )
