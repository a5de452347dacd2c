/*
 * Declares the G30 text keys with their Japanese default texts, and each id is the constant name.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource

enum class StringResourceG30(override val defaultValue: String) : StringResource  {
    CS_G30_001(defaultValue = "注文確定"),
    CS_G30_002(defaultValue = "ご注文ありがとうございます！"),
    CS_G30_003(defaultValue = "店舗"),
    CS_G30_004(defaultValue = "注文状況"),
    CS_G30_005(defaultValue = "ただいま商品の確認中です。"),
    CS_G30_006(defaultValue = "※"),
    CS_G30_007(defaultValue = "お届け時間は、アプリ内通知でご連絡します。"),
    /**
     * These four labels run in order from order received to delivery completed, and CS_G30_009
     * repeats the text of CS_G30_001 yet stays its own key.
     */
    CS_G30_008( defaultValue = "注文受付"),
    CS_G30_009( defaultValue = "注文確定"),
    CS_G30_010( defaultValue = "お届け開始"),
    CS_G30_011( defaultValue = "お届け完了"),
    CS_G30_012( defaultValue = "ホームへ戻る");
    override val id: String = name
}
