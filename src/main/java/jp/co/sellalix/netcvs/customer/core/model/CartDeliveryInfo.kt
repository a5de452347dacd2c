/*
 * Turns a DeliveryInfoModel response into the cart screen's delivery data. Each missing flag
 * becomes false. The delivery estimate minutes pass through unchanged and may stay null. The
 * order-window times arrive as text and are parsed into LocalTime, staying null when absent.
 */
package jp.co.sellalix.netcvs.customer.core.model

import java.time.LocalTime
import java.time.format.DateTimeFormatter

import jp.co.sellalix.netcvs.customer.core.openapi.response.DeliveryInfoModel

/**
 * カート画面 配送情報
 * @property storeAcceptionStatus 外部業態売切・警戒水準制御
 * @property deliveryEstimatedTimeFrom お届け予定時間(from)
 * @property deliveryEstimatedTimeTo お届け予定時間(to)
 * @property orderEnabledStartTime 注文可能時間 開始
 * @property orderEnabledEndTime 注文可能時間 終了
 * @property nextDayFlg 翌日配送フラグ
 * @property deliveryAlertDisplayFlg あんしん配送お知らせ表示フラグ
 */
data class CartDeliveryInfo(
    val storeAcceptionStatus : Boolean,
    val deliveryEstimatedTimeFrom: Int? = null,
    val deliveryEstimatedTimeTo: Int? = null,
    val orderEnabledStartTime: LocalTime? = null,
    val orderEnabledEndTime: LocalTime? = null,
    val nextDayFlg: Boolean,
    val deliveryAlertDisplayFlg: Boolean
) {
    companion object {
        /**
         * The model's deliveryAlertFlg is copied into deliveryAlertDisplayFlg. The "H:m:s" pattern
         * accepts one- or two-digit fields, so both "7:0:0" and "07:00:00" give 07:00. Text that
         * does not match makes LocalTime.parse throw DateTimeParseException, which is not caught
         * here.
         */
        fun of(value: DeliveryInfoModel): CartDeliveryInfo {
            return with(value) {
                CartDeliveryInfo(
                    storeAcceptionStatus = storeAcceptionStatus ?: false,
                    deliveryEstimatedTimeFrom = deliveryEstimatedTimeFrom,
                    deliveryEstimatedTimeTo = deliveryEstimatedTimeTo,
                    orderEnabledStartTime = orderEnabledStartTime?.let { LocalTime.parse(it, DateTimeFormatter.ofPattern("H:m:s")) },
                    orderEnabledEndTime = orderEnabledEndTime?.let { LocalTime.parse(it, DateTimeFormatter.ofPattern("H:m:s")) },
                    nextDayFlg = nextDayFlg ?: false,
                    deliveryAlertDisplayFlg = deliveryAlertFlg ?: false,
                )
            }
        }
    }
}
