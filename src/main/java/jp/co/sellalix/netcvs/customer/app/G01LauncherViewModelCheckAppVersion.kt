/*
 * Runs the launcher's app version check and turns its outcome into a Boolean: true lets startup
 * continue, and false means an update dialog or error event was emitted instead. The call suspends
 * until one of the branches below resumes the continuation.
 */
package jp.co.sellalix.netcvs.customer.app

import jp.co.sellalix.netcvs.customer.core.model.AppVersionCheckResult
import jp.co.sellalix.netcvs.customer.core.ui.extension.suspendCoroutineViewModelScope
import kotlin.coroutines.resume
import timber.log.Timber

internal suspend fun G01LauncherViewModel.checkAppVersionInlined(): Boolean = suspendCoroutineViewModelScope { val continuation = this
    // アプリバージョンチェック
    runCatching {
        propertyRepository.checkAppVersion()
    }.onFailure { error ->
        Timber.w("appVersionCheckResult onFailure $error")
        // On failure, retryCheck gets the error and a block that reruns checkAppVersion. If the
        // Result it returns is a failure, an ApiError event is emitted and the result is false.
        retryCheck(error) {
            // The retried check decides the result on its own
            continuation.resume(checkAppVersion())
        }.onFailure { retryError ->
            _uiEvent.emit(G01LauncherUiEvent.ApiError(throwable = retryError))
            continuation.resume(false)
        }
    }.onSuccess { appVersionCheckResult ->
        Timber.d("appVersionCheckResult onSuccess $appVersionCheckResult")

        when (appVersionCheckResult) {
            is AppVersionCheckResult.ChangeBaseUrl -> {
                // The domain is switched before resuming, so the caller continues with the new
                // domain already applied.
                networkConst.changeDomain(appVersionCheckResult.domain)
                continuation.resume(true)
            }

            AppVersionCheckResult.UpToDate -> {
                continuation.resume(true)
            }

            is AppVersionCheckResult.UpdateSuggested -> {
                val ignoredAppVersion = propertyRepository.getIgnoredAppVersion()
                // A latestVersion equal to the stored ignored version passes silently. For
                // example, latest "2.0" and ignored "2.0" resume true with no dialog.
                if (appVersionCheckResult.latestVersion == ignoredAppVersion) {
                    continuation.resume(true)
                } else {
                    _uiEvent.emit(
                        G01LauncherUiEvent.ShowNormalUpdateDialog(
                            latestVersion = appVersionCheckResult.latestVersion,
                        )
                    )
                    continuation.resume(false)
                }
            }

            AppVersionCheckResult.UpdateRequired -> {
                // A required update blocks startup with the force-update dialog.
                _uiEvent.emit(G01LauncherUiEvent.ShowForceUpdateDialog)
                continuation.resume(false)
            }

            else -> {
                _uiEvent.emit(G01LauncherUiEvent.UnexpectedError)
                continuation.resume(false)
            }
        }
    }
}
