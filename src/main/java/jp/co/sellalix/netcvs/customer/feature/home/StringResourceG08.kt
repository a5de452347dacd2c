/*
 * Provides the Japanese default strings for screen G08, with ids taken from the entry names.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource

/**
 * G08の文字列リソース
 */
@Suppress("EnumEntryName")
enum class StringResourceG08(
    override val defaultValue: String,
) : StringResource {
    CS_G08_001("店舗の選択"),
    CS_G08_002("お近くの店舗は、"),
    CS_G08_003("店舗"),
    CS_G08_004("ございます。\n下記より店舗をお選びください。"),

    CS_G08_007("〒"),
    CS_G08_008("選択中の店舗"),
    CS_G08_009("※一時受付停止中"),

    CS_G08_011("配送店舗を変更する場合、\n店舗により在庫情報が異なるため、"),
    CS_G08_012("カートに入れた商品は\nすべて削除されます。"),

    CS_G08_013("配送店舗を変更しますか？"),
    CS_G08_014("いいえ"),
    CS_G08_015("はい"),
    /**
     * A single separator character, kept as its own key.
     */
    CS_G08_016("|"),
    ;

    /**
     * The id comes from the name here as well, so the G07 and G08 prefixes keep the two enums' ids
     * distinct.
     */
    override val id: String = name
}
