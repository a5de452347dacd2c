/*
 * Holds fallback headings and link labels for product list sections, such as new arrivals, best
 * sellers and favourites, keyed by constant name.
 */
package jp.co.sellalix.netcvs.customer.core.ui

import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource

enum class StringResourceG91(override val defaultValue: String) : StringResource {
    CS_G91_001("今週の新着商品"),
    CS_G91_002("売れ筋商品"),
    CS_G91_003("お気に入り商品"),
    CS_G91_004("チェックした商品"),
    CS_G91_005("もう一度購入する"),
    CS_G91_006("あなたにおすすめ"),
    CS_G91_007("このカテゴリのおすすめ商品"),
    CS_G91_008("あわせて購入されている商品"),
    CS_G91_009("もっと見る"),
    CS_G91_010("注文履歴一覧へ");

    override val id: String = name
}
