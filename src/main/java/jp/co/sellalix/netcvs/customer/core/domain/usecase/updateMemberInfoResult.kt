/*
 * Runs updateMemberInfo, passing UI events through onUiEvent, and hands its member info, which may
 * be null, to the given continuation.
 */
package jp.co.sellalix.netcvs.customer.core.domain.usecase

import jp.co.sellalix.netcvs.customer.core.model.SevenIdMemberInfo
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * 会員情報を更新し、その結果で continuation を再開する。
 *
 * @param continuation 会員情報を受け取る continuation
 * @param onUiEvent UIイベントの発行を表す関数
 */
suspend fun ConfirmG21GoodsStockUseCase.updateMemberInfoResult(
    continuation: Continuation<SevenIdMemberInfo?>,
    onUiEvent: (ConfirmG21GoodsStockUseCase.ConfirmG21UiEvent) -> Unit
) {
    // Resumes only after updateMemberInfo returns; an exception from it propagates without
    // resuming the continuation.
    continuation.resume(updateMemberInfo(onUiEvent))
}
