/*
 * Holds fallback Japanese texts for price labels, stock notices and purchase-limit dialogs, each
 * exposed through the StringResource interface. Several values are partial phrases, such as one
 * ending in an opening bracket, that are joined with other entries.
 */
package jp.co.sellalix.netcvs.customer.core.ui

import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource

enum class StringResourceG86(override val defaultValue: String) : StringResource {
    CS_G86_001("円"),
    CS_G86_002("（税込"),
    CS_G86_003("円）"),
    CS_G86_004("円"),
    CS_G86_005("（税込"),
    CS_G86_006("円）"),
    CS_G86_007("円（税込）"),
    CS_G86_009("在庫なし"),
    CS_G86_010("この店舗での取扱いなし"),
    /**
     * The embedded newlines set where the dialog text breaks, so keep them when editing the
     * wording.
     */
    CS_G86_011(
        "７ｉＤ会員情報に\n生年月日が未登録のため、\n年齢制限のある商品の\n購入はできません。"
    ),
    CS_G86_012("生年月日を登録しますか？"),
    CS_G86_013("いいえ"),
    CS_G86_014("はい"),
    CS_G86_015("お気に入り登録上限数を超えています。"),
    CS_G86_016("OK"),
    CS_G86_018("OK"),
    CS_G86_019("商品の販売可能数を超えています。"),
    CS_G86_020("OK"),
    CS_G86_021("カート内商品数量の合計が上限数（"),
    CS_G86_022("OK"),
    CS_G86_024("OK"),
    CS_G86_025("1注文当たりのたばこ購入可能金額（"),
    CS_G86_026("円）を超えています。"),
    CS_G86_027("OK"),
    CS_G86_028("初回注文受付時にたばこを注文頂いていないお客様は、たばこの追加はできません。"),
    CS_G86_029("※たばこを注文したい場合には、改めてご購入をお願いします。"),
    CS_G86_030("OK"),
    CS_G86_031("個）を超えています。"),
    CS_G86_032("個）を超えています。"),
    CS_G86_033("商品）を超えています。"),
    CS_G86_034("合計金額が"),
    CS_G86_035("円を超えています。"),
    CS_G86_036("恐れ入りますが、"),
    CS_G86_037("円以下での注文をお願いします。"),
    CS_G86_038("OK");

    /**
     * The id is the constant's name, so renaming a constant changes the key its text is looked up
     * by.
     */
    override val id: String = name
}
