/*
 * Builds a preview map from each StringResourceG96 constant to its own defaultValue text.
 */
@file:JvmName("StringResourceG96Kt")

package jp.co.sellalix.netcvs.customer.feature.error

import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource

val previewStringResourceG96Map: Map<StringResource, String> = StringResourceG96.values().associateWith { it.defaultValue }
