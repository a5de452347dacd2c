/*
 * Builds a map from every StringResourceG16 entry to its default text, kept in declaration order.
 */
@file:JvmName("StringResourceG16Kt")

package jp.co.sellalix.netcvs.customer.feature.home

import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource

val previewStringResourceG16Map: Map<StringResource, String> =
    StringResourceG16.values().associateWith { it.defaultValue }
