/*
 * Extension that passes isNavigating and s3Url, in that order, to getNewArrivals.
 */
package jp.co.sellalix.netcvs.customer.feature.home

internal suspend fun G07HomeViewModel.newArrivalsOnce(isNavigating: Boolean, s3Url: String) {
    getNewArrivals(isNavigating, s3Url)
}
