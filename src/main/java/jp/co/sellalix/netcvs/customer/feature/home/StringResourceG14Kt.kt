/*
 * Builds a map from every StringResourceG14 entry to its default text, kept in declaration order.
 */
@file:JvmName("StringResourceG14Kt")

package jp.co.sellalix.netcvs.customer.feature.home

import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource

val previewStringResourceG14Map: Map<StringResource, String> =
    StringResourceG14.values().associateWith { it.defaultValue }
