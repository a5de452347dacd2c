/*
 * Suspending wrapper that forwards the navigation flag to getMutableShelves and returns its
 * Boolean result unchanged.
 */
package jp.co.sellalix.netcvs.customer.feature.home

suspend fun initMutableShelvesTask(
    model: G07HomeViewModel,
    isNavigating: Boolean
): Boolean {
    return model.getMutableShelves(
        isNavigating = isNavigating
    )
}
