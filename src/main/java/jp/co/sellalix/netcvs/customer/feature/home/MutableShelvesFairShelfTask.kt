/*
 * Suspending wrapper that forwards only the navigation flag to getFairShelfInfo.
 */
package jp.co.sellalix.netcvs.customer.feature.home

suspend fun mutableShelvesFairShelfTask(
    model: G07HomeViewModel,
    isNavigating: Boolean,
) {
    model.getFairShelfInfo(isNavigating = isNavigating)
}
