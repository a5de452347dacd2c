package jp.co.sellalix.netcvs.customer.core.domain.usecase

import java.time.LocalTime
import jp.co.sellalix.netcvs.customer.core.domain.repository.HomeRepository
import jp.co.sellalix.netcvs.customer.core.model.domain.Price

class GetG07DeliveryInfoUseCase(
    private val homeRepository: HomeRepository,
) {
    /**
     * Mapping the repository result to a specific variant is left to G07DeliveryInfo.of.
     */
    suspend operator fun invoke(isNavigating: Boolean): G07DeliveryInfo =
        G07DeliveryInfo.of(
            homeRepository.getDeliveryInfo(
                isNavigating = isNavigating,
            ),
        )
}

/**
 * Preview samples pair short and very long names and a large maxAmount to exercise layout.
 */
val previewG07BaseDeliveryInfoShort = G07BaseDeliveryInfo(
    destinationName = "自宅（東京都１－１－１）",
    shopName = "日本店",
    maxAmount = Price(30),
    sdkNavigateEnabled = true,
)

val previewG07BaseDeliveryInfoLong = G07BaseDeliveryInfo(
    destinationName = "自宅（東京都中央区日本橋１２３４５－２２３４５－３２３４５）",
    shopName = "日本橋茅場町１２３４５６７８９０１２３４５６７８９０１２３４５６７８９０丁目店",
    maxAmount = Price(9999999),
    sdkNavigateEnabled = true,
)

/**
 * The rice store variant carries free-text deliveryTime and note instead of numeric delivery
 * bounds.
 */
val previewG07DeliveryInfoAvailableRiceStore = G07DeliveryInfo.AvailableRiceStore(
    deliveryInfo = previewG07BaseDeliveryInfoLong,
    deliveryTime = "ご注文確定後10～15分後",
    note = "※混雑状況で前後することがあります。",
    deliveryMinCallableTime = LocalTime.of(7, 0),
    deliveryMaxCallableTime = LocalTime.of(23, 15),
    isMemberPrice = false,
)

val previewG07DeliveryInfoAvailable = G07DeliveryInfo.Available(
    deliveryInfo = previewG07BaseDeliveryInfoLong,
    deliveryMinTime = 35,
    deliveryMaxTime = 45,
    deliveryMinCallableTime = LocalTime.of(7, 0),
    deliveryMaxCallableTime = LocalTime.of(23, 15),
    isMemberPrice = false,
)

/**
 * Here the latest callable time, 00:15, is earlier than the earliest, 07:00, so this window
 * crosses midnight.
 */
val previewG07DeliveryInfoOutOfHours = G07DeliveryInfo.OutOfHours(
    deliveryInfo = previewG07BaseDeliveryInfoLong,
    deliveryMinCallableTime = LocalTime.of(7, 0),
    deliveryMaxCallableTime = LocalTime.of(0, 15),
    isMemberPrice = true,
)

/**
 * Stopped carries only the base delivery info, with no times or member price flag.
 */
val previewG07DeliveryInfoStopped = G07DeliveryInfo.Stopped(
    deliveryInfo = previewG07BaseDeliveryInfoLong,
)
