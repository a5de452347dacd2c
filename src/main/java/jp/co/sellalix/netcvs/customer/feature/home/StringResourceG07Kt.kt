@file:JvmName("StringResourceG07Kt")

package jp.co.sellalix.netcvs.customer.feature.home

import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource

/**
 * G07の文字列リソースのPreview用
 */
val previewStringResourceG07Map: Map<StringResource, String> =
    StringResourceG07.values().associateWith { it.defaultValue }
