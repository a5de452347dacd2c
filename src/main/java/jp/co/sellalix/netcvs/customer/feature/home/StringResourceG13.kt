/*
 * Defines out-of-stock and notice texts as an enum. CS_G13_011 and CS_G13_012 are the opening and
 * closing parts that wrap a product name.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource

enum class StringResourceG13(override val defaultValue: String) : StringResource {
    /** >たばこを購入の方はこちら */
    CS_G13_001(">たばこを購入の方はこちら"),

    /** お酒を購入するには７ｉＤでログインが必要です。 */
    CS_G13_002("お酒を購入するには７ｉＤでログインが必要です。"),

    /** 「 */
    CS_G13_011("「"),

    /** 」は、\nただいま品切れ中です。 */
    CS_G13_012("」は、\nただいま品切れ中です。"),

    ;

    /**
     * Each id equals the constant's name, for example "CS_G13_012".
     */
    override val id: String = name
}
