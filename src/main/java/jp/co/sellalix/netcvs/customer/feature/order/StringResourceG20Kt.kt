/*
 * Builds a preview map that pairs every StringResourceG20 constant with its own default text.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource

// プレビュー用の StringResourceG20 の Map
@Suppress("DEPRECATION")
internal val previewStringResourceG20Map: Map<StringResource, String> = buildMap {
    // Enum constants are unique, so each key is put exactly once, in declaration order.
    StringResourceG20.values().forEach { resource ->
        put(resource, resource.defaultValue)
    }
}
