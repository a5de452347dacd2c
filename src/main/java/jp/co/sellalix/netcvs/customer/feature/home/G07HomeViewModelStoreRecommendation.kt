/*
 * Extension that passes isNavigating and s3Url unchanged to getStoreRecommendationList.
 */
package jp.co.sellalix.netcvs.customer.feature.home

internal suspend fun G07HomeViewModel.storeRecommendationOnce(isNavigating: Boolean, s3Url: String) {
    getStoreRecommendationList(isNavigating, s3Url)
}
