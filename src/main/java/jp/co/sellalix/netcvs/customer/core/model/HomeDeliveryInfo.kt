/*
 * Converts an API delivery-info bean into an app model of a store's home-delivery conditions:
 * reception status, daily order window, tax-inclusive fee and estimated delivery range. A missing
 * store name becomes empty and a missing next-day flag becomes false, while the fee is required.
 */
package jp.co.sellalix.netcvs.customer.core.model

import java.time.LocalTime
import java.time.format.DateTimeFormatter

import jp.co.sellalix.netcvs.customer.core.model.domain.Price
import jp.co.sellalix.netcvs.customer.core.openapi.response.DeliveryInfoBeanModel

data class HomeDeliveryInfo(
    val storeName: String,
    val receptionStatus: OrderReceptionStatus?,
    val orderEnabledStartTime: LocalTime? = null,
    val orderEnabledEndTime: LocalTime? = null,
    val nextDayFlg: Boolean,
    val deliveryFeeTaxIn: Price,
    val deliveryEstimatedTimeFrom: Int? = null,
    val deliveryEstimatedTimeTo: Int? = null,
) {
    companion object {
        /**
         * reorderFlg comes from the enclosing response and is passed only to
         * OrderReceptionStatus.of.
         */
        fun of(value: DeliveryInfoBeanModel, reorderFlg: Boolean?) = HomeDeliveryInfo(
            storeName = value.storeName.orEmpty(),
            receptionStatus = OrderReceptionStatus.of(value.storeAcceptionStatus, reorderFlg),
            orderEnabledStartTime = value.orderEnabledStartTime?.let {
                // The pattern "H:m:s" accepts one- or two-digit fields, so "7:0:0" and "07:00:00"
                // both parse to 07:00. A string in another shape throws DateTimeParseException.
                LocalTime.parse(it, DateTimeFormatter.ofPattern("H:m:s"))
            },
            orderEnabledEndTime = value.orderEnabledEndTime?.let {
                LocalTime.parse(it, DateTimeFormatter.ofPattern("H:m:s"))
            },
            nextDayFlg = value.nextDayFlg ?: false,
            deliveryFeeTaxIn = Price(value.deliveryFeeTaxIn!!),
            deliveryEstimatedTimeFrom = value.deliveryEstimatedTimeFrom,
            deliveryEstimatedTimeTo = value.deliveryEstimatedTimeTo,
        )
    }
}
