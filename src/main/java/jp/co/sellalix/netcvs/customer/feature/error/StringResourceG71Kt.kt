package jp.co.sellalix.netcvs.customer.feature.error

import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource

/**
 * プレビュー用に全ての文字列リソースとデフォルト値を対応付けたMap
 */
val previewStringResourceG71Map: Map<StringResource, String> =
    StringResourceG71.values().map { Pair(it, it.defaultValue) }.toMap()
