/*
 * Maps each StringResourceG21 constant to its default text, in declaration order.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource

val previewStringResourceG21Map: Map<StringResource, String> =
    StringResourceG21.values().associateWith { it.defaultValue }
