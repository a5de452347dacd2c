/*
 * Defines the order-history screen's text resources as enum constants, each carrying its Japanese
 * default text.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource

/**
 * 注文履歴画面のリソース定義
 */
internal enum class StringResourceG15(override val defaultValue: String) : StringResource {
    CS_G15_001("注文履歴"),
    CS_G15_002("過去3ヶ月分の履歴を表示しています。"),
    CS_G15_003("注文番号"),
    /**
     * Each separator is its own constant, so every label's colon can be changed without touching
     * the others.
     */
    CS_G15_004("："),
    CS_G15_005("ご注文日時"),
    CS_G15_006("："),
    CS_G15_007("商品数"),
    CS_G15_008("："),
    CS_G15_009("商品"),
    CS_G15_010("合計金額"),
    CS_G15_011("：￥"),
    CS_G15_012("（税込）"),
    CS_G15_013("注文確認"),
    CS_G15_014("ご注文履歴はありません。"),
    CS_G15_015("変更が必要です")
    ;

    /**
     * The id equals the constant's name, so renaming a constant changes its id.
     */
    override val id: String = name
}
