/*
 * Sample responses for previews, both built on previewHomeDeliveryInfo.
 */
@file:JvmName("HomeDeliveryInfoResponseKt")

package jp.co.sellalix.netcvs.customer.core.model

val previewHomeDeliveryInfoResponse = HomeDeliveryInfoResponse(
    deliveryInfo = previewHomeDeliveryInfo,
    deliveryAddress = "自宅（東京都中央区日本橋１２３４５－２２３４５－３２３４５）",
    replacementMap = mapOf(),
    deliveryAlertDisplayFlg = true,
    reorderFlg = false,
)

/**
 * Differs from the base response only by two keyed replacement texts in place of the empty map.
 */
val previewHomeDeliveryInfoResponseForRiceStore = previewHomeDeliveryInfoResponse.copy(
    replacementMap = mapOf(
        "OTODOKE_YOTEI_LABEL" to "ご注文確定後10～15分後",
        "DELIVERY_DETAIL_MSG_HOME" to "※混雑状況で前後することがあります。",
    ),
)
