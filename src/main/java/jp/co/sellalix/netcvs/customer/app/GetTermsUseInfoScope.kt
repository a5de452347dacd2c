/*
 * Fetches the terms-of-use information from memberRepository and hands the outcome to a caller
 * suspended on continuation. On success the data is passed on. On failure the error is sorted by
 * exception type and error code into one of four outcomes: a re-login navigation, a login check, a
 * generic API error event or a retry. In each of these the caller receives null, except in the
 * SC_W_CSA9005 case, which hands the resume to a retry through fetchAppSessionToken and
 * getTermsUseInfoCall.
 */
package jp.co.sellalix.netcvs.customer.app

import android.content.Context
import jp.co.sellalix.netcvs.customer.core.model.TermsUseInfo
import jp.co.sellalix.netcvs.customer.core.model.constant.ApiErrorCode
import jp.co.sellalix.netcvs.customer.core.model.exception.SevenNowApiException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import timber.log.Timber

/**
 * 利用規約情報取得処理
 * 取得結果で[continuation]を再開する
 */
internal suspend fun G01LauncherViewModel.getTermsUseInfoScope(
    continuation: Continuation<TermsUseInfo?>,
    context: Context,
) {
    // runCatching sends any exception from the repository call down the onFailure path, so the
    // waiting caller is still resumed.
    runCatching {
        memberRepository.getTermsUseInfo()
    }.onSuccess {
        // 利用規約情報取得に成功
        Timber.i("API_CME004 利用規約情報取得 onSuccess $it")
        continuation.resume(it)
    }.onFailure {
        // 利用規約情報取得に失敗
        Timber.e("API_CME004 利用規約情報取得 onFailure $it")

        // Each branch emits its UI event before resuming with null, so the caller gets null only
        // after the event has been sent.
        when (it) {
            // リクエスト誤り
            is SevenNowApiException.BadRequest -> {
                when (it.errorCode) {
                    ApiErrorCode.LG_W_7ID2207.name,
                    ApiErrorCode.LG_W_7ID2205.name,
                    -> {
                        // 再ログイン（G04画面へ画面遷移）
                        _uiEvent.emit(G01LauncherUiEvent.NavigateToG04(true, it.errorCode))
                    }
                    // 上記以外
                    else -> {
                        _uiEvent.emit(G01LauncherUiEvent.ApiError(it))
                    }
                }
                continuation.resume(null)
            }
            // 未承認
            is SevenNowApiException.Unauthorized -> {
                // Unauthorized keeps its error code inside the nullable data. When data is null
                // the code is null, and the else branch emits ApiError.
                when (it.data?.errorCode) {
                    ApiErrorCode.LG_W_7ID2206.name,
                    ApiErrorCode.SC_W_CSA9004.name,
                    ApiErrorCode.SC_W_CSA9008.name,
                    -> {
                        // 再ログイン（G04画面へ画面遷移）
                        _uiEvent.emit(G01LauncherUiEvent.NavigateToG04(true))
                    }
                    // アプリセッショントークンを再取得して利用規約情報取得を再実行
                    ApiErrorCode.SC_W_CSA9005.name -> {
                        // The retry block gets the same continuation, so getTermsUseInfoCall, not
                        // this function, resumes the caller with the retried result.
                        fetchAppSessionToken {
                            getTermsUseInfoCall(continuation, context)
                        }
                        // 再実行の結果で再開するため、ここでは再開しない
                        return
                    }
                    // Here the caller still gets null, once checkLogin has returned.
                    ApiErrorCode.SC_W_CSA9006.name -> {
                        // ログイン状態チェック処理実行
                        checkLogin(context)
                    }
                    // 上記以外
                    else -> {
                        _uiEvent.emit(G01LauncherUiEvent.ApiError(it))
                    }
                }
                continuation.resume(null)
            }
            // それ以外のエラー
            else -> {
                _uiEvent.emit(G01LauncherUiEvent.ApiError(it))
                continuation.resume(null)
            }
        }
    }
}
