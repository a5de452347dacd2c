package jp.co.sellalix.netcvs.customer.feature.order

import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource

/**
 * Maps each G25 resource to its own default text, unlike the placeholder map below.
 */
val previewStringResourceG25Map: Map<StringResource, String> =
    StringResourceG25.values().associateWith { it.defaultValue }

// Every resource mapped to the same long full-width placeholder text
val previewStringResourceG25MapReplaced: Map<StringResource, String> =
    StringResourceG25.values().associateWith { "１２３４５６７８９０１２３４" }
