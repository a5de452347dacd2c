/*
 * Puts the stock check into continuation style by running confirmGoodsStock with the given fee,
 * totals, messages, tobacco flag, token and event callback, then handing its result, which may be
 * null, to the continuation.
 */
package jp.co.sellalix.netcvs.customer.core.domain.usecase

import jp.co.sellalix.netcvs.customer.core.model.GoodsStockInfo
import jp.co.sellalix.netcvs.customer.core.model.ReCalcTotalBean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * 全商品の在庫確認を行い、その結果で continuation を再開する
 *
 * @param continuation 在庫確認結果を受け取る continuation
 * @param cigaretteFlag たばこフラグ
 */
suspend fun ConfirmG21GoodsStockUseCase.confirmGoodsStockResult(
    continuation: Continuation<GoodsStockInfo?>,
    taxExDeliveryFee: Int?,
    reCalcTotalBean: ReCalcTotalBean,
    strings: GetG21ErrorMessageToG20UseCaseStrings,
    cigaretteFlag: Boolean,
    securityCodeToken: String?,
    onUiEvent: (ConfirmG21GoodsStockUseCase.ConfirmG21UiEvent) -> Unit
) {
    // The continuation is resumed only once confirmGoodsStock has returned; if that call throws,
    // the exception leaves this function and the continuation is not resumed here.
    continuation.resume(
        confirmGoodsStock(
            taxExDeliveryFee,
            reCalcTotalBean,
            strings,
            cigaretteFlag,
            securityCodeToken,
            onUiEvent
        )
    )
}
