/*
 * Defines the category-search heading and the no-result texts as an enum of default Japanese
 * strings.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource

enum class StringResourceG14(override val defaultValue: String) : StringResource {

    /** カテゴリで探す */
    CS_G14_001("カテゴリで探す"),

    /** 申し訳ございません。 */
    CS_G14_002("申し訳ございません。"),

    /** 該当する商品が見つかりませんでした。 */
    CS_G14_003("該当する商品が見つかりませんでした。");

    /**
     * Each id is the constant name, for example "CS_G14_002".
     */
    override val id: String = name
}
