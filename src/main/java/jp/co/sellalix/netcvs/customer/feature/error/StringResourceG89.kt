/*
 * Declares the G89 screen's string keys with default Japanese texts; each id equals its constant
 * name, e.g. "CS_G89_002".
 */
package jp.co.sellalix.netcvs.customer.feature.error

import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource

enum class StringResourceG89(override val defaultValue: String) : StringResource {
    CS_G89_001("この機能のご利用には、\nログインまたは会員登録が必要です。"),
    CS_G89_002("ログイン"),
    CS_G89_003("新規会員登録"),

    ;

    override val id: String = name
}
