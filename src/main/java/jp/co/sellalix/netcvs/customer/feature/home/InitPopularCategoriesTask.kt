/*
 * Suspending wrapper that forwards the navigation flag to the model's getPopularCategories call.
 */
package jp.co.sellalix.netcvs.customer.feature.home

suspend fun initPopularCategoriesTask(
    model: G07HomeViewModel,
    isNavigating: Boolean
) {
    model.getPopularCategories(
        isNavigating = isNavigating
    )
}
