/*
 * Suspending wrapper that passes pointUseTargetAmountFlg to getNanacoPointInfo and returns its
 * Boolean result unchanged.
 */
package jp.co.sellalix.netcvs.customer.feature.home

suspend fun nanacoPointInfoTask(
    model: G07HomeViewModel,
    pointUseTargetAmountFlg: Boolean,
): Boolean {
    return model.getNanacoPointInfo(
        pointUseTargetAmountFlg
    )
}
