/*
 * Builds a preview map that pairs every StringResourceG19 constant with its own default text.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource

// プレビュー用の StringResourceG19 の Map
@Suppress("DEPRECATION")
internal val previewStringResourceG19Map: Map<StringResource, String> = buildMap {
    // Enum constants are unique, so each key is put exactly once, in declaration order.
    StringResourceG19.values().forEach { resource ->
        put(resource, resource.defaultValue)
    }
}
