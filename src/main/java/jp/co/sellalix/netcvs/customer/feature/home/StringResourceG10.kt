/*
 * Defines the notice, message and topics texts as an enum of default Japanese strings. Some
 * entries share text, such as CS_G10_008 and CS_G10_009, but each keeps a distinct id.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource

enum class StringResourceG10(override val defaultValue: String) : StringResource {
    /** お知らせ */
    CS_G10_001("お知らせ"),

    /** メッセージ */
    CS_G10_002("メッセージ"),

    /** もっと見る */
    CS_G10_003("もっと見る"),

    /** 現在、メッセージはありません。 */
    CS_G10_004("現在、メッセージはありません。"),

    /** トピックス */
    CS_G10_005("トピックス"),

    /** もっと見る */
    CS_G10_006("もっと見る"),

    /** 現在、トピックスはありません。 */
    CS_G10_007("現在、トピックスはありません。"),

    /** NEW */
    CS_G10_008("NEW"),

    /** NEW */
    CS_G10_009("NEW")
    ;



    /**
     * The id comes from the constant name, so entries with equal text still resolve separately.
     */
    override val id: String = name
}
