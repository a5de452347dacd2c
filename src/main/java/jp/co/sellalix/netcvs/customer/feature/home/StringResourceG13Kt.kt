/*
 * Builds previewStringResourceG30Map from every StringResourceG13 entry to its default text, in
 * declaration order.
 */
@file:JvmName("StringResourceG13Kt")

package jp.co.sellalix.netcvs.customer.feature.home

import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource

val previewStringResourceG30Map: Map<StringResource, String> =
    StringResourceG13.values().associateWith { it.defaultValue }
