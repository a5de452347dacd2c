/*
 * Builds a map from every StringResourceG10 entry to its default text, kept in declaration order.
 */
@file:JvmName("StringResourceG10Kt")

package jp.co.sellalix.netcvs.customer.feature.home

import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource

val previewStringResourceG10Map: Map<StringResource, String> =
    StringResourceG10.values().associateWith { it.defaultValue }
