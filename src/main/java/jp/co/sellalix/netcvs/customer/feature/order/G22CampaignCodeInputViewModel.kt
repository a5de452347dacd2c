/*
 * Runs a campaign-code entry screen. It keeps one UI state flow for the screen to render and a
 * separate one-slot flow for API error events, and it loads its string resources when created. A
 * typed code moves through updateCampaignCode, and getCampaignCodeApi then checks the format
 * locally before it asks the order repository, which can fill in inline error messages.
 * updateApplyCouponInfo stores an accepted coupon, and setCampaignCodeApi commits it. Both API
 * methods turn work launched in viewModelScope into a suspend result through suspendCoroutine, and
 * they retry through retryCheck by calling themselves again.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.co.sellalix.netcvs.customer.core.analytics.DefaultKarteTracker
import jp.co.sellalix.netcvs.customer.core.domain.RetryCheck
import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.OrderRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository
import jp.co.sellalix.netcvs.customer.core.model.CouponInfo
import jp.co.sellalix.netcvs.customer.core.model.constant.ApiErrorCode
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.exception.SevenNowApiException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * G22.ネットeｽ予約トップ.キャンペーンコード入力.Screen
 */
internal class G22CampaignCodeInputViewModel(
    private val orderRepository: OrderRepository,
    private val propertyRepository: PropertyRepository,
    private val ramRepository: RamRepository,
    private val memberRepository: MemberRepository,
    private val retryCheck: RetryCheck
) : ViewModel() {
    /**
     * Every change to this state goes through update with copy, so writes from separately launched
     * coroutines replace only their own fields and keep the rest.
     */
    private val _uiState = MutableStateFlow(
        G22CampaignCodeInputUiState.loading
    )
    val uiState: StateFlow<G22CampaignCodeInputUiState> = _uiState.asStateFlow()

    /**
     * As a StateFlow, this keeps only the latest event and skips an update equal to the current
     * value. resetUiEvent sets it back to Nothing once the screen has handled an event.
     */
    private val _uiEvent = MutableStateFlow<G22ScreenEvent>(
        G22ScreenEvent.Nothing
    )
    val uiEvent: StateFlow<G22ScreenEvent> = _uiEvent.asStateFlow()

    fun resetUiEvent() {
        // If the screen does not call this after handling an event, a later event equal to the
        // pending one is not emitted again.
        _uiEvent.update { G22ScreenEvent.Nothing }
    }

    /**
     * Asks for every StringResourceG22 entry at once, and loads them asynchronously, so strResMap
     * fills in some time after construction.
     */
    init {
        // 必要なプロパティを取得する。
        getStringResource(
            StringResourceG22.values().toList()
        )
    }

    /**
     * 文字列プロパティを取得する。
     * @param strResList List<StringResource> 取得するプロパティのパターン別のリスト
     */
    private fun getStringResource(
        strResList: List<StringResource>
    ) = viewModelScope.launch {
        // The fetched map replaces strResMap as a whole and leaves the other state fields as they
        // are.
        propertyRepository
            .getStringResources(strResList).also { strRes ->
            _uiState.update { value ->
                value.copy(strResMap = strRes)
            }
        }
    }

    /**
     * ログイン状態か否かを判定する.
     * @return true：ログイン済み, false：未ログイン
     */
    suspend fun isLoggedIn(): Boolean = memberRepository.isLoggedIn()

    /**
     * 利用するキャンペーンコードの設定
     * @return Boolean true: 設定成功/false: 設定失敗
     */
    suspend fun setCampaignCodeApi(): Boolean{
        // The caller stays suspended until one of the branches below resumes the continuation, and
        // resuming a continuation a second time would throw.
        return suspendCoroutine { continuation ->
            viewModelScope.launch {
                runCatching {
                    orderRepository.setCampaignCode()
                }
                    .onSuccess {
                        continuation.resume(true)
                    }
                    .onFailure { throwable ->
                        if(throwable is SevenNowApiException.BadRequest) {
                            // この時点で400エラーが出る場合は予期せぬエラー
                            _uiEvent.update {
                                // A 400 response at commit time is not mapped to a field message.
                                // It is replaced by a generic Other exception, so the screen shows
                                // the generic error path.
                                G22ScreenEvent.ApiError(
                                    SevenNowApiException.Other()
                                )
                            }
                            continuation.resume(false)
                        } else {
                            // For failures other than 400, retryCheck gets the throwable and a
                            // block that calls setCampaignCodeApi again and resumes with its
                            // result. When retryCheck reports failure, the throwable becomes an
                            // ApiError event and the result is false.
                            retryCheck(throwable) {
                                continuation.resume(setCampaignCodeApi())
                            }.onFailure { throwable ->
                                _uiEvent.update { G22ScreenEvent.ApiError(throwable) }
                                continuation.resume(false)
                            }
                        }
                    }
            }
        }
    }

    /**
     * 利用可能なキャンペーンコードを取得する
     * @param couponCode String キャンペーンコード
     * @return CouponInfo? キャンペーンコードクーポン情報
     */
    suspend fun getCampaignCodeApi(couponCode: String): CouponInfo?{
        // A null result can mean a bad format, a mapped 400 message or another error. Callers have
        // to read uiState or uiEvent to tell these apart.
        return suspendCoroutine { continuation ->
            viewModelScope.launch {
                // 入力形式が不正の場合はAPIを実行しない
                if(!checkCampaignCode(couponCode)) {
                    continuation.resume(null)
                    // Without this return, the repository call would run and resume the
                    // continuation a second time.
                    return@launch
                }
                runCatching {
                    orderRepository.getCampaignCode(couponCode)
                }
                    .onSuccess {
                        continuation.resume(it)
                    }
                    .onFailure { throwable ->
                        if(throwable is SevenNowApiException.BadRequest) {
                            // A 400 whose first error code is known puts text into
                            // campaignCodeErrorMessage. For example, SC_W_CUS2104 becomes the
                            // CS_G22_003 string. An unknown code falls through to a generic
                            // ApiError event.
                            getG22ErrorMessage(throwable)?.let { message ->
                                _uiState.update { value ->
                                    value.copy(campaignCodeErrorMessage = message)
                                }
                            } ?: kotlin.run {
                                _uiEvent.update {
                                    G22ScreenEvent.ApiError(
                                        SevenNowApiException.Other()
                                    )
                                }
                            }
                            continuation.resume(null)
                        } else {
                            // This follows the same retry pattern as setCampaignCodeApi, with null
                            // as the failure result in place of false.
                            retryCheck(throwable) {
                                continuation.resume(
                                    getCampaignCodeApi(couponCode)
                                )
                            }.onFailure { throwable ->
                                _uiEvent.update { G22ScreenEvent.ApiError(throwable) }
                                continuation.resume(null)
                            }
                        }
                    }
            }
        }
    }

    /**
     * G22.ネットeｽ予約_キャンペーンコード入力.Screenのキャンペーンコード入力チェックを行う。
     * @param couponCode：String キャンペーンコード
     * @return true：フォーマットOK, false：フォーマットエラー
     */
    private fun checkCampaignCode(couponCode: String): Boolean {
        var errMsg: String? = null

        // Because of the *, an empty string matches. "ABC123" passes, and "ABC-1" fails because of
        // the hyphen.
        if(!"^[0-9a-zA-Z]*$".toRegex().matches(couponCode)) {
            // '0〜9a〜zA〜Z'のみ入力可能
            errMsg = _uiState.value.getStrRes(
                StringResourceG22.CS_G22_004
            )
        }

        // This runs on both outcomes. A valid code clears any earlier error message, and both
        // outcomes reset confirmedCampaignCode and couponName to null.
        _uiState.update { value ->
            value.copy(campaignCodeErrorMessage = errMsg, confirmedCampaignCode = null, couponName = null)
        }

        // The result is true only when no format message was set above.
        return errMsg == null
    }

    /**
     * G22. ネットｅｚ予約トップ画面に表示する内容を返却する
     * @param throwable Throwable
     * @return String? 表示内容
     */
    private fun getG22ErrorMessage(throwable: Throwable): String? {
        // Throwables that are not BadRequest return null, and the caller then raises a generic
        // error event.
        val exception =
            throwable as? SevenNowApiException.BadRequest ?: return null
        // Only the first error code in the list is considered. An empty list gives null and goes
        // to the else branch.
        return when (exception.errorCodeList.firstOrNull()) {
            ApiErrorCode.SC_W_CUS2104 -> {
                StringResourceG22.CS_G22_003
            }
            // These two codes share the CS_G22_004 message, which is the same text the local
            // format check uses.
            ApiErrorCode.SC_W_CUS2114,
            ApiErrorCode.SC_W_CSA2114 -> {
                StringResourceG22.CS_G22_004
            }
            ApiErrorCode.SC_W_CUS2203 -> {
                StringResourceG22.CS_G22_005
            }
            ApiErrorCode.SC_W_CSA2218 -> {
                StringResourceG22.CS_G22_006
            }
            ApiErrorCode.SC_W_CUS2200 -> {
                StringResourceG22.CS_G22_007
            }
            ApiErrorCode.SC_W_CUS2208 -> {
                StringResourceG22.CS_G22_008
            }
            ApiErrorCode.SC_W_CUS2105 -> {
                StringResourceG22.CS_G22_009
            }
            ApiErrorCode.SC_W_CUS2106 -> {
                StringResourceG22.CS_G22_010
            }
            ApiErrorCode.SC_W_CUS2107 -> {
                StringResourceG22.CS_G22_011
            }
            // These two codes share one message.
            ApiErrorCode.SC_W_CUS2108,
            ApiErrorCode.SC_W_CUS2201 -> {
                StringResourceG22.CS_G22_012
            }
            ApiErrorCode.SC_W_CUS2110 -> {
                StringResourceG22.CS_G22_013
            }
            ApiErrorCode.SC_W_CUS2111 -> {
                StringResourceG22.CS_G22_014
            }
            ApiErrorCode.SC_W_CUS2112 -> {
                StringResourceG22.CS_G22_015
            }
            else -> {
                null
            }
        }?.let { strRes ->
            _uiState.value.getStrRes(strRes)
        }
    }

    /**
     * 入力したキャンペーンコード情報を適用クーポン情報に保持する。
     * @param applyCouponInfo: ApplyCouponInfo 適用クーポン情報
     */
    fun updateApplyCouponInfo(applyCouponInfo: ApplyCouponInfo) {
        // This is the reverse of the reset in checkCampaignCode. It fills in the confirmed code
        // and the coupon name from the applied coupon and clears any error message.
        _uiState.update { value ->
            value.copy(campaignCodeErrorMessage = null, applyCouponInfo = applyCouponInfo, confirmedCampaignCode = applyCouponInfo.campaignCode, couponName = applyCouponInfo.couponName)
        }
    }

    /**
     * 入力したキャンペーンコードを更新する。
     * @param campaignCode String
     */
    fun updateCampaignCode(
        campaignCode: String
    ) = _uiState.update { value ->
        value.copy(
            editCampaignCode = campaignCode
        )
    }

    /**
     * キャンペーンコードの入力中状態を更新する。
     * @param isEditing Boolean 編集中か否か
     */
    fun updateCampaignCodeEditing(
        isEditing: Boolean
    ) = _uiState.update { value ->
        value.copy(
            isCampaignCodeEditing = isEditing
        )
    }

    /**
     * データ処理中状態を更新する
     * @param isProcessing Boolean 処理中か否か
     */
    fun updateIsProcessing(isProcessing: Boolean) = _uiState.update { value ->
        value.copy(
            isProcessing = isProcessing
        )
    }

    /**
     * Waits for the login status and then sends a view event with the entered store's number and
     * name. Both values are null when enterStoreInfo is null. The Job is returned so the caller
     * can join or cancel it.
     */
    fun karteEvent(): Job = viewModelScope.launch {
        // G22画面を開いたときにKarteへイベントを送る。
        val isLoggedIn = isLoggedIn()
        DefaultKarteTracker.view(
            screenName = "キャンペーンコード入力",
            isLoggedIn = isLoggedIn,
            storeNo = ramRepository.enterStoreInfo?.storeNo,
            storeName = ramRepository.enterStoreInfo?.storeName
        )
    }
}
