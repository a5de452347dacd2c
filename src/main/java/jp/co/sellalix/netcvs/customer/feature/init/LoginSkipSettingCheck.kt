/*
 * Reads the member's login-skip setting and resumes the caller with whether the login-skip dialog
 * was shown. When the setting is true, no event is emitted and the result is success(false). When
 * it is false, G04LoginSkipDialog is emitted and the result is success(true). On a fetch failure,
 * retryCheck either resumes with getLoginSkipSetting's result or emits ApiError and passes the
 * failure on.
 */
package jp.co.sellalix.netcvs.customer.feature.init

import jp.co.sellalix.netcvs.customer.feature.init.G04ScreenEvent.ApiError
import jp.co.sellalix.netcvs.customer.feature.init.G04ScreenEvent.G04LoginSkipDialog
import jp.co.sellalix.netcvs.customer.core.ui.extension.suspendCoroutineViewModelScope
import kotlin.coroutines.resume

/**
 * ログインスキップ設定を取得し、設定がOFFの場合はログインスキップのダイアログを表示する
 *
 * @return ダイアログを表示した場合はtrue、表示しない場合はfalse（取得失敗時は失敗結果）
 */
internal suspend fun G04AddressMapViewModel.getLoginSkipSettingCheck(): Result<Boolean> =
    suspendCoroutineViewModelScope { val continuation = this
        runCatching {
            memberRepository.getLoginSkipSetting()
        }.onSuccess { isLoginSkipSetting ->
            if (isLoginSkipSetting) {
                continuation.resume(Result.success(false))
            } else {
                // ログインスキップ設定がOFFの場合、ダイアログを表示する
                _uiEvent.emit(G04LoginSkipDialog)
                continuation.resume(Result.success(true))
            }
        }.onFailure { t -> // ログインスキップ設定の取得失敗
            retryCheck(t) { continuation.resume(getLoginSkipSetting()) }
                .onFailure {
                    _uiEvent.emit(ApiError(it))
                    continuation.resume(Result.failure(it))
                }
        }
    }
