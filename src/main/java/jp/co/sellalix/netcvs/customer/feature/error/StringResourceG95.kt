/*
 * Declares the G95 screen's string keys with default Japanese texts; each id equals its constant
 * name, e.g. "CS_G95_003".
 */
package jp.co.sellalix.netcvs.customer.feature.error

import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource

enum class StringResourceG95(override val defaultValue: String) : StringResource {
    CS_G95_001("申し訳ございません"),
    CS_G95_002("処理できませんでした。\n再度操作をしてください。"),
    CS_G95_003("OK"),

    ;

    override val id: String = name
}
