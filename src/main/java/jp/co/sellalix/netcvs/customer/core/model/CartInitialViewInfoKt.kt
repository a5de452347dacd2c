/*
 * Holds fixed sample initial view states for previews: one with delivery info and one with a
 * specific-store replacement, neither with view control info.
 */
@file:JvmName("CartInitialViewInfoKt")

package jp.co.sellalix.netcvs.customer.core.model

val previewCartInitialViewInfo = CartInitialViewInfo(
        cartInfo = previewCartInfo,
        deliveryInfo = previewCartDeliveryInfo,
        viewControlInfo = null,
        specificStoreReplacementInfo = null,
        transactionToken = "",
    )


/**
 * Delivery info is null here, so only the store replacement section is filled.
 */
val previewCartInitialViewInfoSpecific = CartInitialViewInfo(
        cartInfo = previewCartInfo,
        deliveryInfo = null,
        viewControlInfo = null,
        specificStoreReplacementInfo = previewSpecificStoreReplacement,
        transactionToken = "",
    )
