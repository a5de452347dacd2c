/*
 * Fetches the customer data for the order confirmation screen (G21) and converts every API failure
 * into a UiEvent passed to the caller's suspend callback, returning null whenever an event
 * replaces the result. BadRequest codes each select a screen, dialog or logout, while Unauthorized
 * and InternalError with ORDER_STATUS_ERROR or LG_W_CSA1800 lead to G71 P001. Other Unauthorized
 * errors go through RetryCheck, whose block re-runs invoke recursively. The W_CSA2293 path calls
 * logoutRequest, which clears member, store and delivery data in RAM plus the app session token
 * before navigating to G04 with logoutFlag set.
 */
package jp.co.sellalix.netcvs.customer.core.domain.usecase

import jp.co.sellalix.netcvs.customer.core.domain.RetryCheck
import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.OrderRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository
import jp.co.sellalix.netcvs.customer.core.model.G04ScreenParam
import jp.co.sellalix.netcvs.customer.core.model.G71GeneralMessagePattern
import jp.co.sellalix.netcvs.customer.core.model.OrderCustomerInfo
import jp.co.sellalix.netcvs.customer.core.model.constant.ApiErrorCode
import jp.co.sellalix.netcvs.customer.core.model.exception.SevenNowApiException

/**
 * 注文確認画面（G21）の顧客情報を取得するユースケース。
 */
