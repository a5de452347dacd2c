/*
 * Defines nanaco point-use strings as an enum whose constants carry Japanese default text and use
 * their own name as their id.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource

public enum class StringResourceG23(public override val defaultValue: String) : StringResource {
    CS_G23_001("nanacoポイント利用対象金額"),
    CS_G23_002("円"),
    CS_G23_003("※一部ポイント利用対象外の商品があります。"),
    CS_G23_004("nanacoポイント残高"),
    CS_G23_005("P"),
    CS_G23_006("nanacoポイントのご利用"),
    /**
     * This constant is declared before CS_G23_007, so its ordinal and its position in values()
     * come first despite its higher number.
     */
    CS_G23_008("P"),
    CS_G23_007("一部のポイントを利用する"),
    CS_G23_009("すべてのポイントを利用する"),
    CS_G23_010("ポイントを利用しない"),
    CS_G23_011("設定する"),
    CS_G23_012("nanacoポイント利用"),
    CS_G23_013("ポイント残高が不足しています。\n該当nanaco番号のポイント残高をご確認ください。"),
    CS_G23_014("ポイント利用対象金額を超えています。\n利用するnanacoポイントの変更をお願いします。");

    public override val id: String

    init {
        id = name
    }
}
