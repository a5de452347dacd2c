/*
 * Extension that forwards isNavigating to getDeliveryInfo and returns its result unchanged.
 */
package jp.co.sellalix.netcvs.customer.feature.home

internal suspend fun G07HomeViewModel.deliveryInfoOnce(isNavigating: Boolean) =
    getDeliveryInfo(isNavigating)
