/*
 * Defines campaign-code strings for the order feature as an enum. Each constant carries Japanese
 * default text and uses its own name as its id, so each entry also serves as a stable lookup key.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource

public enum class StringResourceG22(public override val defaultValue: String) : StringResource {
    CS_G22_001("キャンペーンコードを入力"),
    CS_G22_003("たばこ商品が注文に含まれているため、ご利用できません。"),
    CS_G22_004("入力されたキャンペーンコードは有効ではありません。"),
    CS_G22_005("申し訳ございませんが、ご利用できません。"),
    CS_G22_006("初回注文以外のため、ご利用できません。"),
    CS_G22_007("酒類商品が注文に含まれているため、ご利用できません。"),
    CS_G22_008("税込商品（たばこなど）が注文に含まれているため、ご利用できません。"),
    CS_G22_009("利用可能期間外のため、ご利用できません。"),
    CS_G22_010("利用不可時間帯のため、ご利用できません。"),
    CS_G22_011("利用可能回数を超えているため、ご利用できません。"),
    CS_G22_012("合計金額が利用条件に満たないため、ご利用できません。"),
    CS_G22_013("配送料無料クーポンを利用できない店舗のため、ご利用できません。"),
    CS_G22_014("既に配送料が無料のため、ご利用できません。"),
    CS_G22_015("対象商品が注文に含まれていないため、ご利用できません。"),
    CS_G22_016("設定"),
    CS_G22_017("キャンペーン内容"),
    CS_G22_018("上記キャンペーンコードを利用する"),
    CS_G22_019("キャンペーンコード利用");

    public override val id: String

    /**
     * Enum name is already set when this block runs, so CS_G22_001 gets the id "CS_G22_001".
     */
    init {
        id = name
    }
}
