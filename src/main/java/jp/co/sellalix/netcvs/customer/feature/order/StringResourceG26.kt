/*
 * Declares the G26 text keys as enum constants implementing StringResource, each holding its
 * built-in Japanese default text. Each constant's id is its own name, and StringResourceG26Kt
 * pairs every constant with its defaultValue.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource

/**
 * The defaultValue constructor parameter overrides the StringResource property directly, so every
 * entry must supply its text, and texts containing \n carry their own line breaks.
 */
enum class StringResourceG26(override val defaultValue: String) : StringResource {
    CS_G26_001(defaultValue = "お支払い方法の変更"),
    CS_G26_002(defaultValue = "決済エラーについてはこちら"),
    CS_G26_003(defaultValue = "支払い方法"),
    CS_G26_004(defaultValue = "※"),
    CS_G26_005(defaultValue = "※は必須項目です"),
    CS_G26_007(defaultValue = "****"),
    CS_G26_008(defaultValue = "有効期限 : "),
    CS_G26_009(defaultValue = "クレジットカードを登録・削除する"),
    CS_G26_010(defaultValue = "※ 7ｉＤアカウントサービスに遷移します"),
    CS_G26_014(defaultValue = "変更の確定"),
    CS_G26_015(defaultValue = "注文状況の確認"),
    CS_G26_016(defaultValue = "お支払い方法を変更して、"),
    CS_G26_017(defaultValue = "いいえ"),
    CS_G26_018(defaultValue = "はい"),
    /**
     * This entry has exactly the same text as CS_G26_016, but each enum entry is its own key, so
     * editing one text leaves the other unchanged.
     */
    CS_G26_019(defaultValue = "お支払い方法を変更して、"),
    CS_G26_020(defaultValue = "決済手続き中です。"),
    CS_G26_021(defaultValue = "連携アプリで決済を行ってください。\n連携アプリを誤って終了させた場合は、\n5分程度お待ち下さい。"),
    CS_G26_022(defaultValue = "申し訳ございません"),
    CS_G26_023(defaultValue = "処理できませんでした。\n再度操作してください。"),
    CS_G26_024(defaultValue = "OK"),
    CS_G26_025(defaultValue = "お支払い方法を変更してください。"),
    CS_G26_026(defaultValue = "お支払い方法を変更してください。"),
    CS_G26_027(defaultValue = "既にコード決済を実施中のため、決済を開始できませんでした。\nお支払い操作を途中で中断した場合は、5分程待ってから、再度操作してください。"),
    CS_G26_028(defaultValue = "利用不可のクレジットカードがあります。"),
    CS_G26_029(defaultValue = "利用不可のクレジットカードがあります。"),
    /**
     * CS_G26_030, 031 and 033 to 035 hold identical text but stay separate keys, so each one can
     * be changed on its own.
     */
    CS_G26_030(defaultValue = "ご指定のお支払い方法では決済ができませんでした。\nお支払い方法の変更をお願いします。"),
    CS_G26_031(defaultValue = "ご指定のお支払い方法では決済ができませんでした。\nお支払い方法の変更をお願いします。"),
    CS_G26_032(defaultValue = "ご指定のお支払い方法での決済が確認できませんでした。\nもう一度お支払い操作をお願いします。"),
    CS_G26_033(defaultValue = "ご指定のお支払い方法では決済ができませんでした。\nお支払い方法の変更をお願いします。"),
    CS_G26_034(defaultValue = "ご指定のお支払い方法では決済ができませんでした。\nお支払い方法の変更をお願いします。"),
    CS_G26_035(defaultValue = "ご指定のお支払い方法では決済ができませんでした。\nお支払い方法の変更をお願いします。"),
    CS_G26_036(defaultValue = "お支払い方法を変更してください。"),
    CS_G26_037(defaultValue = "処理できませんでした。\n再度操作してください。"),
    CS_G26_038(defaultValue = "会員情報の取得に失敗したため、"),
    CS_G26_039(defaultValue = "閉じる"),
    CS_G26_040(defaultValue = "再度、注文を確定しますか？"),
    CS_G26_041(defaultValue = "再度、注文を確定しますか？"),
    CS_G26_042(defaultValue = "決済画面に移動しますので、\nそのままお待ちください。"),
    CS_G26_044(defaultValue = "注文できませんでした。"),
    CS_G26_045(defaultValue = "再度注文をお願いいたします。"),
    CS_G26_046(defaultValue = "選択したクレジットカードを利用できませんでした。\nお支払い方法の変更をお願いします。"),
    CS_G26_047(defaultValue = "利用不可"),
    CS_G26_048(defaultValue = "セキュリティコード"),
    CS_G26_049(defaultValue = "※"),
    CS_G26_050(defaultValue = "※3桁もしくは4桁でご入力ください。"),
    CS_G26_051(defaultValue = "セキュリティコードの確認方法"),
    CS_G26_052(defaultValue = "カード裏面の3桁の番号 もしくは カード表面の4桁の番号をご確認ください。"),
    CS_G26_053(defaultValue = "セキュリティコードに誤りがございます。\nカード裏面に記載されているセキュリティコードをお確かめの上、再度ご入力ください。");
    /**
     * The id is the constant's name, so CS_G26_024 has the id "CS_G26_024", and renaming a
     * constant changes its id.
     */
    override val id: String = name
}
