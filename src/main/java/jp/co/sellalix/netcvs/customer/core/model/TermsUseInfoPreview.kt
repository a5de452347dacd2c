@file:JvmName("TermsUseInfoKt")

package jp.co.sellalix.netcvs.customer.core.model

/**
 * 会員規約の利用確認情報データクラスのダミー生成
 *
 */
val previewTermsUseInfo = TermsUseInfo("0", "0")