class GetG21OrderCustomerInfoUseCase(
    private val memberRepository: MemberRepository,
    private val ramRepository: RamRepository,
    private val orderRepository: OrderRepository,
    private val retryCheck: RetryCheck,
) {
    /**
     * Events the caller must act on; the use case performs no navigation itself and only hands
     * these to the onUiEvent callback.
     */
    sealed interface UiEvent {
        /** G04 へ遷移する */
        data class NavigateToG04(val param: G04ScreenParam) : UiEvent

        /** G89 ログイン誘導ダイアログを表示する */
        object G89LoginInductionDialog : UiEvent

        /** 予期しないエラーダイアログを表示する */
        object G95UnexpectedErrorDialog : UiEvent

        /** G71 汎用メッセージ画面へ遷移する（エラーパターン指定） */
        data class NavigateToG71(val pattern: G71GeneralMessagePattern) : UiEvent

        /** API エラーを通知する */
        data class ApiError(val throwable: Throwable) : UiEvent
    }

    /**
     * RAM クリア（ログアウト時の共通処理）。
     * アプリセッショントークンも削除する。
     */
    private suspend fun clearRamByLogout() {
        ramRepository.clearDeliveryListItem()
        ramRepository.clearEnterStoreInfo()
        ramRepository.clearMemberInfo()
        // The token is deleted only after all three RAM clears have returned; an exception from
        // any step propagates to the caller of logoutRequest.
        memberRepository.deleteAppSessionToken()
    }

    /**
     * ログアウト要求を発行し、成功時は RAM をクリアして G04 へ遷移する。
     */
    suspend fun logoutRequest(onUiEvent: suspend (UiEvent) -> Unit) {
        try {
            memberRepository.logoutRequest()
            // This sits inside the try, so an exception from clearing the purchase input is
            // handled by the same catch as a failed logout call.
            ramRepository.clearPurchaseConfirmScreenInputData()
        } catch (e: Throwable) {
            // W_7ID2204 は RAM クリア後に G04 へ遷移し、それ以外のエラーコードは G95 ダイアログを表示する。
            if (e is SevenNowApiException.BadRequest) {
                when (e.errorCode) {
                    // LG_W_7ID2204 ends like a successful logout, with the same RAM clearing and
                    // G04 navigation, except that the purchase confirm input is not cleared
                    // because the earlier step was never reached.
                    ApiErrorCode.LG_W_7ID2204.name -> {
                        clearRamByLogout()
                        onUiEvent(UiEvent.NavigateToG04(G04ScreenParam(logoutFlag = true)))
                        return
                    }
                    else -> {
                        onUiEvent(UiEvent.G95UnexpectedErrorDialog)
                        return
                    }
                }
            }
            // BadRequest 以外は RetryCheck を経てログアウト要求を再実行する
            val result = retryCheck(e) { logoutRequest(onUiEvent) }
            result.onFailure { e -> onUiEvent(UiEvent.ApiError(e)) }
            return
        }
        // 成功時: RAM クリアして G04 へ遷移する
        clearRamByLogout()
        onUiEvent(UiEvent.NavigateToG04(G04ScreenParam(logoutFlag = true)))
    }

    /**
     * 注文確認画面（G21）の顧客情報を取得する。
     *
     * 処理フロー:
     * 1. orderRepository.getPurchaseConfirmInitializeDisplay(codePaymentManagementNo, cartRestorePopupFlg, isNavigating) で注文確認画面初期表示を取得する
     * 2. 正常レスポンス → OrderCustomerInfoを返す
     * 3. BadRequest W_CSA2202 → G71(P003)へ遷移
     * 4. BadRequest W_CSA2292 → G89ログイン誘導ダイアログ表示
     * 5. BadRequest W_CSA2293 → ログアウトリクエスト
     * 6. BadRequest その他 → G95 予期しないエラーダイアログを表示
     * 7. Unauthorized / InternalError:ORDER_STATUS_ERROR or LG_W_CSA1800 → G71(P001) 表示
     * 8. Unauthorized その他 → RetryCheck を経て再取得
     * 9. 上記以外のエラー → ApiError を通知
     */
    suspend operator fun invoke(
        codePaymentManagementNo: String?,
        cartRestorePopupFlg: String?,
        isNavigating: Boolean = false,
        onUiEvent: suspend (UiEvent) -> Unit,
    ): OrderCustomerInfo? {
        try {
            // On success the repository value is returned directly and no event is emitted.
            return orderRepository.getPurchaseConfirmInitializeDisplay(codePaymentManagementNo, cartRestorePopupFlg, isNavigating)
        } catch (e: Throwable) {
            return when (e) {
                is SevenNowApiException.BadRequest -> {
                    when (e.errorCode) {
                        ApiErrorCode.SC_W_CSA2292.name -> {
                            // W_CSA2292: G89ログイン誘導ダイアログ表示
                            onUiEvent(UiEvent.G89LoginInductionDialog)
                            null
                        }

                        ApiErrorCode.SC_W_CSA2293.name -> {
                            // W_CSA2293: ログアウトリクエスト
                            logoutRequest(onUiEvent)
                            // Returns null whichever event the logout flow emitted: G04, G95 or
                            // ApiError.
                            null
                        }
                        ApiErrorCode.SC_W_CSA2202.name -> {
                            // W_CSA2202: G71(P003)へ遷移
                            onUiEvent(UiEvent.NavigateToG71(G71GeneralMessagePattern.P003))
                            null
                        }
                        else -> {
                            onUiEvent(UiEvent.G95UnexpectedErrorDialog)
                            null
                        }
                    }
                }
                is SevenNowApiException.Unauthorized -> {
                    when (e.errorCode) {
                        // For Unauthorized the code is read straight from the exception, whereas
                        // InternalError reads it from e.data.
                        ApiErrorCode.ORDER_STATUS_ERROR.name,
                        ApiErrorCode.LG_W_CSA1800.name,
                        -> {
                            onUiEvent(UiEvent.NavigateToG71(G71GeneralMessagePattern.P001))
                            null
                        }

                        else -> {
                            // The retry calls invoke again with the same four arguments, so a
                            // nested failure is classified by these same rules; fold passes the
                            // retried value through, which may itself be null if that attempt
                            // emitted an event.
                            val result = retryCheck(e) {
                                invoke(codePaymentManagementNo, cartRestorePopupFlg, isNavigating, onUiEvent)
                            }
                            result.fold(
                                onSuccess = { it },
                                onFailure = { error ->
                                    onUiEvent(UiEvent.ApiError(error))
                                    null
                                },
                            )
                        }
                    }
                }
                is SevenNowApiException.InternalError -> {
                    // If data is null, code is null, matches neither constant, and the error is
                    // reported as ApiError.
                    val code = e.data?.errorCode
                    if (code == ApiErrorCode.ORDER_STATUS_ERROR.name ||
                        code == ApiErrorCode.LG_W_CSA1800.name
                    ) {
                        onUiEvent(UiEvent.NavigateToG71(G71GeneralMessagePattern.P001))
                        null
                    } else {
                        onUiEvent(UiEvent.ApiError(e))
                        null
                    }
                }
                else -> {
                    // Any other throwable, including non-API exceptions, is passed to ApiError
                    // unchanged.
                    onUiEvent(UiEvent.ApiError(e))
                    null
                }
            }
        }
    }
}
