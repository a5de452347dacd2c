/*
 * Builds a preview map from every G82 key to its default text.
 */
@file:JvmName("StringResourceG82Kt")

package jp.co.sellalix.netcvs.customer.feature.toolbar

import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource

/**
 * There is one entry per enum constant, and each value is that constant's defaultValue.
 */
val previewStringResourceG82Map: Map<StringResource, String> =
    StringResourceG82.values().associateBy<StringResource, StringResource, String>({ it }, { it.defaultValue })
