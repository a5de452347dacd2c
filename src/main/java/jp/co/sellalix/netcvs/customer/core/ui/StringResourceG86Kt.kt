/*
 * Builds a map from every StringResourceG86 constant to its default text.
 */
package jp.co.sellalix.netcvs.customer.core.ui

import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource

val previewStringResourceG86Map: Map<StringResource, String> =
    StringResourceG86.values().associateWith { it.defaultValue }
