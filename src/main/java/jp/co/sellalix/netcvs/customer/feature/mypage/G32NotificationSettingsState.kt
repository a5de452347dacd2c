/*
 * Screen state for G32 notification settings that connects the view model to the UI. During init
 * it starts collecting the view model's uiEvent flow and then calls initialize, which runs
 * viewModel.init and logs a Karte view. API errors go to onApiError, and dialog events go into
 * showDialog. The UI reads getUiState, and the two switch handlers pass the new flag value to the
 * view model.
 */
package jp.co.sellalix.netcvs.customer.feature.mypage

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jp.co.sellalix.netcvs.customer.core.analytics.DefaultKarteTracker
import jp.co.sellalix.netcvs.customer.feature.error.SevenNowScreenState
import jp.co.sellalix.netcvs.customer.feature.error.SevenNowScreenStateInitializer
import kotlinx.coroutines.launch

/**
 * G32 通知設定
 */
class G32NotificationSettingsState(
    //ダイアログ
    val showDialog: MutableState<G32ScreenEvent.Dialog?>,
    private val viewModel: G32NotificationSettingsViewModel,
    initializer: SevenNowScreenStateInitializer
) : SevenNowScreenState(initializer) {
    init {
        /**
         * イベント監視
         */
        coroutineScope.launch {
            // repeatOnLifecycle stops the collection when the lifecycle falls below STARTED and
            // starts it again when the lifecycle returns to STARTED.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiEvent.collect { event ->
                    when (event) {
                        is G32ScreenEvent.ApiError -> {
                            onApiError(event.exception)
                        }

                        is G32ScreenEvent.Dialog -> {
                            // Writing to the shared MutableState triggers recomposition in the UI
                            // that reads it, and a later dialog event replaces the earlier value.
                            showDialog.value = event
                        }
                    }
                }
            }
        }

        // This runs last in init, so the event collector has already been launched and all
        // constructor fields are set.
        initialize()
    }

    /**
     * karteイベント
     */
    private fun karteEvent() {
        coroutineScope.launch {
            val isLoggedIn = viewModel.isLoggedIn()
            // If ramEnterStoreInfo is null, the store number and store name are passed as null,
            // and the view is still logged.
            DefaultKarteTracker.view(
                "通知設定",
                isLoggedIn,
                viewModel.ramEnterStoreInfo?.storeNo,
                viewModel.ramEnterStoreInfo?.storeName
            )
        }
    }

    /**
     * [G32NotificationSettingsUiState] の取得
     */
    @Composable
    fun getUiState(): G32NotificationSettingsUiState {
        // collectAsState subscribes during composition, so callers recompose each time uiState
        // holds a new value.
        return viewModel.uiState.collectAsState().value
    }

    override fun initialize() {
        viewModel.init()
        // karteログ
        karteEvent()
    }

    /**
     * 通知設定画面へ遷移
     */
    fun launchNotificationSetting(activity: Activity?) {
        val intent =
            Intent().apply {
                // FLAG_ACTIVITY_NEW_TASK lets the system settings screen start in its own task.
                this.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                this.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                // With EXTRA_APP_PACKAGE set, the system notification page opens for the package
                // named by the view model.
                this.putExtra(
                    Settings.EXTRA_APP_PACKAGE,
                    viewModel.packageName
                )
            }

        // If activity is null, nothing is launched.
        activity?.startActivity(intent)
    }


    /**
     *  クーポンプッシュ通知　スイッチ操作
     */
    fun onClickCouponSetting(isActive: Boolean) {
        // This only forwards the switch state, and the view model decides what happens next.
        viewModel.updateCouponNotifyFlag(isActive)
    }

    /**
     *  機能お知らせプッシュ通知　スイッチ操作
     */
    fun onClickFeatureSetting(isActive: Boolean) {
        viewModel.updateFeatureNotifyFlag(isActive)
    }
}
