/*
 * Runs the address input screen and its registration flow. View model UI events go to navigation,
 * error handling or the shared showDialog state, and they are only collected while the screen is
 * at least STARTED. The register button first validates the fields. A not-logged-in user gets a
 * direct address update; a logged-in user goes through a branch on whether the address is new,
 * lacks a store or already exists. Dialog follow-ups finish with deliveryAddressFix, then a RAM
 * update, a cleared purchase-confirm input, Karte tracking and navigation, in that order.
 */
package jp.co.sellalix.netcvs.customer.feature.init

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jp.co.sellalix.netcvs.customer.core.model.G03ScreenParam
import jp.co.sellalix.netcvs.customer.core.model.domain.HalfWidthText
import jp.co.sellalix.netcvs.customer.core.ui.MenuItem
import jp.co.sellalix.netcvs.customer.core.ui.extension.launchWithLock
import jp.co.sellalix.netcvs.customer.feature.error.SevenNowScreenState
import jp.co.sellalix.netcvs.customer.feature.error.SevenNowScreenStateInitializer
import kotlinx.coroutines.launch
import timber.log.Timber

class G06AddressInputScreenState(
    val showDialog: MutableState<G06ScreenEvent.Dialog?>,
    private val viewModel: G06AddressInputViewModel,
    popBackToG04WithAddressFailure: () -> Unit,
    private val navigateToG07HomeScreen: () -> Unit,
    private val navigateToG03ListScreen: (G03ScreenParam) -> Unit,
    private val navigateToG21PurchaseConfirmScreen: () -> Unit,
    initializer: SevenNowScreenStateInitializer
) : SevenNowScreenState(initializer) {

    init {
        // 画面がSTARTED以上の間だけイベントを受け取る
        coroutineScope.launch {
            // Collection is cancelled when the lifecycle drops below STARTED and restarted when it
            // comes back, so these navigation and dialog handlers only run while the screen is
            // started.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiEvent.collect { event ->
                    when (event) {
                        // Dialog events are stored in showDialog for the UI to show, and
                        // closeDialog resets it to null.
                        G06ScreenEvent.PopBackToG04WithAddressFailure -> popBackToG04WithAddressFailure()
                        is G06ScreenEvent.NavigateToG84 -> commonNavigator.navigateToG84(
                            event.url,
                            false
                        )
                        is G06ScreenEvent.ApiError -> onApiError(event.throwable)
                        is G06ScreenEvent.Dialog -> showDialog.value = event
                    }
                }
            }
        }
        // Called from init, so each construction of this state starts a postcode search, loads the
        // navigation args and tracks the Karte view.
        initialize()
    }

    /**
     * Reads uiState through collectAsState, so composables that call this recompose whenever the
     * view model emits a new state.
     */
    @Composable
    fun getG06AddressInputUiState() = viewModel.uiState.collectAsState().value

    override fun initialize() {
        viewModel.postCodeSearch()
        viewModel.setG06NavigationArgs()
        viewModel.trackKarteView()
    }

    private suspend fun onNewDeliveryAddressAdded() {
        // If the list fetch returns null, the method ends with no navigation and no dialog.
        val deliverySeqNoList = viewModel.getDeliveryAddressList()?.deliveryList ?: return
        // The highest non-null sequence number is taken as the newly added address; for example
        // [2, 5, null] gives 5. If every entry is null, the `!!` below throws.
        val maxDeliverySeqNo = deliverySeqNoList.mapNotNull { it.deliverySeqNo }.maxOrNull()
        // With exactly one address, the flow finishes without asking. With two or more, it asks
        // through a dialog whether to make the new address current.
        when (deliverySeqNoList.size) {
            0 -> Timber.e("お届け先情報更新APIコール直後なので、0件にはならない想定")
            1 -> {
                // store変更しますか？は表示せずにお届け先有効化して完了
                val isOtherStore = viewModel.uiState.value.nearestStoreNo != viewModel.getRamEnterStoreInfo()?.storeNo
                // A null result stops the flow before the RAM update, the tracking and the
                // navigation.
                viewModel.deliveryAddressFix(
                    deliverySeqNo = maxDeliverySeqNo!!,
                    lastSearchedNearestStoreNo = viewModel.uiState.value.nearestStoreNo!!,
                    errorCheck = false,
                ) ?: return
                viewModel.updateRamInfo(maxDeliverySeqNo)
                viewModel.clearRamPurchaseConfirmScreenInputData()
                // A store change is tracked as a cart event, and the same store is tracked as an
                // address event.
                if (isOtherStore) {
                    viewModel.trackKarteCart()
                } else {
                    viewModel.trackKarteAddress(isDelivery = true)
                }
                navigateToG07HomeScreen()
            }
            else -> { // 2件以上
                // The dialog carries the new sequence number, so its follow-up action can fix that
                // address.
                showDialog.value = G06ScreenEvent.DeliveryAddressSetDialog(maxDeliverySeqNo!!)
            }
        }
    }

    private suspend fun onCurrentDeliveryAddressModified() {
        // Relies on registerAddressForLoggedIn having already checked that deliveryListItem and
        // its storeNo are non-null.
        val deliveryListItem = viewModel.uiState.value.deliveryListItem!!
        // 店舗の変更有無で分岐
        val nearestStoreNo = viewModel.uiState.value.nearestStoreNo
        // Both branches fix the address the same way. With the same store, the user goes to
        // purchase confirmation or home depending on purchaseConfirmationFlag. With a changed
        // store, a cart event is tracked and the user always goes home.
        if (nearestStoreNo == deliveryListItem.storeNo) {
            viewModel.deliveryAddressFix(
                deliverySeqNo = deliveryListItem.deliverySeqNo!!,
                lastSearchedNearestStoreNo = nearestStoreNo!!,
                errorCheck = false,
            ) ?: return
            viewModel.updateRamInfo(deliveryListItem.deliverySeqNo)
            viewModel.clearRamPurchaseConfirmScreenInputData()
            if (viewModel.uiState.value.purchaseConfirmationFlag) {
                navigateToG21PurchaseConfirmScreen()
            } else {
                navigateToG07HomeScreen()
            }
        } else {
            viewModel.deliveryAddressFix(
                deliveryListItem.deliverySeqNo!!,
                nearestStoreNo!!,
                errorCheck = false,
            ) ?: return
            viewModel.updateRamInfo(deliveryListItem.deliverySeqNo)
            viewModel.clearRamPurchaseConfirmScreenInputData()
            viewModel.trackKarteCart()
            navigateToG07HomeScreen()
        }
    }

