/*
 * Two StringResource enum constants with default texts; each id equals the constant's name, like
 * the other groups.
 */
package jp.co.sellalix.netcvs.customer.feature.mypage

import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource

enum class StringResourceG34(
    override val defaultValue: String,
) : StringResource {
    CS_G34_001(defaultValue = "バージョン情報"),
    CS_G34_002(defaultValue = "Open Source License"),
    ;

    override val id: String = name
}
