/*
 * Defines the coupon-box screen texts as an enum, each entry carrying its default Japanese string,
 * including bracket and suffix fragments meant to be joined with other text.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource

enum class StringResourceG09(override val defaultValue: String) : StringResource {
    /** クーポンボックス */
    CS_G09_001("クーポンボックス"),

    /** 現在利用できるクーポン */
    CS_G09_002("現在利用できるクーポン"),

    /** （ */
    CS_G09_003("（"),

    /** 件） */
    CS_G09_004("件）"),

    /** カートで注文時、クーポンを選択してご利用ください。 */
    CS_G09_005("カートで注文時、クーポンを選択してご利用ください。"),

    /** 有効期限： */
    CS_G09_006("有効期限："),

    /** まで */
    CS_G09_007("まで"),

    /** 使用可能時間帯： */
    CS_G09_008("使用可能時間帯："),

    /** 現在ご利用できる\nクーポンはありません。 */
    CS_G09_009("現在ご利用できる\nクーポンはありません。"),

    /** ※クーポンの併用はできません。 */
    CS_G09_010("※クーポンの併用はできません。"),
    /**
     * The semicolon ends the entry list so that the member below can be declared.
     */
    ;

    /**
     * Each id is the constant's own name, for example CS_G09_001 gives "CS_G09_001", so renaming
     * an entry changes its id.
     */
    override val id: String = name
}
