/*
 * Declares the G04 text entries for the location, delivery-area, error, suspension, logout,
 * re-entry and building-entrance dialogs as enum constants, each holding its default text and
 * using its own name as id.
 */
package jp.co.sellalix.netcvs.customer.feature.init

import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource

enum class StringResourceG04(override val defaultValue: String) : StringResource {
    // 位置情報取得ダイアログ
    CS_G04_001("郵便番号もしくは住所で検索"),
    CS_G04_002("位置情報を確定"),
    CS_G04_003("地図上で現在地を探せます。"),
    // 位置情報取得失敗
    CS_G04_004("現在地が取得できませんでした。"),
    CS_G04_005("位置情報設定が\nOFFになっている場合には、\n変更をお願いします。"),
    /**
     * Several constants share the text "OK", but each one is a separate enum entry with its own
     * id.
     */
    CS_G04_006("OK"),
    // 配送エリア外
    CS_G04_007("申し訳ございません"),
    CS_G04_008("ご指定の場所は\n配送エリア外となります。"),
    CS_G04_009("配送エリア拡大までお待ちください。"),
    CS_G04_010("OK"),
    // エラーダイアログ
    CS_G04_011("情報を取得できませんでした。"),
    CS_G04_012("再読み込みをしてください。"),
    CS_G04_013("OK"),
    // サービス利用停止ダイアログ
    CS_G04_014("サービス利用停止中です。\n再度お届け先を設定の上、\nマイページからログインを行い、\nサービスを利用再開してください。"),
    CS_G04_015("OK"),
    // アカウント使用不可
    CS_G04_016("このアカウントは使用できません。\n再度お届け先を設定の上、\nマイページから会員登録を\n行ってください。"),
    CS_G04_017("OK"),
    // 強制ログアウトダイアログ
    CS_G04_018("ログアウトしました。\n再度 ログインください。"),
    CS_G04_019("閉じる"),
    // 再指定ダイアログ
    CS_G04_023("お届け先を指定"),
    CS_G04_024("お届け先の住所が見つかりませんでした。 \n再度お届け先を設定してください。"),
    CS_G04_025("閉じる"),
    // 建物の入口の確認
    CS_G04_026("※建物の入口を"),
    CS_G04_027("正確に指定"),
    CS_G04_028("してください。"),
    CS_G04_029("建物の入口は、\nここで正しいですか？"),
    CS_G04_030("ピンの位置が建物の入口と異なると\n商品が届かない場合があります。"),
    CS_G04_031("いいえ"),
    CS_G04_032("はい"),
    // 再ログインボタン
    CS_G04_033("ログイン"),
    ;

    /**
     * The id is the constant's name, e.g. CS_G04_006 yields "CS_G04_006", so renaming a constant
     * changes its id.
     */
    override val id: String = name
}
