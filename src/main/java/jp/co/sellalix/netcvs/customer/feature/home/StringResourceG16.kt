/*
 * Defines the favourites screen texts as an enum. CS_G16_001 and CS_G16_002 are a prefix and a
 * suffix meant to surround a count.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource

/**
 * Turns off the lint check on enum entry naming for this enum.
 */
@Suppress("EnumEntryName")
enum class StringResourceG16(override val defaultValue: String) : StringResource {
    /** 全 */
    CS_G16_001("全"),

    /** 件 */
    CS_G16_002("件"),

    /** この店舗での取扱いなし */
    CS_G16_003("この店舗での取扱いなし"),

    /** お気に入り商品がありません。 */
    CS_G16_004("お気に入り商品がありません。"),

    /** >たばこを購入の方はこちら */
    CS_G16_005(">たばこを購入の方はこちら"),

    /** お気に入り */
    CS_G16_010("お気に入り")

    ;

    /**
     * Each id equals the constant name.
     */
    override val id: String = name
}
