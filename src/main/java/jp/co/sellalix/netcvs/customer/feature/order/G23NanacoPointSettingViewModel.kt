/*
 * Drives the nanaco point setting screen. It seeds state from navigation arguments, loads string
 * resources and the point balance, checks a partial entry, and submits the chosen points. All
 * screen data sits in one StateFlow replaced through copy, while failures go out on a separate
 * event flow that starts as Nothing. The checks compare against pointBalance and targetAmount,
 * treating null as 0, so the balance fetch should finish before validation. Purchase-confirmation
 * input in the RAM repository is rewritten by copying its current value with one field changed.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import jp.co.sellalix.netcvs.customer.core.model.domain.getStrRes
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jp.co.sellalix.netcvs.customer.core.domain.RetryCheck
import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.OrderRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository
import jp.co.sellalix.netcvs.customer.core.model.StoreInfo
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.exception.SevenNowApiException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Sample state for previews. AllUse with balance 1234 and amount 2312 gives usePoint 1234, and
 * both messages are filled so the error layout shows.
 */
val previewG23NanacoPointSettingUiState = G23NanacoPointSettingUiState(
    strResMap = previewStringResourceG23Map,
    targetAmount = 2312,
    pointBalance = 1234,
    screenId = "g25",
    pointUseSelect = G23NanacoPointSettingUiState.PointUse.AllUse,
    pointInTextField = 0,
    isNanacoPointEditing = false,
    errorMessages = listOf(
        previewStringResourceG23Map.getStrRes(StringResourceG23.CS_G23_013),
        previewStringResourceG23Map.getStrRes(StringResourceG23.CS_G23_014),
    ),
    hasSubmitted = false,
)

