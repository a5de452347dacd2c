package jp.co.sellalix.netcvs.customer.feature.order

import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter

import jp.co.sellalix.netcvs.customer.core.model.OrderConfirmation
import jp.co.sellalix.netcvs.customer.feature.order.component.NanacoPointRadioButtonState

private const val KEY_SHOW_G89 = "showG89"

private const val SCREEN_ID_G25 = "g25"

val previewOrderConfirmationData = OrderConfirmationData(
    null,
    null,
    null,
    null,
    null,
    null,
    false,
    false,
    6381,
    null,
    null,
    null,
    null,
    null,
    null,
    NanacoPointRadioButtonState.SelectUsePoint,
    null,
    null,
    null,
    "",
    emptyMap(),
    false,
    "",
    "",
    null,
    null,
    emptyMap(),
    false,
    2616,
    5861,
    false,
    6515,
)

/**
 * Zero-padded and day-wrapping: 23:50 with additional 20 gives "00:10". A null or failed format
 * gives "".
 */
fun formatLimitTime(localDateTime: LocalDateTime?, additional: Long = 0): String =
    runCatching {
        localDateTime?.plusMinutes(additional)
            ?.format(DateTimeFormatter.ofPattern("HH:mm"))
    }.getOrNull() ?: ""

/**
 * Hours are not padded, so 9:05 gives "9:05". Null gives "".
 */
fun formatTime(localTime: LocalTime?): String {
    val f = DateTimeFormatter.ofPattern("H:mm")
    return runCatching { localTime?.format(f) }.getOrNull() ?: ""
}

/**
 * The confirmed subtotal is used unless it is 0, then the order subtotal. Null values count as 0.
 * With border 1000 and subtotal 800, the message shows only for a non-cigarette order with
 * positive fees. A null `stockCheck` gives false.
 */
internal fun OrderConfirmation.shouldShowSmallOrderDeliveryFeeMessage() =
    stockCheck?.let { check ->
            (
                if (check.confirmTaxExSubtotal == 0) null
                else check.confirmTaxExSubtotal
                ) ?: check.orderTaxExSubtotal
        }.let { requireStockCheckTaxExSubtotal ->
            stockCheck?.cigaretteOrderFlag == false &&
                (smallAmountOrderBorderValue ?: 0) > 0 &&
                (smallAmountOrderTaxInDeliveryFee ?: 0) > 0 &&
                (subtotalInfo?.taxInDeliveryFee?.raw ?: 0.0) > 0.0 &&
                (requireStockCheckTaxExSubtotal ?: 0) < (smallAmountOrderBorderValue ?: 0)
        }
