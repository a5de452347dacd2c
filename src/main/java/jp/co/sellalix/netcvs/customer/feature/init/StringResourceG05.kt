/*
 * Declares the G05 text entries for the location-confirmation, official-address tobacco notice,
 * cart-clearing, error, delivery-target and building-entrance dialogs as enum constants, each
 * holding its default text and using its own name as id.
 */
package jp.co.sellalix.netcvs.customer.feature.init

import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource

enum class StringResourceG05(override val defaultValue: String) : StringResource {
    // 位置情報取得
    CS_G05_001("位置情報を確定"),
    CS_G05_002("この住所を指定することができません。\n公的な証明書に記載の住所を\n指定してください。"),
    /**
     * Numbering skips 003, so no CS_G05_003 id exists in this set.
     */
    CS_G05_004("OK"),
    /**
     * Many entries from here on hold sentence fragments rather than whole sentences, so one
     * message spans several consecutive constants.
     */
    CS_G05_005("公的証明書住所を"),
    CS_G05_006("たばこお届け用の住所として"),
    CS_G05_007("追加しました。"),
    CS_G05_008("別のお届け先に変更すると"),
    CS_G05_009("たばこの購入はできません。"),
    CS_G05_010("なお、たばこの購入に際して、"),
    CS_G05_011("都度本人確認(顔認証)が必要"),
    CS_G05_012("となります。"),
    CS_G05_013("ご了承ください。"),
    CS_G05_014("OK"),
    CS_G05_015("設定されているお届け先が、"),
    CS_G05_016("公的証明書住所ではありません。"),
    CS_G05_017("公的証明書住所以外では"),
    CS_G05_018("たばこの購入はできません。"),
    CS_G05_019("お届け先を変更しますか？"),
    CS_G05_020("いいえ"),
    CS_G05_021("はい"),
    // 在庫クリアダイアログ
    CS_G05_022("お届け先を変更する場合、"),
    CS_G05_023("店舗により在庫情報が異なるため、"),
    CS_G05_024("カートに入れた商品は"),
    CS_G05_025("すべて削除されます。"),
    CS_G05_026("お届け先を変更しますか？"),
    CS_G05_027("いいえ"),
    CS_G05_028("はい"),
    // エラーダイアログ
    CS_G05_029("情報を取得できませんでした。"),
    CS_G05_030("再読み込みをしてください。"),
    CS_G05_031("OK"),
    // お届け先設定ダイアログ
    CS_G05_032("お届け先を指定"),
    CS_G05_033("申し訳ございません"),
    // 建物の入口の確認
    CS_G05_034("※建物の入口を"),
    CS_G05_035("正確に指定"),
    CS_G05_036("してください。"),
    CS_G05_037("建物の入口は、\nここで正しいですか？"),
    CS_G05_038("ピンの位置が建物の入口と異なると\n商品が届かない場合があります。"),
    CS_G05_039("いいえ"),
    CS_G05_040("はい"),
    ;

    /**
     * Using the constant name as id keeps ids unique within this enum, because Kotlin rejects
     * duplicate constant names even where the texts repeat.
     */
    override val id: String = name
}
