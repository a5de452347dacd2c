/*
 * Runs the nanaco point setting screen. Construction starts collecting view model events while the
 * lifecycle is at least STARTED, then loads the balance and sends a Karte view event. User actions
 * become view model updates of the point-use mode and the typed amount. The setting action
 * validates the amount, calls the API, and then either pops back or re-enables the button.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import android.text.TextUtils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import jp.co.sellalix.netcvs.customer.core.analytics.DefaultKarteTracker
import jp.co.sellalix.netcvs.customer.feature.error.SevenNowScreenState
import jp.co.sellalix.netcvs.customer.feature.error.SevenNowScreenStateInitializer

import kotlinx.coroutines.launch

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState

class G23NanacoPointSettingScreenState(
    private val viewModel: G23NanacoPointSettingViewModel,
    private val navigate: G23NanacoPointSettingScreenNavigate,
    initializer: SevenNowScreenStateInitializer
) : SevenNowScreenState(initializer) {

    /**
     * Holds the last ApiError handled, compared by identity. An instance delivered again when
     * repeatOnLifecycle restarts collection is then not reported twice.
     */
    private var lastApiError: G23ScreenEvent? = null

    init {
        coroutineScope.launch {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiEvent.collect { screenEvent ->
                    when (screenEvent) {
                        G23ScreenEvent.Nothing -> Unit
                        is G23ScreenEvent.ApiError -> if (screenEvent !== lastApiError) {
                            lastApiError = screenEvent
                            onApiError(screenEvent.exception)
                        }
                    }
                }
            }
        }
        initialize()
    }

    @Composable
    fun getUiState(): G23NanacoPointSettingUiState = viewModel.uiState.collectAsState().value

    /***** 画面開示時の処理 *****/
    override fun initialize() {
        coroutineScope.launch {
            // 残高取得
            viewModel.getNanacoPointApi()

            // Karte
            karteEvent()
        }
    }

    /**
     * nanacoポイント利用設定画面オープン時のKarteイベント
     */
    private fun karteEvent() {
        // initialize calls this only after getNanacoPointApi returns, so the view event follows
        // the balance request.
        coroutineScope.launch {
            DefaultKarteTracker.view(
                "nanacoポイント利用設定",
                isLoggedIn = viewModel.isLoggedIn(),
                storeNo = viewModel.getRamEnterStoreInfo()?.storeNo,
                storeName = viewModel.getRamEnterStoreInfo()?.storeName,
            )
        }

    }

    /***** ユーザアクション *****/
    fun onClickPointAllUse() {
        // All-use and no-use clear any typed amount; part-use keeps it.
        viewModel.updatePointUseSelect(G23NanacoPointSettingUiState.PointUse.AllUse)
        viewModel.updatePointInTextField(null)
    }

    fun onClickPointPartUse() {
        viewModel.updatePointUseSelect(G23NanacoPointSettingUiState.PointUse.PartUse)
    }

    fun onClickPointNoUse() {
        viewModel.updatePointUseSelect(G23NanacoPointSettingUiState.PointUse.NoUse)
        viewModel.updatePointInTextField(null)
    }

    fun onFocusChangedCampaignCode(isFocused: Boolean) {
        viewModel.updateNanacoPointEditing(isFocused)
    }

    fun onValueChangeNanacoPoint(input: String) {
        // Only 1 to 6 digits pass, so toInt stays at or below 999999. Input like "12a" or a
        // seventh digit is ignored and the previous value stays, while an empty field resets the
        // amount to null.
        if (input.length in 1..6 && TextUtils.isDigitsOnly(input)) {
            viewModel.updatePointInTextField(input.toInt())
        } else if (input.isEmpty()) {
            viewModel.updatePointInTextField(null)
        }
    }

    fun onClickSetting() {
        // The button is disabled first to block repeated taps. Validation failure and API failure
        // re-enable it.
        viewModel.changeSettingButton(false)
        if (viewModel.checkPointInTextField()) {
            // The amount sent comes from uiState.usePoint, not from the raw text.
            viewModel.uiState.value.usePoint?.let { point ->
                // NanacoポイントをラムにセットするAPI
                coroutineScope.launch {

                    val result = viewModel.setUseNanacoPointApi(
                        usePoint = point,
                        useScreenId = viewModel.uiState.value.screenId
                    )

                    if (result) {
                        // g25へ戻る場合のみ行う
                        if (viewModel.uiState.value.screenId == "g25") {
                            viewModel.setRamPurchaseConfirmScreenInputDataUsePoints(point)
                            viewModel.setRamUsePointClearFlag(false)
                        }
                        navigate.popBack()
                    } else {
                        viewModel.changeSettingButton(true)
                    }
                }
            }
        } else {
            viewModel.changeSettingButton(true)
        }
    }
}
