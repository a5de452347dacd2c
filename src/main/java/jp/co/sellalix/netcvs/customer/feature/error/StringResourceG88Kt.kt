package jp.co.sellalix.netcvs.customer.feature.error

import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource

/**
 * プレビュー用に全ての文字列リソースとデフォルト値を対応付けたMap
 */
val previewStringResourceG88Map: Map<StringResource, String> =
    StringResourceG88.values().map { Pair(it, it.defaultValue) }.toMap()
