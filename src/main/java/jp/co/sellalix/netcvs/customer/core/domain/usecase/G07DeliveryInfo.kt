/*
 * Turns a home delivery info response into one of four delivery states, or null. The top-level
 * `of` picks the subtype, and each subtype's own `of` builds it. Every subtype gets shared data
 * from `G07BaseDeliveryInfo.of` and copies its other fields from `deliveryInfo`. The `!!`
 * assertions mean the response must carry the time fields the chosen state uses, or the build
 * throws `NullPointerException`.
 */
package jp.co.sellalix.netcvs.customer.core.domain.usecase

import java.time.LocalTime

import jp.co.sellalix.netcvs.customer.core.model.HomeDeliveryInfoResponse
import jp.co.sellalix.netcvs.customer.core.model.OrderReceptionStatus

/**
 * Each subtype fixes `receptionStatus` in its constructor call, so callers can read it without
 * type checks; both `Available` and `AvailableRiceStore` report `Available`.
 */
sealed class G07DeliveryInfo(
    val receptionStatus: OrderReceptionStatus
) {

    data class Available(
        val baseInfo: G07BaseDeliveryInfo,
        val deliveryEstimatedTimeFrom: Int,
        val deliveryEstimatedTimeTo: Int,
        val availablePeriodStart: LocalTime,
        val availablePeriodEnd: LocalTime,
        val isNextDay: Boolean
    ) : G07DeliveryInfo(OrderReceptionStatus.Available) {
        companion object {
            /**
             * Throws `NullPointerException` if any of the two estimated times or the two enabled
             * times in `deliveryInfo` is null.
             */
            fun of(value: HomeDeliveryInfoResponse): Available {
                return Available(
                    baseInfo = G07BaseDeliveryInfo.of(value),
                    deliveryEstimatedTimeFrom = value.deliveryInfo.deliveryEstimatedTimeFrom!!,
                    deliveryEstimatedTimeTo = value.deliveryInfo.deliveryEstimatedTimeTo!!,
                    availablePeriodStart = value.deliveryInfo.orderEnabledStartTime!!,
                    availablePeriodEnd = value.deliveryInfo.orderEnabledEndTime!!,
                    isNextDay = value.deliveryInfo.nextDayFlg
                )
            }
        }
    }

    data class AvailableRiceStore(
        val baseInfo: G07BaseDeliveryInfo,
        val mainMessage: String,
        val detail: String,
        val availablePeriodStart: LocalTime,
        val availablePeriodEnd: LocalTime,
        val isNextDay: Boolean
    ) : G07DeliveryInfo(OrderReceptionStatus.Available) {
        companion object {
            /**
             * A missing replacement key yields an empty string instead of failing, so only the
             * enabled start and end times must be present.
             */
            fun of(value: HomeDeliveryInfoResponse): AvailableRiceStore {
                return AvailableRiceStore(
                    baseInfo = G07BaseDeliveryInfo.of(value),
                    mainMessage = value.replacementMap["OTODOKE_YOTEI_LABEL"] ?: "",
                    detail = value.replacementMap["DELIVERY_DETAIL_MSG_HOME"] ?: "",
                    availablePeriodStart = value.deliveryInfo.orderEnabledStartTime!!,
                    availablePeriodEnd = value.deliveryInfo.orderEnabledEndTime!!,
                    isNextDay = value.deliveryInfo.nextDayFlg
                )
            }
        }
    }

    data class OutOfHours(
        val baseInfo: G07BaseDeliveryInfo,
        val availablePeriodStart: LocalTime,
        val availablePeriodEnd: LocalTime,
        val isNextDay: Boolean
    ) : G07DeliveryInfo(OrderReceptionStatus.OutOfHours) {
        companion object {
            /**
             * Unlike the available states, this needs no estimated times or messages, only the
             * enabled window.
             */
            fun of(value: HomeDeliveryInfoResponse): OutOfHours {
                return OutOfHours(
                    baseInfo = G07BaseDeliveryInfo.of(value),
                    availablePeriodStart = value.deliveryInfo.orderEnabledStartTime!!,
                    availablePeriodEnd = value.deliveryInfo.orderEnabledEndTime!!,
                    isNextDay = value.deliveryInfo.nextDayFlg
                )
            }
        }
    }

    data class Stopped(
        val baseInfo: G07BaseDeliveryInfo
    ) : G07DeliveryInfo(OrderReceptionStatus.Stopped) {
        companion object {
            /**
             * Needs nothing beyond the base info, so no field of `deliveryInfo` here can make it
             * throw.
             */
            fun of(value: HomeDeliveryInfoResponse): Stopped {
                return Stopped(
                    baseInfo = G07BaseDeliveryInfo.of(value)
                )
            }
        }
    }

    companion object {
        /**
         * Returns null only when `reorderFlg` is false and the status is none of `Available`,
         * `OutOfHours` or `Stopped`.
         */
        fun of(value: HomeDeliveryInfoResponse): G07DeliveryInfo? {
            // When `reorderFlg` is set, the response's own reception status is ignored and an
            // available state is always built.
            return if (value.reorderFlg) {
                // For example, a map holding only `OTODOKE_YOTEI_LABEL` gives
                // `AvailableRiceStore`, while an empty map gives `Available`, which then needs the
                // estimated times.
                if (value.replacementMap.isEmpty())
                    Available.of(value) else AvailableRiceStore.of(value)
            } else {
                when (value.deliveryInfo.receptionStatus) {
                    OrderReceptionStatus.Available -> {
                        if (value.replacementMap.isEmpty())
                            Available.of(value) else AvailableRiceStore.of(value)
                    }
                    OrderReceptionStatus.OutOfHours -> OutOfHours.of(value)
                    OrderReceptionStatus.Stopped -> Stopped.of(value)
                    else -> null
                }
            }
        }
    }
}
