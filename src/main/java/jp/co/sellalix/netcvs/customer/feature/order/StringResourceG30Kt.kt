/*
 * Maps every StringResourceG30 entry to its defaultValue, keyed in enum declaration order.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource

val previewStringResourceG30Map: Map<StringResource, String> =
    StringResourceG30.values().associateWith { it.defaultValue }
