package jp.co.sellalix.netcvs.customer.core.openapi.response

import json.JsonName

/**
 * 特定店舗向け差替え文言
 */
data class SpecificStoreReplacementModel(
    /**
     * お届け目安時間文言
     */
    @JsonName(name = "estimatedDeliveryTimeText") val estimatedDeliveryTimeText: String? = null,
    /**
     * お届けリマインダ文言（ホーム）
     */
    @JsonName(name = "deliveryReminderHome") val deliveryReminderHome: String? = null,
    /**
     * お届けリマインダ文言（カート）
     */
    @JsonName(name = "deliveryReminderCart") val deliveryReminderCart: String? = null,
    /**
     * お届け画像
     */
    @JsonName(name = "deliveryImage") val deliveryImage: String? = null,
)
