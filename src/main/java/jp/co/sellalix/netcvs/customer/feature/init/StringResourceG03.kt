/*
 * Holds the default texts for the G03 delivery-address list as StringResource constants. The texts
 * cover several cases: the list itself, confirmations for deletion, warnings that a store change
 * empties the cart, notices that an address is outside the delivery area, and notices that an
 * order is in progress. Many texts appear more than once under different constants, such as
 * CS_G03_012 and CS_G03_015 ("いいえ"), or CS_G03_010 and CS_G03_024. Each copy can change on its own
 * without affecting the other.
 */
package jp.co.sellalix.netcvs.customer.feature.init

import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource

/**
 * G03
 */
internal enum class StringResourceG03(
    override val defaultValue: String,
) : StringResource {

    /**
     * お届け先リスト
     */
    CS_G03_001("お届け先リスト"),

    /**
     * 現在のお届け先
     */
    CS_G03_002("現在のお届け先"),

    /**
     * 編集
     */
    CS_G03_005("編集"),

    /**
     * 〒
     */
    CS_G03_006("〒"),

    /**
     * 削除不可
     */
    CS_G03_007("削除不可"),

    /**
     * 削除
     */
    CS_G03_008("削除"),

    /**
     * お届け先を追加する
     */
    CS_G03_009("お届け先を追加する"),

    /**
     * 店舗が変更となる場合は、
     */
    CS_G03_010("店舗が変更となる場合は、"),

    /**
     * カートに入れた商品は
     */
    CS_G03_011("カートに入れた商品は\nすべて削除されます。"),

    /**
     * いいえ
     */
    CS_G03_012("いいえ"),

    /**
     * はい
     */
    CS_G03_013("はい"),

    /**
     * お届け先を削除します。
     * よろしいですか?
     */
    CS_G03_014("お届け先を削除します。\nよろしいですか?"),

    /**
     * いいえ
     */
    CS_G03_015("いいえ"),

    /**
     * はい
     */
    CS_G03_016("はい"),

    /**
     * 注文対応中のお届け先は
     */
    CS_G03_017("注文対応中のお届け先は\n編集できません。"),

    /**
     * OK
     */
    CS_G03_018("OK"),

    /**
     * 申し訳ございません
     */
    CS_G03_021("申し訳ございません"),

    /**
     * ご指定の場所は
     */
    CS_G03_022("ご指定の場所は\n配送エリア外となります。"),

    /**
     * OK
     */
    CS_G03_023("OK"),

    /**
     * 店舗が変更となる場合は、
     */
    CS_G03_024("店舗が変更となる場合は、"),

    /**
     * カートに入れた商品は
     */
    CS_G03_025("カートに入れた商品は\nすべて削除されます。"),

    /**
     * いいえ
     */
    CS_G03_026("いいえ"),

    /**
     * はい
     */
    CS_G03_027("はい"),

    /**
     * お届け先を選択してください。
     */
    CS_G03_028("お届け先を選択してください。"),

    /**
     * 最大登録件数に達しましたので、
     */
    CS_G03_029("最大登録件数に達しましたので、\n現在のお届け先を\n登録できませんでした。\n\nお届け先リストから\nお届け先をご変更ください。"),

    /**
     * 閉じる
     */
    CS_G03_030("閉じる"),

    /**
     * 現在、注文対応中です。
     */
    CS_G03_031("現在、注文対応中です。"),

    /**
     * お届け完了後、
     */
    CS_G03_032("お届け完了後、\nお届け先を追加できます。"),

    /**
     * しばらくお待ちください。
     */
    CS_G03_033("しばらくお待ちください。"),

    /**
     * OK
     */
    CS_G03_034("OK"),

    /**
     * 現在、注文対応中です。
     */
    CS_G03_035("現在、注文対応中です。"),

    /**
     * お届け完了後、
     */
    CS_G03_036("お届け完了後、\nお届け先を変更できます。"),

    /**
     * しばらくお待ちください。
     */
    CS_G03_037("しばらくお待ちください。"),

    /**
     * OK
     */
    CS_G03_038("OK"),

    /**
     * お届け先を編集しますか？
     */
    CS_G03_039("お届け先を編集しますか？"),

    /**
     * 配送エリア拡大までお待ちください。
     */
    CS_G03_040("配送エリア拡大までお待ちください。"),

    /**
     * お届け先を再設定しますか？
     */
    CS_G03_041("お届け先を再設定しますか？"),
    /**
     * This semicolon ends the constant list and must stay in place before the member below.
     */
    ;

    /**
     * The id is the constant's name. The numeric suffixes do not match declaration order:
     * CS_G03_005 has ordinal 2, because 003 and 004 are never declared. For this reason, no entry
     * should be looked up by ordinal.
     */
    override val id: String = name
}
