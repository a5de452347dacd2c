/*
 * Parses a response model's from and to strings as HH:mm times into a LocalTime pair, returning
 * null instead of throwing when parsing fails.
 */
package jp.co.sellalix.netcvs.customer.core.model

import java.time.LocalTime
import java.time.format.DateTimeFormatter

import jp.co.sellalix.netcvs.customer.core.openapi.response.CouponUseTimeZoneToFromModel

data class CouponUseTimeZone(
    val couponUseTimeZoneFrom: LocalTime,
    val couponUseTimeZoneTo: LocalTime
) {
    companion object {
        /**
         * HH and mm parse as exactly two digits each, so "09:05" parses but "9:05" fails and gives
         * null.
         */
        fun of(value: CouponUseTimeZoneToFromModel): CouponUseTimeZone? {
            return try {
                CouponUseTimeZone(
                    couponUseTimeZoneFrom = LocalTime.parse(value.couponUseTimeZoneFrom, DateTimeFormatter.ofPattern("HH:mm")),
                    couponUseTimeZoneTo = LocalTime.parse(value.couponUseTimeZoneTo, DateTimeFormatter.ofPattern("HH:mm"))
                )
            } catch (e: Exception) {
                // Any exception, not just a format error, ends here, so callers must handle a
                // missing zone.
                null
            }
        }
    }
}
