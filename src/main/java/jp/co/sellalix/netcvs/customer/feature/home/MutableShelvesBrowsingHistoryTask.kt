/*
 * Suspending wrapper that calls getGoodsBrowsingHistory positionally, with the navigation flag
 * first and the S3 URL second.
 */
package jp.co.sellalix.netcvs.customer.feature.home

suspend fun mutableShelvesBrowsingHistoryTask(
    model: G07HomeViewModel,
    isNavigating: Boolean,
    s3Url: String,
) {
    model.getGoodsBrowsingHistory(
        isNavigating,
        s3Url
    )
}
