/*
 * Bridges the suspending delivery address update into a continuation, resuming it with the
 * Result<String> it returns.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * ログイン時の配送先情報を更新し、その結果で continuation を再開する
 *
 * @param continuation 更新結果で再開する continuation
 */
internal suspend fun G21PurchaseConfirmViewModel.updateLoginDeliveryAddressInfoAndResume(
    continuation: Continuation<Result<String>>,
) {
    // Resumes only after the update completes; a continuation may be resumed once.
    continuation.resume(
        updateLoginDeliveryAddressInfo(),
    )
}
