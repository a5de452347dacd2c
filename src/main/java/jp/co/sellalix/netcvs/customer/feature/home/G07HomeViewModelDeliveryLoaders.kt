package jp.co.sellalix.netcvs.customer.feature.home

/** デリバリー情報を取得 */
internal suspend fun G07HomeViewModel.loadDeliveryInfo(isNavigating: Boolean): Boolean =
    getDeliveryInfo(isNavigating)

/**
 * nanacoポイント情報を取得
 */
internal suspend fun G07HomeViewModel.loadNanacoPointInfoIfLoggedIn(): Boolean =
    getNanacoPointInfoIfLoggedIn()