@HiltViewModel
class G23NanacoPointSettingViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val orderRepository: OrderRepository,
    private val propertyRepository: PropertyRepository,
    private val memberRepository: MemberRepository,
    private val ramRepository: RamRepository,
    private val retryCheck: RetryCheck
) : ViewModel() {

    /**
     * Uiステート
     */
    private val _uiState = MutableStateFlow(G23NanacoPointSettingUiState.loading)
    val uiState = _uiState.asStateFlow()

    /**
     * UIイベント
     */
    private val _uiEvent = MutableStateFlow<G23ScreenEvent>(G23ScreenEvent.Nothing)
    // Holds the latest event rather than a queue, so a new event overwrites one not yet handled.
    val uiEvent = _uiEvent.asStateFlow()

    init {
        // Arguments arrive as strings, and a missing or non-numeric value becomes null.
        val nanacoPoint = savedStateHandle.get<String>("nanaco_point")
            ?.toIntOrNull()
        val targetAmount = savedStateHandle.get<String>("target_amount")
            ?.toIntOrNull()
        val screenId = savedStateHandle.get<String>("screen_id")
        // The -1 fallback makes null fail the check too, so "-5" and "abc" both leave the value
        // unset. Whether targetAmount is set here also decides what the later balance fetch
        // requests.
        _uiState.update {
            it.copy(
                targetAmount = targetAmount.takeIf { (it ?: -1) >= 0 },
                screenId = screenId,
                pointInTextField = nanacoPoint.takeIf { (it ?: -1) >= 0 },
                hasSubmitted = false,
            )
        }

        // 文言リソース取得
        val strResList = StringResourceG23.values().toList()
        // strResMap stays empty until the launched coroutine stores the fetched map.
        getStringResource(strResList)
    }

    /**
     * 文言リソース取得
     * @param strResList
     */
    private fun getStringResource(strResList: List<StringResource>) = viewModelScope.launch {
        val strResMap = propertyRepository.getStringResources(strResList)
        _uiState.update {
            it.copy(
                strResMap = strResMap
            )
        }
    }

    /**
     * UI更新（設定ボタン）
     * @param value
     */
    fun changeSettingButton(value: Boolean) {
        // Lets the screen disable the button while a submit is pending. setUseNanacoPointApi turns
        // it back on after a failure.
        _uiState.update {
            it.copy(
                isSettingButtonEnabled = value
            )
        }
    }

    /**
     * nanacoポイント入力チェック
     * @return false:バリデーションエラーあり
     */
    fun checkPointInTextField(): Boolean {
        // Only a partial entry is validated. AllUse is capped by min and NoUse is 0, so both
        // return true without checks.
        if (_uiState.value.pointUseSelect == G23NanacoPointSettingUiState.PointUse.PartUse) {
            // nanacoポイント入力エラーリスト
            val errors = mutableListOf<String>()
            // 利用ポイント＞nanacoポイント残高の場合、エラー
            if ((_uiState.value.pointInTextField ?: 0) > (_uiState.value.pointBalance ?: 0)) {
                // Missing values count as 0. For example, an entry of 500 with the balance not yet
                // loaded gives 500 > 0 and adds this message.
                errors.add(_uiState.value.getStrRes(StringResourceG23.CS_G23_013))
            }
            // 利用ポイント＞お支払い金額の場合、エラー
            if ((_uiState.value.pointInTextField ?: 0) > (_uiState.value.targetAmount ?: 0)) {
                // The two checks run independently. An entry of 3000 against a balance of 1234 and
                // an amount of 2312 yields both messages.
                errors.add(_uiState.value.getStrRes(StringResourceG23.CS_G23_014))
            }
            if (errors.isNotEmpty()) {
                // UI更新（バリデーションエラーリストセット）
                _uiState.update {
                    // errorMessages is only replaced here. Editing the field resets hasSubmitted
                    // but leaves the old messages in place.
                    it.copy(
                        errorMessages = errors,
                        hasSubmitted = true,
                    )
                }
                return false
            }
        }
        return true
    }

    /**
     * API呼び出し（nanaco点残高情報取得API）
     */
    suspend fun getNanacoPointApi() {
        // viewModelScope で非同期に実行し、完了を待たずに戻る
        viewModelScope.launch {
            runCatching {
                // Passes true when no target amount came from navigation. In that case the
                // response's pointUseTargetAmount fills it in below.
                orderRepository.getNanacoPointInfo(_uiState.value.targetAmount == null)
            }.onSuccess {
                // state is the current UI state and it is the API result. An amount supplied by
                // navigation is kept over the response's value.
                _uiState.update { state ->
                    val pointBalance = it.pointBalance!!

                    state.copy(
                        targetAmount = state.targetAmount ?: it.pointUseTargetAmount!!,
                        pointBalance = pointBalance,
                        pointUseSelect = if (state.pointInTextField != null) {
                            // nanacoポイントがすでに設定済みの場合は一部使用扱い
                            G23NanacoPointSettingUiState.PointUse.PartUse
                        } else {
                            // Without a prefilled entry, no option is preselected. usePoint stays
                            // null and the footer button stays disabled until the user chooses.
                            null
                        },
                    )
                }
            }.onFailure { error ->
                // API呼び出し最大回数チェック、エラーダイアログ表示
                retryCheck(error) { getNanacoPointApi() }.onFailure { retryError ->
                    _uiEvent.update { G23ScreenEvent.ApiError(retryError) }
                }
            }
        }
    }

    /**
     * ram（入店店舗情報取得）
     * @return 入店店舗情報
     */
    fun getRamEnterStoreInfo(): StoreInfo? {
        return ramRepository.enterStoreInfo
    }

    /**
     * ログイン状態取得
     */
    suspend fun isLoggedIn(): Boolean {
        return memberRepository.isLoggedIn()
    }

    /**
     * ram 購入確認画面用入力.利用ナナコポイントセット
     * @param usePoints 利用ポイント
     */
    fun setRamPurchaseConfirmScreenInputDataUsePoints(usePoints: Int?) {
        // Copies the whole stored input so that only usePoints changes and every other field
        // survives.
        ramRepository.updatePurchaseConfirmScreenInputData(
            ramRepository.purchaseConfirmScreenInputData.copy(
                usePoints = usePoints
            )
        )
    }

    /**
     * ram 購入確認画面用入力.ポイントクリアフラグセット
     * @param pointClearFlag ポイントクリアフラグ
     */
    fun setRamUsePointClearFlag(pointClearFlag: Boolean) {
        // Uses the same read-copy-write as above, changing only usePointClearFlag.
        ramRepository.updatePurchaseConfirmScreenInputData(
            ramRepository.purchaseConfirmScreenInputData.copy(
                usePointClearFlag = pointClearFlag
            )
        )
    }

    /**
     * nanacoポイント使用API呼び出し
     * @param usePoint 利用ポイント
     * @param useScreenId 画面ID
     */
    suspend fun setUseNanacoPointApi(usePoint: Int, useScreenId: String?): Boolean {
        // Turns the launched call into a suspending Boolean. It is true when the API accepts the
        // points, and false once an error event is raised and the button is re-enabled.
        return suspendCoroutine { continuation ->
            viewModelScope.launch {
                runCatching {
                    orderRepository.setUseNanacoPoint(
                        usePoint,
                        useScreenId,
                    )
                }.onSuccess {
                    continuation.resume(true)
                }.onFailure { error ->
                    if (error is SevenNowApiException.BadRequest) {
                        // 設定ボタン押下前の状態に戻す
                        changeSettingButton(true)
                        // 400BadRequest エラー専用エラーメッセージ表示
                        _uiEvent.update { G23ScreenEvent.ApiError(SevenNowApiException.Other()) }
                        // The event carries a new Other() instead of the BadRequest, so the
                        // original error's details do not reach the screen.
                        continuation.resume(false)
                    } else {
                        // nanaco点残高情報取得APIのエラーダイアログ表示と同様
                        retryCheck(error) { continuation.resume(setUseNanacoPointApi(usePoint, useScreenId)) }.onFailure { retryError ->
                            // 設定ボタン押下前の状態に戻す
                            changeSettingButton(true)
                            _uiEvent.update { G23ScreenEvent.ApiError(retryError) }
                            continuation.resume(false)
                        }
                    }
                }
            }
        }
    }

    /**
     * 画面状態の更新（ポイント入力関連）
     * @param isEditing 編集中フラグ
     */
    fun updateNanacoPointEditing(isEditing: Boolean) {
        _uiState.update { it.copy(isNanacoPointEditing = isEditing) }
    }

    /**
     * テキストフィールドに入力されているnanacoポイントを画面状態に通知
     * @param nanacoPoint nanacoポイント
     */
    fun updatePointInTextField(nanacoPoint: Int?) {
        // A stored null makes PartUse give usePoint null. Clearing hasSubmitted marks the new
        // entry as not yet checked.
        _uiState.update {
            it.copy(
                pointInTextField = nanacoPoint.takeIf { (it ?: -1) >= 0 }, // 負の値は許容しない
                hasSubmitted = false,
            )
        }
    }

    /**
     * nanacoポイント利用有無を通知
     * @param selected 選択されたnanacoポイント利用タイプ
     */
    fun updatePointUseSelect(selected: G23NanacoPointSettingUiState.PointUse?) {
        // Does not clear pointInTextField or errorMessages, so switching back to PartUse brings
        // back the earlier entry.
        _uiState.update { it.copy(pointUseSelect = selected) }
    }
}
