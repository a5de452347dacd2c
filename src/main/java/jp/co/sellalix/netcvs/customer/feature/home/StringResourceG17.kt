/*
 * Defines the sort-order dialog title and its five sort option labels as an enum of default
 * strings.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource

enum class StringResourceG17(override val defaultValue: String) : StringResource {

    /** 並び順の変更 */
    CS_G17_001("並び順の変更"),

    /** おすすめ順 */
    CS_G17_002("おすすめ順"),

    /** 売れ筋順 */
    CS_G17_003("売れ筋順"),

    /** 新着順 */
    CS_G17_004("新着順"),

    /** 価格(安い順) */
    CS_G17_005("価格(安い順)"),

    /** 価格(高い順) */
    CS_G17_006("価格(高い順)"),
    ;

    /**
     * Each id is the constant name, so "CS_G17_005" identifies the ascending-price label.
     */
    override val id: String = name
}
