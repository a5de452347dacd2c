/*
 * Defines product-not-found and login-notice texts as an enum of default strings; CS_G12_001
 * contains a line break between its two sentences.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource

enum class StringResourceG12(override val defaultValue: String) : StringResource {

    /** 申し訳ございません。\n該当する商品が見つかりませんでした。 */
    CS_G12_001("申し訳ございません。\n該当する商品が見つかりませんでした。"),

    /** お酒を購入するには７ｉＤでログインが必要です。 */
    CS_G12_002("お酒を購入するには７ｉＤでログインが必要です。"),

    /** >たばこを購入の方はこちら */
    CS_G12_003(">たばこを購入の方はこちら"),

    ;

    /**
     * Each id is the constant name itself.
     */
    override val id: String = name
}
