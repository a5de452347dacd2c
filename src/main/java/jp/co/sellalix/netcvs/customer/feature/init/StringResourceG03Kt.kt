package jp.co.sellalix.netcvs.customer.feature.init

import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource

/**
 * プレビュー用のマップです。
 */
val previewStringResourceG03Map: Map<StringResource, String> =
    StringResourceG03.values().associateWith { it.defaultValue }
