/*
 * Fixed time-zone samples: one 10:00 to 11:00 zone and a list of four.
 */
@file:JvmName("CouponUseTimeZoneKt")

package jp.co.sellalix.netcvs.customer.core.model

import java.time.LocalTime

val previewCouponUseTimeZone = CouponUseTimeZone(
    couponUseTimeZoneFrom = LocalTime.of(10, 0),
    couponUseTimeZoneTo = LocalTime.of(11, 0),
)

/**
 * Zones run in ascending start order without overlap; formatted as in CouponData they would read
 * 10:00～11:00, 13:30～14:00 and so on.
 */
val previewCouponUseTimeZoneList = listOf(
    CouponUseTimeZone(couponUseTimeZoneFrom = LocalTime.of(10, 0), couponUseTimeZoneTo = LocalTime.of(11, 0)),
    CouponUseTimeZone(couponUseTimeZoneFrom = LocalTime.of(13, 30), couponUseTimeZoneTo = LocalTime.of(14, 0)),
    CouponUseTimeZone(couponUseTimeZoneFrom = LocalTime.of(15, 0), couponUseTimeZoneTo = LocalTime.of(16, 0)),
    CouponUseTimeZone(couponUseTimeZoneFrom = LocalTime.of(18, 30), couponUseTimeZoneTo = LocalTime.of(20, 0)),
)
