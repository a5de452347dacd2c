/*
 * Declares the G94 screen's string keys with default Japanese texts; each id equals its constant
 * name, e.g. "CS_G94_001".
 */
package jp.co.sellalix.netcvs.customer.feature.error

import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource

enum class StringResourceG94(override val defaultValue: String) : StringResource {
    CS_G94_001("連携先のアプリが使用できません。\n設定をご確認の上、再度実行してください。"),
    CS_G94_002("OK"),

    ;

    override val id: String = name
}
