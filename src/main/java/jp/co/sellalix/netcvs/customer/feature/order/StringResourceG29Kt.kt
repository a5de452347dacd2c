/*
 * Maps every StringResourceG29 entry to its defaultValue, keyed in enum declaration order.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource

val previewStringResourceG29Map: Map<StringResource, String> =
    StringResourceG29.values().associateWith { it.defaultValue }
