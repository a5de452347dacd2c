/*
 * Connects the G08 store-selection view model to a Compose screen: while the screen is at least
 * STARTED it turns view-model events into dialogs, error handling or navigation, and creating the
 * state at once loads the available stores. Tapping a store records it as selected and asks for
 * confirmation only when it differs from the current store. Confirming fixes the delivery address,
 * then sends tracking events, saves the store info and goes to the home screen. The remember
 * helper builds one state object per composition.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle

import jp.co.sellalix.netcvs.customer.core.analytics.DefaultKarteTracker
import jp.co.sellalix.netcvs.customer.core.model.AvailableStoreListRow
import jp.co.sellalix.netcvs.customer.core.model.G03ScreenParam
import jp.co.sellalix.netcvs.customer.feature.error.SevenNowScreenState
import jp.co.sellalix.netcvs.customer.feature.error.SevenNowScreenStateInitializer
import jp.co.sellalix.netcvs.customer.feature.error.initializer
import jp.co.sellalix.netcvs.customer.feature.error.navigation.CommonNavigator

import kotlinx.coroutines.launch

class G08StoreSelectionState(
    val showDialog: MutableState<G08ScreenEvent.Dialog?>,
    navigateToG03ListScreen: (G03ScreenParam) -> Unit,
    private val navigateToG07HomeScreen: () -> Unit,
    private val viewModel: G08StoreSelectionViewModel,
    initializer: SevenNowScreenStateInitializer,
) : SevenNowScreenState(initializer) {
    init {
        // repeatOnLifecycle cancels the collection when the lifecycle drops below STARTED and
        // restarts it on return, so events are only handled while the screen is visible.
        coroutineScope.launch {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiEvent.collect { event ->
                    when (event) {
                        is G08ScreenEvent.Dialog -> showDialog.value = event
                        is G08ScreenEvent.ApiError -> onApiError(event.exception)
                        is G08ScreenEvent.NavigateToG03ListScreen -> {
                            // The navigation event carries no data, so a fixed parameter is always
                            // passed to the list screen.
                            navigateToG03ListScreen.invoke(G03ScreenParam("LG_W_CUS2144"))
                        }
                        is G08ScreenEvent.NavigateToG84 -> {
                            commonNavigator.navigateToG84(event.url, false)
                        }
                        else -> Unit
                    }
                }
            }
        }
        // Running initialize during construction starts the store load as soon as the state object
        // is created.
        initialize()
    }

    private fun trackEventNo3() {
        val uiState = viewModel.uiState.value
        val totalNum = uiState.storeList.size
        val ramEnterStoreNo: String? = viewModel.ramEnterStoreInfo?.storeNo
        val ramEnterStoreName: String? = viewModel.ramEnterStoreInfo?.storeName
        // Null when the entered store is not in the current list or no entered store is set.
        val ramStoreOpenStatus = uiState.storeList.find { store -> store.storeNo == viewModel.ramEnterStoreInfo?.storeNo }?.storeOrderAcceptionStatus
        val selectedStoreNo = uiState.selectedStore?.storeNo
        val selectedStoreName = uiState.selectedStore?.storeName
        // 1-based position of the selected store in the list, 0 when absent
        val selectedStoreRank: Int = uiState.storeList.indexOfFirst { it.storeNo == uiState.selectedStore?.storeNo } + 1
        DefaultKarteTracker.storeChange(
            true,
            totalNum,
            uiState.storeList,
            ramEnterStoreNo,
            ramEnterStoreName,
            ramStoreOpenStatus,
            selectedStoreNo,
            selectedStoreName,
            selectedStoreRank
        )
        DefaultKarteTracker.cart(
            isLoggedIn = true,
            screenId = "g08",
        )
    }

    fun closeDialog() {
        // Setting null hides whichever dialog was shown.
        showDialog.value = null
    }

    val uiState: G08StoreSelectionUiState
        /**
         * Being composable, the getter subscribes the caller to the view model's state, so reading
         * it recomposes on each new value.
         */
        @Composable get() {
        return viewModel.uiState.collectAsStateWithLifecycle().value
    }

    override fun initialize() {
        // Latitude and longitude are null when there is no delivery list item, and they are passed
        // on as they are.
        viewModel.getAvailableStore(viewModel.ramDeliveryListItem?.latitude, viewModel.ramDeliveryListItem?.longitude)
    }

    fun onClickItem(item: AvailableStoreListRow) {
        viewModel.updateSelectedStore(item)
        val uiState = viewModel.uiState.value
        // The check reads the state after the selection update; a null current store also differs,
        // so the dialog is shown then too, while tapping the current store only selects it.
        if (uiState.currentStore?.storeNo != item.storeNo) {
            viewModel.showStoreChangeConfirmationDialog()
        }
    }

    fun onClickStoreChangeConfirmation() {
        coroutineScope.launch {
            // The block runs only on a non-null result, so a null from the address fix skips
            // tracking, saving and navigation.
            viewModel.deliveryAddressFix()?.apply {
                trackEventNo3()
                viewModel.updateStoreInfo()
                navigateToG07HomeScreen.invoke()
            }
        }
    }
}

@Composable
fun rememberG08StoreSelectionScreenState(
    model: G08StoreSelectionViewModel = hiltViewModel(),
    navigateToG03ListScreen: (G03ScreenParam) -> Unit,
    navigateToG07HomeScreen: () -> Unit,
    commonNavigator: CommonNavigator
): G08StoreSelectionState {
    // The dialog state is remembered on its own and shared with the state object, so closeDialog
    // and events change what the screen shows.
    val showDialog = remember { mutableStateOf<G08ScreenEvent.Dialog?>(null) }
    val initializer = initializer(commonNavigator)

    // remember has no keys, so the model, navigation lambdas and initializer from the first
    // composition are kept even if later calls pass new ones.
    return remember {
        G08StoreSelectionState(
            showDialog,
            navigateToG03ListScreen,
            navigateToG07HomeScreen,
            model,
            initializer
        )
    }
}
