/*
 * Fixed delivery samples for screen previews: the store is accepting, the estimate is 35 to 45,
 * orders run 07:00 to 23:00, and delivery is same-day.
 */
@file:JvmName("CartDeliveryInfoKt")

package jp.co.sellalix.netcvs.customer.core.model

import java.time.LocalTime

val previewCartDeliveryInfo: CartDeliveryInfo = CartDeliveryInfo(
    storeAcceptionStatus = true,
    deliveryEstimatedTimeFrom = 35,
    deliveryEstimatedTimeTo = 45,
    orderEnabledStartTime = LocalTime.of(7, 0),
    orderEnabledEndTime = LocalTime.of(23, 0),
    nextDayFlg = false,
    deliveryAlertDisplayFlg = true
)

/**
 * Same as previewCartDeliveryInfo except deliveryAlertDisplayFlg is false, for previewing the
 * screen without the notice.
 */
val previewCartDeliveryInfoDeliveryAlertDisplayFlgFalse: CartDeliveryInfo = CartDeliveryInfo(
    storeAcceptionStatus = true,
    deliveryEstimatedTimeFrom = 35,
    deliveryEstimatedTimeTo = 45,
    orderEnabledStartTime = LocalTime.of(7, 0),
    orderEnabledEndTime = LocalTime.of(23, 0),
    nextDayFlg = false,
    deliveryAlertDisplayFlg = false
)
