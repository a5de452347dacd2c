/*
 * Defines the texts shown when no matching product is found, as an enum of default Japanese
 * strings.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource

enum class StringResourceG11(override val defaultValue: String) : StringResource {


    /** 申し訳ございません。 */
    CS_G11_001("申し訳ございません。"),

    /** 該当する商品が見つかりませんでした。 */
    CS_G11_002("該当する商品が見つかりませんでした。"),

    /** >たばこを購入の方はこちら */
    CS_G11_003(">たばこを購入の方はこちら"),

    /** お酒を購入するには７ｉＤでログインが必要です。 */
    CS_G11_004("お酒を購入するには７ｉＤでログインが必要です。"),
    ;

    /**
     * Each id equals the constant name, for example "CS_G11_003", so renaming an entry changes its
     * id.
     */
    override val id: String = name
}
