/*
 * Maps every StringResourceG33 constant to its own defaultValue, typed by the StringResource
 * interface.
 */
package jp.co.sellalix.netcvs.customer.feature.cigarette

import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource

// プレビュー用に定義
val previewStringResourceG33Map: Map<StringResource, String> = StringResourceG33.values().associateWith {
    it.defaultValue
}
