package jp.co.sellalix.netcvs.customer.feature.init

import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource

/**
 * プレビュー用のマップです。
 */
val previewStringResourceG04Map: Map<StringResource, String> =
    StringResourceG04.values().associateWith { it.defaultValue }
