/*
 * Fixed sample SpecificStoreReplacement: both delivery texts are set, while the home reminder and
 * the image are null.
 */
package jp.co.sellalix.netcvs.customer.core.model

val previewSpecificStoreReplacement = SpecificStoreReplacement(
    estimatedDeliveryTimeText = "ご注文確定後10～15分後",
    deliveryReminderHome = null,
    deliveryReminderCart = "※ 混雑状況で前後する可能性があります。",
    deliveryImage = null
)
