/*
 * Turns a BoxCouponInfo into display text: the use-period end becomes a date string and each use
 * time zone becomes a time range.
 */
package jp.co.sellalix.netcvs.customer.core.model

import java.time.format.DateTimeFormatter

data class CouponData (
    val couponName: String,
    val couponExplain: String,
    val couponUsePeriodTo: String?,
    val periodOfTimeList: List<String>?,
) {
    companion object {
        fun of(it: BoxCouponInfo): CouponData{
            val formatterTime = DateTimeFormatter.ofPattern("HH:mm")
            // A zone from 10:00 to 11:00 yields "10:00～11:00", joined by a full-width tilde.
            fun toText(zone: CouponUseTimeZone) =
                "${zone.couponUseTimeZoneFrom.format(formatterTime)}～${zone.couponUseTimeZoneTo.format(formatterTime)}"

            // couponUsePeriodTo is rendered as yyyy年MM月dd日, and a null period or zone list stays
            // null rather than empty.
            return CouponData(
                couponName = it.couponName,
                couponExplain = it.couponExplain,
                couponUsePeriodTo = it.couponUsePeriodTo?.format(DateTimeFormatter.ofPattern("yyyy年MM月dd日")),
                periodOfTimeList = it.couponUseTimeZoneList?.map(::toText)
            )
        }
    }
}
