/*
 * Forwards the point-use flag to the view model's nanaco point info fetch.
 */
package jp.co.sellalix.netcvs.customer.feature.mypage

suspend fun G31MyPageViewModel.getNanacoPointInfoOnce(pointUseTargetAmountFlg: Boolean) {
    getNanacoPointInfo(pointUseTargetAmountFlg)
}
