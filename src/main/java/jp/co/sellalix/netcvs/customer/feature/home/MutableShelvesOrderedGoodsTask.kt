/*
 * Suspending wrapper that passes the S3 URL and then the navigation flag to getOrderedGoodsInfo.
 */
package jp.co.sellalix.netcvs.customer.feature.home

suspend fun mutableShelvesOrderedGoodsTask(
    model: G07HomeViewModel,
    s3Url: String,
    isNavigating: Boolean,
) {
    model.getOrderedGoodsInfo(
        s3Url,
        isNavigating,
    )
}
