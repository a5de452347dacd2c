/*
 * Holds the logic of the order-status bottom sheet: it loads the order list, listens to the view
 * model's UI events and turns taps into navigation calls. Dialog events are written into the
 * shared showDialog state that the UI reads and closeDialog clears. API errors go to the inherited
 * onApiError. initialize must be called to load the data, and the sheet opens only when the load
 * succeeds. Each row or questionnaire tap navigates first and then closes the sheet.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.Lifecycle
import jp.co.sellalix.netcvs.customer.core.model.OrderSituationListRow
import jp.co.sellalix.netcvs.customer.feature.error.SevenNowScreenState
import jp.co.sellalix.netcvs.customer.feature.error.SevenNowScreenStateInitializer
import kotlinx.coroutines.launch

/**
 * Navigation targets and showing or closing the modal arrive as callbacks, so this class only
 * picks which one to call and with which arguments.
 */
class G27OrderStateModalState(
    val showDialog: MutableState<G27UiEvent.Dialog?>,
    private val navigateToG21Screen: (String, Boolean) -> Unit,
    private val navigateToG25Screen: (String, String?) -> Unit,
    private val navigateToG26Screen: (String, String?) -> Unit,
    private val navigateToG29Screen: (String) -> Unit,
    private val showModal: () -> Unit,
    private val closeModal: () -> Unit,
    private val viewModel: G27OrderStateViewModel,
    initializer: SevenNowScreenStateInitializer,
) : SevenNowScreenState(initializer) {

    init {
        val uiEventFlow = viewModel.uiEvent
        coroutineScope.launch {
            // Collection restarts each time the lifecycle reaches STARTED and is cancelled below
            // it, so nothing is collected here while the screen is stopped.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                uiEventFlow.collect { uiEvent ->
                    when (uiEvent) {
                        is G27UiEvent.Dialog -> showDialog.value = uiEvent
                        is G27UiEvent.ApiError -> {
                            onApiError(uiEvent.exception)
                        }
                    }
                }
            }
        }
    }

    /**
     * ダイアログを閉じる
     */
    fun closeDialog() {
        showDialog.value = null
    }

    @Composable
    fun getUiState(): G27OrderStateUiState {
        return viewModel.uiState.collectAsStateWithLifecycle().value
    }

    override fun initialize() {
        coroutineScope.launch {
            // The sheet opens and the view event is sent only on a true result; on false nothing
            // is shown from here.
            val successed = viewModel.getOrderSituationList()
            if (successed) {
                showModal()
                viewModel.sendKarteViewEvent()
            }
        }
    }

    /**
     * API エラー時の処理
     */
    override fun onApiErrorToNavigated() {
        // Closes the sheet when an API error has led to navigation elsewhere.
        closeModal()
    }

    /**
     * 矢印タップ時の処理
     */
    fun onClickArrow(item: OrderSituationListRow) {
        // The first matching branch wins. For example, type "2" with the timeout flag set and the
        // restore flag clear goes to G25 with a null second argument. Type "1" without the restore
        // flag falls through to else.
        when {
            item.businessTypeParam == "1" && item.paymentTimeoutFlg && item.screenRestoreFlg ->
                navigateToG21Screen(item.codePaymentManagementNo.orEmpty(), true)
            item.businessTypeParam == "2" && item.paymentTimeoutFlg ->
                if (item.screenRestoreFlg) {
                    navigateToG21Screen(item.codePaymentManagementNo.orEmpty(), true)
                } else {
                    // A null deliveryOrderId skips navigation, but the sheet is still closed after
                    // the when.
                    item.deliveryOrderId?.let {
                        navigateToG25Screen(it, null)
                    }
                }
            item.businessTypeParam == "3" && item.paymentTimeoutFlg ->
                item.deliveryOrderId?.let {
                    navigateToG25Screen(it, "2")
                }
            item.businessTypeParam == "4" && item.paymentTimeoutFlg ->
                if (item.screenRestoreFlg) {
                    item.deliveryOrderId?.let {
                        navigateToG26Screen(it, "2")
                    }
                } else {
                    item.deliveryOrderId?.let {
                        navigateToG25Screen(it, null)
                    }
                }
            else -> {
                item.deliveryOrderId?.let {
                    navigateToG25Screen(it, null)
                }
            }
        }
        // ボトムシートをクローズ
        closeModal()
    }

    /**
     * 「アンケートに回答」ボタンタップ時の処理
     */
    fun onClickQuestionnaire(deliveryOrderId: String) {
        // G29画面に遷移
        navigateToG29Screen(deliveryOrderId)
        // ボトムシートをクローズ
        closeModal()
    }

}
