package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

/**
 * 特定店舗向け差替え文言
 */
data class SpecificStoreReplacementModel(
    /**
     * お届け目安時間文言
     */
    @Json(name = "estimatedDeliveryTimeText") val estimatedDeliveryTimeText: String? = null,
    /**
     * お届けリマインダ文言（ホーム）
     */
    @Json(name = "deliveryReminderHome") val deliveryReminderHome: String? = null,
    /**
     * お届けリマインダ文言（カート）
     */
    @Json(name = "deliveryReminderCart") val deliveryReminderCart: String? = null,
    /**
     * お届け画像
     */
    @Json(name = "deliveryImage") val deliveryImage: String? = null,
)
