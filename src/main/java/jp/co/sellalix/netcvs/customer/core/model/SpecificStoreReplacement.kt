/*
 * Carries optional store-specific delivery texts and an image, converted from the API response
 * model.
 */
package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.model.domain.S3ImageUrl
import jp.co.sellalix.netcvs.customer.core.openapi.response.SpecificStoreReplacementModel

data class SpecificStoreReplacement(
    /**
     * お届け予定時間テキスト
     */
    val estimatedDeliveryTimeText: String? = null,
    val deliveryReminderHome: String? = null,
    val deliveryReminderCart: String? = null,
    val deliveryImage: S3ImageUrl? = null
) {
    companion object {
        fun of(value: SpecificStoreReplacementModel) =
            SpecificStoreReplacement(
                estimatedDeliveryTimeText = value.estimatedDeliveryTimeText,
                deliveryReminderHome = value.deliveryReminderHome,
                deliveryReminderCart = value.deliveryReminderCart,
                deliveryImage = S3ImageUrl(value.deliveryImage)
            )
    }
}
