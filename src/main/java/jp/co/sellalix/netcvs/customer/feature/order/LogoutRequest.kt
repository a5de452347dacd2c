package jp.co.sellalix.netcvs.customer.feature.order

/**
 APIリクエスト：ログアウト
 */
suspend fun G25OrderConfirmViewModel.logoutRequestStep(
    errorCode: String
) = logoutRequest(errorCode)
