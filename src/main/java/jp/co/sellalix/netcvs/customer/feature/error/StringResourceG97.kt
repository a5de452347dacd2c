/*
 * Enum of string resources whose id is the constant name, with two Japanese default texts.
 */
package jp.co.sellalix.netcvs.customer.feature.error

import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource

enum class StringResourceG97(
    override val defaultValue: String
): StringResource {
    CS_G97_001("アプリのご利用には\nバージョンアップが必要です。\n更新をお願いします。"),
    CS_G97_002("更新する"),
    ;

    override val id: String = name
}
