/*
 * Maps each StringResourceG93 enum entry, typed as StringResource, to its own defaultValue string.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource

internal val previewStringResourceG93Map: Map<StringResource, String> =
    StringResourceG93.values().associateWith { it.defaultValue }
