/*
 * Holds the default texts for the G02 screen as StringResource constants, and each constant pairs
 * an identifier with its fallback text. Several entries hold only a particle or a punctuation
 * mark, for example "や" or "。". Some entries contain \n line breaks inside a heading. Two entries,
 * CS_G02_015 and CS_G02_019, share the same text but stay separate constants, so either one can be
 * edited alone.
 */
package jp.co.sellalix.netcvs.customer.feature.init

import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource

/**
 * G02
 */
internal enum class StringResourceG02(
    override val defaultValue: String,
) : StringResource {
    /**
     * スキップ
     */
    CS_G02_001("スキップ"),

    /**
     * 手のひらのお店でお気軽デリバリー
     */
    CS_G02_002("手のひらのお店で\nお気軽デリバリー！"),

    /**
     * お近くのサンプルストアから
     */
    CS_G02_003("お近くのサンプルストアから"),

    /**
     * 今すぐほしい商品
     */
    CS_G02_004("今すぐほしい商品"),

    /**
     * を、
     */
    CS_G02_005("を、"),

    /**
     * 7NOWがすぐにお届けします！
     */
    CS_G02_006("7NOWがすぐにお届けします！"),

    /**
     * nanacoポイントで
     */
    CS_G02_007("nanacoポイントで\nかしこくお買い物！"),

    /**
     * nanacoポイントが、
     */
    CS_G02_008("nanacoポイントが、"),

    /**
     * 使える・貯まる
     */
    CS_G02_009("使える・貯まる"),

    /**
     * 。
     */
    CS_G02_010("。"),

    /**
     * かしこくお買い物しませんか。
     */
    CS_G02_011("かしこくお買い物しませんか。"),

    /**
     * ポイントアップもあるかも？！
     */
    CS_G02_012("ポイントアップもあるかも？！"),

    /**
     * 新商品やお得な情報を
     */
    CS_G02_013("新商品やお得な情報を\nいち早くお届け！"),

    /**
     * 新商品
     */
    CS_G02_014("新商品"),

    /**
     * や
     */
    CS_G02_015("や"),

    /**
     * 人気商品
     */
    CS_G02_016("人気商品"),

    /**
     * も知れちゃう。
     */
    CS_G02_017("も知れちゃう。"),

    /**
     * お得なクーポン
     */
    CS_G02_018("お得なクーポン"),

    /**
     * や
     */
    CS_G02_019("や"),

    /**
     * セール
     */
    CS_G02_020("セール"),

    /**
     * も、
     */
    CS_G02_021("も、"),

    /**
     * お知らせします！
     */
    CS_G02_022("お知らせします！"),

    /**
     * 次へ
     */
    CS_G02_023("次へ"),

    /**
     * 7NOWの利用を開始する
     */
    CS_G02_024("7NOWの利用を開始する"),
    /**
     * This semicolon ends the constant list, and Kotlin requires it before the member declaration
     * that follows.
     */
    ;

    /**
     * The id is the constant's name, for example "CS_G02_001". Renaming a constant therefore
     * changes every id-based lookup that depends on it.
     */
    override val id: String = name
}
