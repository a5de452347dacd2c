/*
 * Lists the G82 text keys, each with an explicit id and a default string.
 */
package jp.co.sellalix.netcvs.customer.feature.toolbar

import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource

/**
 * The id is a separate argument, so it need not equal the constant name; each current entry
 * repeats the name.
 */
enum class StringResourceG82(
    override val id: String,
    override val defaultValue: String,
) : StringResource {
    CS_G82_002("CS_G82_002", "クーポン配布中！"),
    CS_G82_004("CS_G82_004", "ホーム"),
    CS_G82_005("CS_G82_005", "お気に入り"),
    CS_G82_006("CS_G82_006", "探す"),
    CS_G82_007("CS_G82_007", "カート"),
    CS_G82_008("CS_G82_008", "マイページ"),
}
