/*
 * Defines the add-to-cart display's text resources as enum constants with Japanese default text.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource

/**
 * カート追加表示のリソース定義
 */
internal enum class StringResourceG19(override val defaultValue: String) : StringResource {
    CS_G19_001("カートに追加しました"),
    CS_G19_002("7NOW価格："),
    CS_G19_003("円"),
    /**
     * Some strings are fragments that wrap a number: "（税込" + 321 + "円）" gives "（税込321円）".
     */
    CS_G19_004("（税込"),
    CS_G19_005("円）"),
    CS_G19_006("円"),
    CS_G19_007("（税込"),
    CS_G19_008("円）"),
    CS_G19_009("（税込）"),
    CS_G19_010("円"),
    CS_G19_011("追加数量"),
    CS_G19_014("※注文可能数には限りがございます。"),
    CS_G19_015("削除"),
    CS_G19_016("商品合計"),
    CS_G19_017("（税抜）"),
    CS_G19_018("円"),
    CS_G19_019("（税込"),
    CS_G19_020("円)"),
    CS_G19_021("カート内合計金額"),
    CS_G19_022("円"),
    CS_G19_023("カートをみる"),
    /**
     * Messages like this are split around an inserted value, with the cart limit placed between
     * this constant and the next.
     */
    CS_G19_024("カート内商品数量の合計が上限数（"),
    CS_G19_025("個）を超えています。"),
    CS_G19_026("商品の販売可能数を超えています。"),
    CS_G19_027("1注文当たりのたばこ購入可能金額("),
    CS_G19_028("円)を超えています。"),
    CS_G19_029("合計金額が"),
    CS_G19_030("円を超えています。\n恐れ入りますが、"),
    CS_G19_031("円以下での注文をお願いいたします。"),
    CS_G19_032("お届け可能金額まで、あと"),
    CS_G19_033("円"),
    CS_G19_034("商品の価格が変更されました。"),
    CS_G19_035("99+"),
    CS_G19_036("（税抜）"),
    CS_G19_037("数量を変更しました"),
    CS_G19_038("閉じる")
    ;

    /**
     * The id equals the constant's name, so renaming or skipping numbers here changes the ids
     * directly.
     */
    override val id: String = name
}
