/*
 * Retries the store lookup by calling the view model's getAvailableStore with the coordinates and
 * delivery item captured at construction. It then resumes the original continuation with that
 * call's result.
 */
package jp.co.sellalix.netcvs.customer.feature.cigarette

import jp.co.sellalix.netcvs.customer.core.model.AvailableStore
import jp.co.sellalix.netcvs.customer.core.model.DeliveryListItem
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class GetAvailableStoreRetryBlock(
    private val continuation: Continuation<AvailableStore?>,
    private val model: G33AboutPurchaseCigaretteViewModel,
    private val latitude: String,
    private val longitude: String,
    private val deliveryListItem: DeliveryListItem?
) {
    suspend operator fun invoke() {
        continuation.resume(model.getAvailableStore(latitude, longitude, deliveryListItem))
    }
}
