package jp.co.sellalix.netcvs.customer.feature.error

import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource

/**
 * プレビュー用に全ての文字列リソースとデフォルト値を対応付けたMap
 */
val previewStringResourceG89Map: Map<StringResource, String> =
    StringResourceG89.values().map { Pair(it, it.defaultValue) }.toMap()
