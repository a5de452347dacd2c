/*
 * Holds the state of the campaign code input screen and connects its UI handlers to
 * G22CampaignCodeInputViewModel and the navigation callbacks. During construction it starts
 * collecting the view model's UI events and fires the karte event. Input and focus changes go
 * straight to the view model. The two buttons call the campaign code APIs inside launchWithLock,
 * which is given updateIsProcessing, and then either navigate back to purchase confirmation [G21]
 * or store the returned coupon info.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import androidx.compose.runtime.Composable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import jp.co.sellalix.netcvs.customer.core.ui.extension.launchWithLock
import jp.co.sellalix.netcvs.customer.feature.error.SevenNowScreenState
import jp.co.sellalix.netcvs.customer.feature.error.SevenNowScreenStateInitializer
import kotlinx.coroutines.launch

/**
 * キャンペーンコード入力画面 State
 */
internal class G22CampaignCodeInputScreenState(
    private val navigate: G22CampaignCodeInputScreenNavigate,
    private val viewModel: G22CampaignCodeInputViewModel,
    initializer: SevenNowScreenStateInitializer,
) : SevenNowScreenState(initializer) {

    init {
        // 画面が STARTED の間だけイベントを受け取る
        coroutineScope.launch {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiEvent.collect { event ->
                    when (event) {
                        G22ScreenEvent.Nothing -> {
                            // do nothing
                        }
                        is G22ScreenEvent.ApiError -> {
                            // The event is reset before the error is handled.
                            viewModel.resetUiEvent()
                            onApiError(event.exception)
                        }
                    }
                }
            }
        }

        // Runs once per state instance, after the event collector has been launched.
        viewModel.karteEvent()
    }

    val uiState: G22CampaignCodeInputUiState
        @Composable get() = viewModel.uiState.collectAsStateWithLifecycle().value

    /**
     * キャンペーンコード更新
     */
    fun onValueChangeCampaignCode(input: String) {
        // Input is capped at 20 characters. A 25-character paste keeps indices 0 to 19, and input
        // of 20 characters or fewer passes through unchanged.
        val campaignCode = if (input.length > 20) {
            input.slice(0..19)
        } else {
            input
        }
        viewModel.updateCampaignCode(campaignCode)
    }

    /**
     * キャンペーンコード入力フォーカス
     */
    fun onFocusChangedCampaignCode(isFocused: Boolean) {
        viewModel.updateCampaignCodeEditing(isFocused)
    }

    /**
     * 設定ボタン
     */
    fun onClickSetting() {
        // Reads editCampaignCode from the view model's current state rather than taking a
        // parameter, so it uses whatever was last passed to updateCampaignCode.
        coroutineScope.launchWithLock(viewModel::updateIsProcessing) {
            val editCampaignCode = viewModel.uiState.value.editCampaignCode
            // キャンペーンコード利用取得API
            val res = viewModel.getCampaignCodeApi(editCampaignCode)
            // A null response does nothing: there is no navigation and no coupon info update.
            res?.run {
                // エラーあり
                if ((goodsErrorCodeList?.size ?: 0) > 0) {
                    // 購入確定[G21]へ
                    navigate.navigateToG21PurchaseConfirmHasError(
                        goodsErrorCodeList.orEmpty(),
                        maxPrice ?: 0,
                        maxCigarettePrice ?: 0,
                    )
                    // Ends the block early so the coupon info is not updated when goods errors
                    // were returned.
                    return@launchWithLock
                }
                // キャンペーン情報
                viewModel.updateApplyCouponInfo(
                    ApplyCouponInfo(
                        campaignCode = editCampaignCode,
                        couponName = applyCouponInfo?.couponName.orEmpty(),
                        // クーポン取得方法
                        couponGetMethod = applyCouponInfo?.couponGetMethod.orEmpty()
                    )
                )
            }
        }
    }

    /**
     * キャンペーンコードを使うボタン
     */
    fun onClickUseCampaignCode() {
        coroutineScope.launchWithLock(viewModel::updateIsProcessing) {
            // キャンペーンコード設定API
            val res = viewModel.setCampaignCodeApi()
            // On a false result the screen stays open and nothing else happens.
            if (res)
                navigate.navigateToG21PurchaseConfirmUseCampaignCode()
        }
    }
}
