/*
 * Suspending wrapper that passes the S3 URL and then the navigation flag to getFavoriteInfo.
 */
package jp.co.sellalix.netcvs.customer.feature.home

suspend fun mutableShelvesFavoriteTask(
    model: G07HomeViewModel,
    s3Url: String,
    isNavigating: Boolean,
) {
    model.getFavoriteInfo(
        s3Url,
        isNavigating
    )
}
