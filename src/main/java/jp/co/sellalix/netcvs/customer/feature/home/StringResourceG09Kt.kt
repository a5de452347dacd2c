/*
 * Builds a map from every StringResourceG09 entry to its default text, kept in declaration order.
 */
@file:JvmName("StringResourceG09Kt")

package jp.co.sellalix.netcvs.customer.feature.home

import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource

val previewStringResourceG09Map: Map<StringResource, String> =
    StringResourceG09.values().associateWith { it.defaultValue }
