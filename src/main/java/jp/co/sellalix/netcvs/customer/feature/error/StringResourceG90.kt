/*
 * Declares the G90 screen's string keys with default Japanese texts, whose \n marks line breaks;
 * id equals the constant name.
 */
package jp.co.sellalix.netcvs.customer.feature.error

import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource

enum class StringResourceG90(override val defaultValue: String) : StringResource {
    CS_G90_001("読み込みに時間がかかっています。\n通信状況をご確認の上、\n再度お試しください。"),
    CS_G90_002("再読み込みする"),
    CS_G90_003("OK"),

    ;

    override val id: String = name
}
