/*
 * Resumes a waiting caller with a fresh terms-of-use lookup. getTermsUseInfoScope passes its
 * continuation here as the retry after refetching the session token.
 */
package jp.co.sellalix.netcvs.customer.app

import android.content.Context
import jp.co.sellalix.netcvs.customer.core.model.TermsUseInfo
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * 利用規約情報取得の再実行
 *
 * [G01LauncherViewModel.getTermsUseInfo]を呼び出し、その結果で[continuation]を再開する
 */
internal suspend fun G01LauncherViewModel.getTermsUseInfoCall(
    continuation: Continuation<TermsUseInfo?>,
    context: Context,
) {
    continuation.resume(getTermsUseInfo(context))
}
