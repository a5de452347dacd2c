/*
 * Sample HomeDeliveryInfo values for previews: one base instance and two variants that differ from
 * it only in reception status.
 */
@file:JvmName("HomeDeliveryInfoKt")

package jp.co.sellalix.netcvs.customer.core.model

import java.time.LocalTime

import jp.co.sellalix.netcvs.customer.core.model.domain.Price

val previewHomeDeliveryInfo = HomeDeliveryInfo(
    storeName = "サンプル店",
    receptionStatus = OrderReceptionStatus.Available,
    orderEnabledStartTime = LocalTime.of(7, 0),
    orderEnabledEndTime = LocalTime.of(23, 15),
    nextDayFlg = false,
    deliveryFeeTaxIn = Price(330),
    deliveryEstimatedTimeFrom = 35,
    deliveryEstimatedTimeTo = 45,
)

/**
 * copy keeps every other field of the base sample, so edits to the base also change both variants.
 */
val previewHomeDeliveryInfoOutOfHours = previewHomeDeliveryInfo.copy(
    receptionStatus = OrderReceptionStatus.OutOfHours,
)

val previewHomeDeliveryInfoStopped = previewHomeDeliveryInfo.copy(
    receptionStatus = OrderReceptionStatus.Stopped,
)
