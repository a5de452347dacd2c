/*
 * Toggles a goods item's favorite state for a logged-in member, reports problems through
 * OnErrorCallback and returns true only when the update succeeds with an empty error code. invoke
 * checks login, sends the flipped state through updateGoodsFavorite, and maps failures and API
 * error codes to dialogs. On success, karte fetches the full favorite list and sends it to
 * DefaultKarteTracker. Both repository calls run on Dispatchers.IO in a new scope and are bridged
 * back through suspendCoroutine. On failure each call runs itself again from inside the block
 * passed to retryCheck.
 */
package jp.co.sellalix.netcvs.customer.core.domain.usecase

import jp.co.sellalix.netcvs.customer.core.analytics.DefaultKarteTracker
import jp.co.sellalix.netcvs.customer.core.domain.RetryCheck
import jp.co.sellalix.netcvs.customer.core.domain.repository.GoodsRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository
import jp.co.sellalix.netcvs.customer.core.model.FavoriteGoodsListResponse
import jp.co.sellalix.netcvs.customer.core.model.InternalServerError
import jp.co.sellalix.netcvs.customer.core.model.constant.ApiErrorCode
import jp.co.sellalix.netcvs.customer.core.model.exception.SevenNowApiException
import jp.co.sellalix.netcvs.customer.core.model.karte.GoodsDataForKarte

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class UpdateFavoriteUseCase(
    private val goodsRepository: GoodsRepository,
    private val memberRepository: MemberRepository,
    private val retryCheck: RetryCheck
) : CoroutineScope {
    /**
     * Used as this scope's context and as the context of the scopes created inside the two fetch
     * helpers.
     */
    override val coroutineContext: CoroutineDispatcher = Dispatchers.IO

    companion object {
        /**
         * Passed to getFavoriteGoods; it is separate from invoke's screenId parameter, which only
         * reaches the tracker.
         */
        private const val ScreenId = "g16"
    }

    suspend operator fun invoke(
        goodsCode: String,
        currentState: Boolean,
        screenId: String,
        stageId: String = "",
        callback: OnErrorCallback,
    ): Boolean {
        // Guests get the login dialog and false without any network call.
        if (!memberRepository.isLoggedIn()) {
            callback.showLoginGuideDialog()
            return false
        }

        // Sends the inverse of currentState, so currentState true means the item is a favorite now
        // and this call removes it.
        updateGoodsFavorite(goodsCode, !currentState)
            .onFailure {
                // BadRequest gets the generic dialog and other failures go to showApiErrorDialog;
                // invoke then falls through to the final return false.
                if (it is SevenNowApiException.BadRequest) {
                    callback.showUnexpectedErrorDialog()
                } else {
                    callback.showApiErrorDialog(it)
                }
            }.onSuccess { response ->
                if (response.errorCode.isNotEmpty()) {
                    // A non-empty errorCode is a refused update; it is matched against enum names,
                    // so "SC_W_CSA2211" selects the limit dialog.
                    when(response.errorCode) {
                        ApiErrorCode.SC_W_CSA2211.name -> {
                            callback.showFavoriteRegistrationExceededDialog()
                        }
                        ApiErrorCode.SC_W_CSA9008.name -> {
                            callback.showLoginGuideDialog()
                        }
                        else -> {
                            callback.showUnexpectedErrorDialog()
                        }
                    }
                    // Returns from invoke itself, since Result.onSuccess is inline and allows a
                    // non-local return.
                    return false
                }

                // Awaited before returning true; tracking failures show dialogs but leave the
                // result true.
                karte(
                    callback::showUnexpectedErrorDialog,
                    callback::showApiErrorDialog,
                    currentState,
                    goodsCode,
                    screenId,
                    stageId
                )

                return true
            }

        return false
    }

    /**
     * Refetches the whole favorite list so the tracker receives the count and items after the
     * update.
     */
    private suspend fun karte(
        showUnexpectedErrorDialog: suspend () -> Unit,
        showApiErrorDialog: suspend (Throwable) -> Unit,
        currentState: Boolean,
        goodsCode: String,
        screenId: String,
        stageId: String
    ) {
        getFavoriteGoods(ScreenId)
            .onSuccess { response ->
                val goodsForKartrMap = response.enterStoreHandlingGoodsList
                    .map{ with(GoodsDataForKarte) { it.toKarteFavoriteGoods() } }
                // Exactly one id carries goodsCode: with currentState false the call was an add,
                // giving addedItemId = goodsCode and deletedItemId = "". status is true when the
                // list is non-empty.
                DefaultKarteTracker.favorite(
                    isLoggedIn = memberRepository.isLoggedIn(),
                    quantity = response.enterStoreHandlingGoodsList.size,
                    status = response.enterStoreHandlingGoodsList.isNotEmpty(),
                    addedItemId = if(currentState) "" else goodsCode,
                    deletedItemId = if(!currentState) "" else goodsCode,
                    items = goodsForKartrMap.toTypedArray(),
                    screenId = screenId,
                    stageId = getScreenStageId(screenId, stageId)
                )
            }.onFailure {
                if (it is SevenNowApiException.BadRequest) {
                    showUnexpectedErrorDialog()
                } else {
                    showApiErrorDialog(it)
                }
            }
    }

    /**
     * screenId に応じてステージ ID を決定
     *
     * @param screenId スクリーン ID
     * @param stageId ステージ ID
     * @return ステージ ID
     */
    private fun getScreenStageId(screenId: String, stageId: String): String {
        // For example, "g28_1" yields "TREND" whatever stageId is; other screens keep the caller's
        // stageId, which defaults to "".
        return when (screenId) {
            "g28_1" -> "TREND"
            "g28_2" -> "NEW"
            else -> stageId
        }
    }

    // 失敗時は RetryCheck の判定に従って再取得する
    private suspend fun getFavoriteGoods(screenId: String): Result<FavoriteGoodsListResponse> =
        suspendCoroutine { continuation ->
            CoroutineScope(coroutineContext).launch {
                runCatching {
                    goodsRepository.getFavoriteGoods(screenId)
                }.onSuccess {
                    continuation.resume(Result.success(it))
                }.onFailure { throwable ->
                    retryCheck(throwable) {
                        // A retry resumes this continuation with the whole result of the nested
                        // call, success or final failure.
                        continuation.resume(getFavoriteGoods(screenId))
                    }.onFailure { e ->
                        continuation.resume(Result.failure(e))
                    }
                }
            }
        }

    // 失敗時は RetryCheck の判定に従って再更新する
    private suspend fun updateGoodsFavorite(goodsCode: String, value: Boolean): Result<InternalServerError> =
        suspendCoroutine { continuation ->
            CoroutineScope(coroutineContext).launch {
                runCatching {
                    goodsRepository.updateGoodsFavorite(goodsCode, value)
                }.onSuccess {
                    continuation.resume(Result.success(it))
                }.onFailure { throwable ->
                    retryCheck(throwable) {
                        // Same retry scheme as getFavoriteGoods, resending the same target value
                        // on each attempt.
                        continuation.resume(updateGoodsFavorite(goodsCode, value))
                    }.onFailure { e ->
                        continuation.resume(Result.failure(e))
                    }
                }
            }
        }

    /**
     * All four methods are suspend functions; invoke calls them directly, and karte reaches two of
     * them through function references.
     */
    interface OnErrorCallback {
        suspend fun showUnexpectedErrorDialog()
        suspend fun showLoginGuideDialog()
        suspend fun showFavoriteRegistrationExceededDialog()
        suspend fun showApiErrorDialog(throwable: Throwable)
    }
}
