/*
 * Enum of string resources whose id is its constant name and whose defaultValue is its Japanese
 * text.
 */
package jp.co.sellalix.netcvs.customer.feature.error

import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource

enum class StringResourceG96(
    override val defaultValue: String
): StringResource {
    CS_G96_001("現在、注文対応中です。"),
    CS_G96_002("お届け完了後、\n店舗を変更できます。"),
    CS_G96_003("しばらくお待ちください。"),
    CS_G96_004("OK")
    ;

    override val id: String = name
}
