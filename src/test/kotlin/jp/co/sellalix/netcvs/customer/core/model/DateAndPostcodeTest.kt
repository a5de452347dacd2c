/*
 * Checks the display formatting done by the model mappers: coupon end dates and time zones go from
 * BoxCouponInfoModel through BoxCouponInfo into CouponData, liquor study dates come from
 * LiquorMessageListModel, and postal codes come from DeliveryListItem and AvailableStoreListRow.
 * Each test builds the input by hand and compares the exact strings produced.
 */
package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.openapi.response.BoxCouponInfoModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.CouponUseTimeZoneToFromModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.LiquorMessageListModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class DateAndPostcodeTest {
    @Test
    fun couponPeriodAndTimeZonesAreFormatted() {
        // Two time zones are given, but only the first is expected in periodOfTimeList; the
        // second, 9:00 to 12:00, is expected to be left out.
        val coupon = BoxCouponInfo.of(
            BoxCouponInfoModel(
                couponName = "100円引き",
                couponUsePeriodTo = "2024-03-05 23:59:59",
                couponUseTimeZoneList = listOf(
                    CouponUseTimeZoneToFromModel("10:00", "11:30"),
                    CouponUseTimeZoneToFromModel("9:00", "12:00")
                )
            )
        )
        val data = CouponData.of(coupon)
        // The timestamp keeps only its date part, written with Japanese year, month and day
        // markers and with the zero padding of 03 and 05; the time 23:59:59 is dropped.
        assertEquals("2024年03月05日", data.couponUsePeriodTo)
        assertEquals(listOf("10:00～11:30"), data.periodOfTimeList)
        // A model with no end date gives null here, not an empty string.
        assertNull(CouponData.of(BoxCouponInfo.of(BoxCouponInfoModel())).couponUsePeriodTo)
    }

    @Test
    fun liquorStudyDatesLoseLeadingZerosOrBecomeBlank() {
        val message = LiquorMessageList.of(
            LiquorMessageListModel("t", "b", "店", "住所", "管理者", "2020年08月09日", "未定", "協会")
        )
        // Unlike the coupon date, this date loses its padding: 08 and 09 become 8 and 9. The next
        // date, 未定, is not a date, so it turns into an empty string.
        assertEquals("2020年8月9日", message.studyDate)
        assertEquals("", message.studyDateNext)
    }

    @Test
    fun postalCodeGetsHyphenOrBlank() {
        // Seven digits are split three and four around a hyphen. A two-digit code or a missing
        // code gives an empty string rather than the raw value.
        assertEquals("135-0001", DeliveryListItem(postalCode = "1350001").getFormattedPostalCode())
        assertEquals("", DeliveryListItem(postalCode = "12").getFormattedPostalCode())
        assertEquals("", DeliveryListItem().getFormattedPostalCode())
        assertEquals("123-4567", AvailableStoreListRow(postalCode = "1234567").formattedPostalCode)
        assertEquals("", AvailableStoreListRow(postalCode = "12").formattedPostalCode)
    }
}
