@file:JvmName("SuggestInfoListRowKt")

package jp.co.sellalix.netcvs.customer.core.model

/**
 * リアルタイムチラシのサジェスト情報一覧データクラスのダミー生成
 *
 */
val previewSuggestInfoListRow = SuggestInfoListRow("dummy", "", null)
