/*
 * Suspending wrapper that forwards the navigation flag to the model's getKeyVisualItems call.
 */
package jp.co.sellalix.netcvs.customer.feature.home

suspend fun initKeyVisualTask(
    model: G07HomeViewModel,
    isNavigating: Boolean,
) {
    model.getKeyVisualItems(
        isNavigating = isNavigating
    )
}
