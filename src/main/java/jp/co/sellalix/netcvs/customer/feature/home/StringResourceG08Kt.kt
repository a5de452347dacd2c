@file:JvmName("StringResourceG08Kt")

package jp.co.sellalix.netcvs.customer.feature.home

import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource

/**
 * G08の文字列リソースのPreview用
 */
val previewStringResourceG08Map: Map<StringResource, String> =
    StringResourceG08.values().associateWith { it.defaultValue }