//■■イベントハンドラ■■

    fun onClickRegisterButton() {
        // On a validation failure, the method returns before anything is launched.
        if (!viewModel.validateTextFields()) return
        Timber.tag("g06").d("validate OK")
        // The registration runs inside launchWithLock, which is given
        // viewModel::updateIsProcessing.
        coroutineScope.launchWithLock(viewModel::updateIsProcessing) {
            if (viewModel.isLoggedIn()) {
                registerAddressForLoggedIn()
            } else {
                // 未ログイン時はお届け先情報を更新
                val result = viewModel.updateUnLoginDeliveryAddressInfo()
                // 成功したらRAMをクリアして完了
                result
                    .onSuccess {
                        viewModel.updateRamInfo(null)
                        viewModel.trackKarteAddress(isDelivery = false)
                        navigateToG07HomeScreen()
                    }
            }
        }
    }

    private suspend fun registerAddressForLoggedIn() {
        Timber.tag("g06").d("registerAddressForLoggedIn")
        // onFailure is inline, so this return leaves registerAddressForLoggedIn itself and skips
        // tracking and every branch below.
        viewModel.updateLoginDeliveryAddressInfo().onFailure {
            return
        }
        viewModel.trackKarteAddress(isDelivery = true)
        // A missing item means a new address was added, a missing storeNo sends the user to store
        // selection, and otherwise the existing address is updated.
        val deliveryListItem = viewModel.uiState.value.deliveryListItem
        // deliveryListItem自体がnullの場合は新規追加したお届け先を「現在の配送先」とするかを確認
        if (deliveryListItem == null) {
            onNewDeliveryAddressAdded()
            return
        }
        // storeNoがnullの場合はG03画面へ遷移
        if (deliveryListItem.storeNo == null) {
            navigateToG03Screen()
            return
        }
        // storeNoが取れている場合、店舗の変更有無で分岐
        onCurrentDeliveryAddressModified()
    }

    fun navigateToG03Screen() {
        // Passes the purchase-confirmation flag on, so the G03 screen knows which flow it was
        // opened from.
        navigateToG03ListScreen(
            G03ScreenParam(isPurchaseConfirmation = viewModel.uiState.value.purchaseConfirmationFlag)
        )
    }

    fun closeDialog() {
        showDialog.value = null
    }

    /**
     * 新規追加したお届け先を「現在の配送先」とし、店舗を変更して完了
     */
    fun fixDeliveryAddressAndChangeStore(deliverySeqNo: Int) {
        coroutineScope.launch {
            // Throws if no nearest store has been searched.
            val nearestStoreNo = viewModel.uiState.value.nearestStoreNo!!
            viewModel.deliveryAddressFix(
                deliverySeqNo = deliverySeqNo,
                lastSearchedNearestStoreNo = nearestStoreNo,
                errorCheck = false,
            ) ?: return@launch
            viewModel.updateRamInfo(deliverySeqNo)
            viewModel.clearRamPurchaseConfirmScreenInputData()
            viewModel.trackKarteCart()
            navigateToG07HomeScreen()
        }
    }

    /**
     * 新規追加したお届け先を「現在の配送先」とし、完了して購入確認またはホームへ
     */
    fun setNewDeliveryAddressAsCurrent(deliverySeqNo: Int) {
        coroutineScope.launch {
            val uiState = viewModel.uiState.value
            // お届け先としたお住まいのお店と、現在のお店がことなる場合
            if (uiState.nearestStoreNo != viewModel.getRamEnterStoreInfo()?.storeNo) {
                showDialog.value = G06ScreenEvent.StoreChangeDialog(deliverySeqNo)
                return@launch
            }
            viewModel.deliveryAddressFix(
                deliverySeqNo,
                uiState.nearestStoreNo!!,
                errorCheck = false,
            ) ?: return@launch
            viewModel.updateRamInfo(deliverySeqNo)
            viewModel.clearRamPurchaseConfirmScreenInputData()
            viewModel.trackKarteAddress(isDelivery = true)
            // Reads the flag from the uiState snapshot taken when this coroutine started.
            if (uiState.purchaseConfirmationFlag) {
                navigateToG21PurchaseConfirmScreen()
            } else {
                navigateToG07HomeScreen()
            }
        }
    }

    fun onOtherOptionSelected(addressLayer: AddressLayer, option: MenuItem?) {
        coroutineScope.launch {
            // A null option clears the selection without any lookup.
            if (option == null) {
                viewModel.updateSelected(addressLayer, option)
                return@launch
            }
            // Choosing a layer loads the options of the next layer, and the choice is only stored
            // if that load succeeds. Any other layer stores the choice directly.
            val success = when (addressLayer) {
                AddressLayer.Prefecture -> viewModel.getCityCountry(option)
                AddressLayer.CityCountry -> viewModel.getTownVillage(option)
                AddressLayer.TownVillage -> {
                    viewModel.getCityBlock(option)
                }
                else -> true
            }
            if (success) viewModel.updateSelected(addressLayer, option)
        }
    }

    fun onChangeAddressLabel(value: String) {
        // Input longer than 20 half-width units is ignored and the previous value stays. For
        // example, a length of 21 is rejected and 20 is accepted. The Banchi and building fields
        // below use 40 and 60 in the same way.
        if (HalfWidthText(value).halfWidthLength <= 20) {
            viewModel.updateAddressLabel(value)
        }
    }

    fun onChangeBanchi(value: String) {
        if (HalfWidthText(value).halfWidthLength <= 40) {
            viewModel.updateBanchi(value)
        }
    }

    fun onChangeBuildingAndRoomNumber(value: String) {
        if (HalfWidthText(value).halfWidthLength <= 60) {
            viewModel.updateBuildingAndRoomNumber(value)
        }
    }
}
