package jp.co.sellalix.netcvs.customer.feature.init

import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource

/**
 * プレビュー用のマップです。
 */
val previewStringResourceG06Map: Map<StringResource, String> =
    StringResourceG06.values().associateWith { it.defaultValue }
