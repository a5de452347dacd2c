/*
 * Builds a map from every StringResourceG11 entry to its default text, kept in declaration order.
 */
@file:JvmName("StringResourceG11Kt")

package jp.co.sellalix.netcvs.customer.feature.home

import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource

val previewStringResourceG11Map: Map<StringResource, String> =
    StringResourceG11.values().associateWith { it.defaultValue }
