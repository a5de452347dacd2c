/*
 * Maps every StringResourceG26 entry to its defaultValue, keyed in enum declaration order.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource

val previewStringResourceG26Map: Map<StringResource, String> =
    StringResourceG26.values().associateWith { it.defaultValue }
