/*
 * Declares the six G27 text keys with their Japanese default texts, and each key's id is its
 * constant name.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource

enum class StringResourceG27(override val defaultValue: String) : StringResource  {
    CS_G27_001(defaultValue = "ご注文状況"),
    CS_G27_003(defaultValue = "注文番号"),
    CS_G27_004(defaultValue = "注文状況"),
    CS_G27_006(defaultValue = "アンケートに回答する"),
    CS_G27_007(defaultValue = "対応中の注文はございません。"),
    CS_G27_008(defaultValue = "OK");
    override val id: String = name
}
