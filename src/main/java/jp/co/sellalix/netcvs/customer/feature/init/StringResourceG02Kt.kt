/*
 * Maps every G02 string resource to its own default text, for use in previews.
 */
package jp.co.sellalix.netcvs.customer.feature.init

import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource

/** プレビュー用の文字列リソース */
internal val previewStringResourceG02Map: Map<StringResource, String> = StringResourceG02.values().associateWith {
    it.defaultValue
}
