/*
 * Builds a map from every StringResourceG91 constant to its default text.
 */
package jp.co.sellalix.netcvs.customer.core.ui

import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource

val previewStringResourceG91Map: Map<StringResource, String> =
    StringResourceG91.values().associateWith { it.defaultValue }
