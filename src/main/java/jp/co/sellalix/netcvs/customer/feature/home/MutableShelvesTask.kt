/*
 * Makes the same getMutableShelves call as initMutableShelvesTask and returns its Boolean result
 * unchanged.
 */
package jp.co.sellalix.netcvs.customer.feature.home

suspend fun mutableShelvesTask(
    model: G07HomeViewModel,
    isNavigating: Boolean,
): Boolean {
    return model.getMutableShelves(
        isNavigating = isNavigating
    )
}
