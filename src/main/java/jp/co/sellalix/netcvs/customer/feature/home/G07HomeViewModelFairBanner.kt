/*
 * Extension on G07HomeViewModel that forwards isNavigating unchanged to getFairBannerInfo.
 */
package jp.co.sellalix.netcvs.customer.feature.home

internal suspend fun G07HomeViewModel.fairBannerOnce(isNavigating: Boolean) {
    getFairBannerInfo(isNavigating)
}
