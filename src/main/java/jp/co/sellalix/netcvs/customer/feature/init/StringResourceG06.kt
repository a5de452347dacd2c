/*
 * Declares the G06 text entries for the delivery-address form, its validation error dialog, its
 * field labels and the confirmation dialogs shown after an address is registered, as enum
 * constants holding default text and using their own name as id.
 */
package jp.co.sellalix.netcvs.customer.feature.init

import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource

enum class StringResourceG06(override val defaultValue: String) : StringResource {
    // お届け先指定
    CS_G06_001("お届け先を指定"),

    // エラーダイアログ
    CS_G06_002("申し訳ございません。\n入力内容に不備があるようです。"),
    CS_G06_003("お手数ですが、メッセージの表示された入力項目をご確認の上、再度ご入力ください。"),

    // 住所項目
    CS_G06_004("住所"),
    CS_G06_005("※は必須項目です"),
    /**
     * The text begins mid-sentence, with no field name before it; CS_G06_035 repeats the same text
     * under another id.
     */
    CS_G06_006("に使用できない文字が入力されています。（例：「<」「>」など）再度ご入力ください。"),
    CS_G06_007("※表示のない町名は配達不可エリアとなります。 \n予めご了承ください。"),
    CS_G06_008("郵便番号"),
    CS_G06_009("都道府県"),
    /**
     * Required-field markers repeat as separate constants (010, 012, 014, 016, 018, 022), each
     * with the text "※".
     */
    CS_G06_010("※"),
    CS_G06_011("市区町村"),
    CS_G06_012("※"),
    CS_G06_013("町丁・字"),
    CS_G06_014("※"),
    CS_G06_015("丁目"),
    CS_G06_016("※"),
    CS_G06_017("番地"),
    CS_G06_018("※"),
    CS_G06_019("建物名・部屋番号"),
    CS_G06_020("※スムーズに配達するために建物名・部屋番号は必ず記載してください。"),
    CS_G06_021("お届け先ラベル"),
    CS_G06_022("※"),
    CS_G06_023("お届け先を登録"),
    CS_G06_024("追加したお届け先を、\n現在のお届け先に設定しますか？"),
    CS_G06_025("いいえ"),
    CS_G06_026("はい"),
    CS_G06_027("お届け先を変更する場合、\n店舗により在庫情報が異なるため、"),
    CS_G06_028("カートに入れた商品は\nすべて削除されます。"),
    CS_G06_029("お届け先を変更しますか？"),
    CS_G06_030("いいえ"),
    CS_G06_031("はい"),
    CS_G06_032("なし"),
    CS_G06_033("なし"),
    CS_G06_034("例）自宅、実家、会社　など"),
    CS_G06_035("に使用できない文字が入力されています。（例：「<」「>」など）再度ご入力ください。"),
    
    /** 選択してください */
    CS_G06_036("選択してください"),
    /** 番地、建物名・部屋番号 */
    CS_G06_037("番地、建物名・部屋番号"),
    /** ※お届け先を変更する際に簡単に切り替えができます。 */
    CS_G06_038("※お届け先を変更する際に簡単に切り替えができます。")
    /**
     * The semicolon closes the constant list, which a member declared after the constants
     * requires.
     */
    ;

    override val id: String = name
}
