/*
 * Fetches delivery info for the home screen and maps it into a G07DeliveryInfo, returning null
 * when the repository has none. The top-level values below are fixed samples of each delivery
 * state, for previews.
 */
package jp.co.sellalix.netcvs.customer.core.domain.usecase

import java.time.LocalTime
import jp.co.sellalix.netcvs.customer.core.domain.repository.HomeRepository
import jp.co.sellalix.netcvs.customer.core.model.domain.Price

class GetG07DeliveryInfoUseCase(
    private val homeRepository: HomeRepository,
) {
    suspend operator fun invoke(isNavigating: Boolean): G07DeliveryInfo? =
        homeRepository.getDeliveryInfo(
                isNavigating = isNavigating,
            )?.let { G07DeliveryInfo.of(it) }
}

/**
 * Preview samples pair short and very long names and a large fee to exercise layout.
 */
val previewG07BaseDeliveryInfoShort = G07BaseDeliveryInfo(
    deliveryAddressRaw = "自宅（東京都１－１－１）",
    storeName = "日本店",
    fee = Price(30),
    deliveryAlertDisplayFlg = true,
)

val previewG07BaseDeliveryInfoLong = G07BaseDeliveryInfo(
    deliveryAddressRaw = "自宅（東京都中央区日本橋１２３４５－２２３４５－３２３４５）",
    storeName = "日本橋茅場町１２３４５６７８９０１２３４５６７８９０１２３４５６７８９０丁目店",
    fee = Price(9999999),
    deliveryAlertDisplayFlg = true,
)

/**
 * The rice store sample shows its timing as message text rather than a numeric from/to estimate.
 */
val previewG07DeliveryInfoAvailableRiceStore = G07DeliveryInfo.AvailableRiceStore(
    baseInfo = previewG07BaseDeliveryInfoLong,
    mainMessage = "ご注文確定後10～15分後",
    detail = "※混雑状況で前後することがあります。",
    availablePeriodStart = LocalTime.of(7, 0),
    availablePeriodEnd = LocalTime.of(23, 15),
    isNextDay = false,
)

/**
 * The available and rice store samples share the long base info and the 7:00 to 23:15 window, with
 * isNextDay false.
 */
val previewG07DeliveryInfoAvailable = G07DeliveryInfo.Available(
    baseInfo = previewG07BaseDeliveryInfoLong,
    deliveryEstimatedTimeFrom = 35,
    deliveryEstimatedTimeTo = 45,
    availablePeriodStart = LocalTime.of(7, 0),
    availablePeriodEnd = LocalTime.of(23, 15),
    isNextDay = false,
)

/**
 * This window runs from 7:00 to 0:15, past midnight, and is paired with isNextDay set to true.
 */
val previewG07DeliveryInfoOutOfHours = G07DeliveryInfo.OutOfHours(
    baseInfo = previewG07BaseDeliveryInfoLong,
    availablePeriodStart = LocalTime.of(7, 0),
    availablePeriodEnd = LocalTime.of(0, 15),
    isNextDay = true,
)

/**
 * The stopped state carries only base info, with no time window.
 */
val previewG07DeliveryInfoStopped = G07DeliveryInfo.Stopped(
    baseInfo = previewG07BaseDeliveryInfoLong,
)
