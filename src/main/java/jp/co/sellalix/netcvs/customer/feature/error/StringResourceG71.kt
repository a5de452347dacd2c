/*
 * Declares the G71 screen's string key with default Japanese text; id equals the constant name.
 */
package jp.co.sellalix.netcvs.customer.feature.error

import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource

enum class StringResourceG71(override val defaultValue: String) : StringResource {
    CS_G71_001("ホームへ戻る"),
    ;

    override val id: String = name
}
