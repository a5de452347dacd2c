/*
 * Builds a map from every StringResourceG17 entry to its default text, kept in declaration order.
 */
@file:JvmName("StringResourceG17Kt")

package jp.co.sellalix.netcvs.customer.feature.home

import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource

val previewStringResourceG17Map: Map<StringResource, String> = StringResourceG17.values().associateWith { it.defaultValue }
