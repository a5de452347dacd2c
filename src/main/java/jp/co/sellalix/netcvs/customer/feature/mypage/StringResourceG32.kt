/*
 * Holds the default texts for another screen group as StringResource enum constants, whose ids are
 * their constant names.
 */
package jp.co.sellalix.netcvs.customer.feature.mypage

import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource

enum class StringResourceG32(
    override val defaultValue: String,
) : StringResource {
    CS_G32_001(defaultValue = "通知設定"),
    CS_G32_002(defaultValue = "プッシュ通知は、スマートフォンの"),
    /**
     * Same text as CS_G32_001 but a separate entry with its own id, so the two can change
     * independently.
     */
    CS_G32_003(defaultValue = "通知設定"),
    CS_G32_004(defaultValue = "で"),
    CS_G32_005(defaultValue = "管理できます"),
    CS_G32_006(defaultValue = "「特集関連」の通知"),
    CS_G32_007(defaultValue = "キャンペーン情報や特集情報をお知らせします。"),
    CS_G32_008(defaultValue = "「クーポン関連」の通知"),
    CS_G32_009(defaultValue = "クーポン情報をお知らせします。"),
    ;

    override val id: String = name
}
