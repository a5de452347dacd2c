/*
 * Fetches cigarette-purchase information for the screen by passing three flags from the view
 * model's current UI state to the delivery repository. On success, the result is stored in the
 * view model and the caller's continuation resumes with it. On failure, the view model's retry
 * check decides whether to run a retry block that repeats the request. If that check itself fails,
 * an API error event is emitted and the continuation resumes with null.
 */
package jp.co.sellalix.netcvs.customer.feature.cigarette

import jp.co.sellalix.netcvs.customer.core.model.AboutPurChaseCigarette
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import timber.log.Timber

class AboutPurChaseCigaretteScope(
    private val continuation: Continuation<AboutPurChaseCigarette?>,
    private val model: G33AboutPurchaseCigaretteViewModel
) {

    suspend operator fun invoke() {
        runCatching {
            // アクセス不可
            val proostInaccessibleFlg: Boolean? = model.uiState.value.proostInaccessibleFlg
            // 顔認証失敗
            val faceAuthorizeFailFlg: Boolean? = model.uiState.value.faceAuthorizeFailFlg
            // 住所判定未確認
            val addressJudgementSkipFlg: Boolean? = model.uiState.value.addressJudgementSkipFlg
            model.deliveryRepository.aboutPurChaseCigarette(
                proostInaccessibleFlg,
                faceAuthorizeFailFlg,
                addressJudgementSkipFlg
            )
        }.onSuccess {
            Timber.tag("G33")
            Timber.d("API_CST011 onSuccess: $it")
            // The view model is updated before resuming, so the data is already there when the
            // suspended caller continues.
            model.updateAboutPurChaseCigarette(it)
            continuation.resume(it)
        }.onFailure {
            Timber.tag("G33")
            Timber.d("API_CST011 onFailure: $it")
            // The retry block resumes this same continuation with its own result.
            model.retryCheck.invoke(it) {
                AboutPurChaseCigaretteRetryBlock(continuation, model).invoke()
            }.onFailure {
                model._uiEvent.emit(G33ScreenEvent.ApiError(it))
                continuation.resume(null)
            }
        }
    }
}
