/*
 * Builds a preview map from each StringResourceG97 constant to its own defaultValue text.
 */
@file:JvmName("StringResourceG97Kt")

package jp.co.sellalix.netcvs.customer.feature.error

import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource

val previewStringResourceG97Map: Map<StringResource, String> = StringResourceG97.values().associateWith { it.defaultValue }
