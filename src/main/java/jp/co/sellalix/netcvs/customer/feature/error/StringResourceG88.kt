/*
 * Declares the G88 screen's string keys with default Japanese texts; each id equals its constant
 * name, e.g. "CS_G88_001".
 */
package jp.co.sellalix.netcvs.customer.feature.error

import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource

enum class StringResourceG88(override val defaultValue: String) : StringResource {
    CS_G88_001("ログイン状態を保持する場合は、\n以下にチェックをいれてください。"),
    CS_G88_002("ログイン省略に同意する"),
    CS_G88_003("OK"),

    ;

    override val id: String = name
}
