package jp.co.sellalix.netcvs.customer.feature.init

import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource

/**
 * プレビュー用のマップです。
 */
val previewStringResourceG05Map: Map<StringResource, String> =
    StringResourceG05.values().associateWith { it.defaultValue }
