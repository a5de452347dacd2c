/*
 * Builds a map from every StringResourceG12 entry to its default text, kept in declaration order.
 */
@file:JvmName("StringResourceG12Kt")

package jp.co.sellalix.netcvs.customer.feature.home

import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource

val previewStringResourceG12Map: Map<StringResource, String> =
    StringResourceG12.values().associateWith { it.defaultValue }
