/*
 * Suspending wrapper that passes the S3 URL and then the navigation flag to getRecommendGoodsInfo.
 */
package jp.co.sellalix.netcvs.customer.feature.home

suspend fun mutableShelvesRecommendTask(
    model: G07HomeViewModel,
    s3Url: String,
    isNavigating: Boolean,
) {
    model.getRecommendGoodsInfo(
        s3Url,
        isNavigating
    )
}
