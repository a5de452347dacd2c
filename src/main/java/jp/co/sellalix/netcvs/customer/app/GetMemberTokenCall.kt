/*
 * Bridges a continuation-based caller to the suspend token call: it runs getMemberToken and hands
 * the result, which may be null, to whoever is waiting on the continuation.
 */
package jp.co.sellalix.netcvs.customer.app

import android.content.Context
import jp.co.sellalix.netcvs.customer.core.model.TokenRequestInfo
import jp.co.sellalix.netcvs.customer.core.model.TokenResponseInfo
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * トークン発行の再実行
 *
 * [G01LauncherViewModel.getMemberToken]を呼び出し、その結果で[continuation]を再開する
 *
 * @param continuation 結果を受け取る継続
 * @param tokenRequestInfo トークン発行リクエスト情報
 * @param context コンテキスト
 */
internal suspend fun G01LauncherViewModel.getMemberTokenCall(
    continuation: Continuation<TokenResponseInfo?>,
    tokenRequestInfo: TokenRequestInfo,
    context: Context,
) {
    // If getMemberToken throws, the continuation is not resumed here.
    continuation.resume(getMemberToken(tokenRequestInfo, context))
}
