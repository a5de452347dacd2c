/*
 * Maps every StringResourceG27 entry to its defaultValue, keyed in enum declaration order.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource

val previewStringResourceG27Map: Map<StringResource, String> =
    StringResourceG27.values().associateWith { it.defaultValue }
