/*
 * Defines one screen group's display texts as enum constants. Each constant carries a default
 * string and exposes an id through the StringResource contract, and the companion file turns these
 * defaults into a map.
 */
package jp.co.sellalix.netcvs.customer.feature.mypage

import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource

enum class StringResourceG31(
    override val defaultValue: String,
) : StringResource {
    /**
     * The value is a single ideographic space (U+3000), so the text takes up one full-width blank
     * rather than being empty.
     */
    CS_G31_001(defaultValue = "\u3000"),
    /**
     * Begins with the same ideographic space, placed right before the suffix character.
     */
    CS_G31_002(defaultValue = "\u3000様"),
    CS_G31_003(defaultValue = "７ｉＤ会員登録時に生年月日を入力していない場合、"),
    CS_G31_004(defaultValue = "nanaco ポイント"),
    CS_G31_005(defaultValue = "P"),
    /**
     * The \n forces a line break inside this label.
     */
    CS_G31_006(defaultValue = "nanaco番号の\n確認/登録/変更"),
    CS_G31_007(defaultValue = "注文履歴"),
    CS_G31_008(defaultValue = "お届け先リスト"),
    CS_G31_009(defaultValue = "ヘルプ・お問い合わせ"),
    CS_G31_010(defaultValue = "通知設定"),
    CS_G31_011(defaultValue = "セブンマイルプログラム"),
    CS_G31_012(defaultValue = "7NOWからのお知らせ"),
    CS_G31_013(defaultValue = "現在7NOWからのお知らせはありません。"),
    CS_G31_014(defaultValue = "７ｉＤに関する設定"),
    CS_G31_015(defaultValue = "７ｉＤアカウントサービス"),
    CS_G31_016(defaultValue = "ログイン情報の確認/変更"),
    CS_G31_017(defaultValue = "お客様情報の確認/変更"),
    CS_G31_018(defaultValue = "クレジットカード設定"),
    CS_G31_019(defaultValue = "７ｉＤの退会手続き"),
    CS_G31_020(defaultValue = "このサービスについて"),
    CS_G31_023(defaultValue = "７ｉＤ会員規約"),
    CS_G31_024(defaultValue = "利用規約"),
    CS_G31_025(defaultValue = "プライバシーポリシー"),
    CS_G31_026(defaultValue = "特定商取引法に関する表示"),
    CS_G31_027(defaultValue = "バージョン情報"),
    CS_G31_028(defaultValue = "ログアウト"),
    CS_G31_029(defaultValue = "ログイン"),
    CS_G31_030(defaultValue = "新規会員登録"),
    CS_G31_031(defaultValue = "ゲスト"),
    CS_G31_032(defaultValue = "仕掛中の注文があります。"),
    CS_G31_033(defaultValue = "ログアウトした場合には、仕掛中の注文に関する通知が受け取れなくなります。\nログアウトしてもよろしいですか？"),
    CS_G31_034(defaultValue = "いいえ"),
    CS_G31_035(defaultValue = "はい"),
    CS_G31_036(defaultValue = "年齢制限のある商品は購入できません。"),
    CS_G31_037(defaultValue = "生年月日の設定はこちら（お客様情報の確認/変更画面）"),
    /**
     * This semicolon closes the constant list, which Kotlin requires because a member follows.
     */
    ;

    /**
     * The id is the constant's own name, so CS_G31_005 yields "CS_G31_005". Renaming a constant
     * changes its id.
     */
    override val id: String = name
}
