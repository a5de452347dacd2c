/*
 * Lists the G81 text keys, each with a built-in default string.
 */
package jp.co.sellalix.netcvs.customer.feature.toolbar

import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource

enum class StringResourceG81(override val defaultValue: String) : StringResource {
    CS_G81_001("アイテムを探す"),
    CS_G81_002("トップ"),
    CS_G81_003("キャンセル"),
    CS_G81_004("検索履歴"),
    CS_G81_005("全クリア"),
    CS_G81_007("入力候補"),
    CS_G81_008("候補なし"),
    CS_G81_009("候補なし"),
    CS_G81_011("キーワードで探す"),
    ;
    /**
     * The id is the constant's own name, so renaming a constant changes the id it is looked up by.
     */
    override val id = name
}
