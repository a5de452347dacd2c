/*
 * Holds the state and handlers for a delivery-address list screen. While the lifecycle is at least
 * STARTED, it collects one-shot events from G03ListViewModel and turns them into dialog state, API
 * error handling or navigation, then runs initialize to load the list. Each user action first sets
 * or clears showDialog and selectedItem. It then calls the view model inside coroutineScope and
 * reads uiState.value after those calls return to choose the next dialog or navigation.
 * doDeleteItemOk, doEditItemOk and doSelectedItemOk act on selectedItem, so an earlier handler
 * must have stored the item.
 */
package jp.co.sellalix.netcvs.customer.feature.init

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jp.co.sellalix.netcvs.customer.core.analytics.DefaultKarteTracker
import jp.co.sellalix.netcvs.customer.core.model.AddressType
import jp.co.sellalix.netcvs.customer.core.model.DeliveryListItem
import jp.co.sellalix.netcvs.customer.core.model.G04ScreenParam
import jp.co.sellalix.netcvs.customer.feature.error.SevenNowScreenState
import jp.co.sellalix.netcvs.customer.feature.error.SevenNowScreenStateInitializer
import kotlinx.coroutines.launch
import timber.log.Timber

/** G03_お届け先リスト画面の画面状態 */
class G03ListScreenState(
    val showDialog: MutableState<G03ScreenEvent.Dialog?>,
    private val noStoreErrorCode: String?,
    private val isPurchaseConfirmation: Boolean,
    private val registerDivision: String?,
    private val existsEnableStore: Boolean,
    private val selectedItem: MutableState<DeliveryListItem>,
    val showFooter: MutableState<Boolean>,
    private val viewModel: G03ListViewModel,
    private val navigateToG84WebViewScreen: (nextUrl: String) -> Unit,
    initializer: SevenNowScreenStateInitializer,
) : SevenNowScreenState(initializer) {

    /**
     * Must be called from a composable; collectAsState makes the caller recompose on each new
     * uiState value.
     */
    @Composable fun getG03ListUiState() = viewModel.uiState.collectAsState().value

    init {
        coroutineScope.launch {
            // repeatOnLifecycle cancels the collection when the lifecycle drops below STARTED and
            // restarts it on return, so no events are handled while the screen is stopped.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiEvent.collect { e ->
                    viewModel.clearUiEventCache()
                    when (e) {
                        is G03ScreenEvent.Dialog -> {
                            showDialog.value = e
                        }
                        is G03ScreenEvent.ApiError -> {
                            onApiError(e.exception)
                        }
                        is G03ScreenEvent.NavigateToG84 -> {
                            navigateToG84WebViewScreen(e.url)
                        }
                        else -> {
                            // ignore
                        }
                    }
                }
            }
        }

        // Called from init, after the collector launch, so loading starts as soon as this state
        // object is constructed.
        initialize()
    }

    /** 画面初期化ことの処理 */
    override fun initialize() {
        coroutineScope.launch {
            // Screen parameters are pushed to the view model before the list is fetched.
            viewModel.updateScreenParam(registerDivision, existsEnableStore)
            viewModel.getDeliveryAddressListForInit()

            // The login-skip dialog choice and the view tracking happen only on success; on
            // failure neither runs, but the footer below is still updated.
            viewModel.getLoginSkipSetting().onSuccess {
                showG88LoginSkipDialog()

                DefaultKarteTracker.view(
                    "お届け先リスト",
                    true,
                    viewModel.ramEnterStoreInfo?.storeNo,
                    viewModel.ramEnterStoreInfo?.storeName)
            }

            // Read after the preceding calls in this coroutine, so the footer reflects the freshly
            // loaded state.
            showFooter.value = viewModel.uiState.value.isCurrentAddressFixed
        }
    }

    /** ログイン・スキップ利用誘導 */
    private fun showG88LoginSkipDialog() {
        showDialog.value = null
        // The first match wins. If the login-skip setting is off, G88 is shown. Otherwise error
        // code LG_W_CUS2144 shows the out-of-area dialog. Otherwise registerDivision "02" shows
        // the induction dialog. Otherwise nothing is shown. A null noStoreErrorCode makes equals
        // return false.
        if (!viewModel.uiState.value.loginSkipSetting) {
            showDialog.value = G03ScreenEvent.G88LoginSkipDialog
        } else if ((noStoreErrorCode).equals("LG_W_CUS2144")) {
            showDialog.value = G03ScreenEvent.G03OutOfDeliveryAreaErrorDialog
        } else if (registerDivision == "02") {
            showDialog.value = G03ScreenEvent.G03InductionOfDeliveryAddressChangeDialog
        } else {
            showDialog.value = null
        }
    }

    /** お届け先追加ボタンを押した時の処理 */
    fun onAddAddressClick(navigateToG04AddressMapScreen: (param: G04ScreenParam) -> Unit) {
        coroutineScope.launch {
            viewModel.getDeliveryAddressListForAdd()

            val uiState = viewModel.uiState.value

            // The list is refetched first, and adding is blocked while any work-in-progress
            // address exists. Otherwise the carried-over G04 item is cleared so the map screen
            // starts empty.
            if (uiState.workInProgressAddress.isNotEmpty()) {

                showDialog.value = G03ScreenEvent.G03DeliveryAddressAddStopDialog
            } else {

                viewModel.clearG03ToG04DeliveryListItem()

                navigateToG04AddressMapScreen(
                    G04ScreenParam(isPurchaseConfirmation = isPurchaseConfirmation))
            }
        }
    }

    /** お届け先リスト 押したらお届け先変更ダイアログを表示 */
    fun onClickItem(item: DeliveryListItem) {
        showDialog.value = null

        selectedItem.value = item

        // Only items with a blank storeNo lead to a dialog; other items are stored as selectedItem
        // while the dialog stays closed.
        if ((selectedItem.value.storeNo).isNullOrBlank()) {
            coroutineScope.launch {
                viewModel.getDeliveryAddressListForEditing()

                // デバイス内にて既に変更中データが存在する。
                val uiState = viewModel.uiState.value

                if (uiState.workInProgressAddress.isNotEmpty()) {

                    showDialog.value = G03ScreenEvent.G03DeliveryAddressChangeStopDialog
                } else { // デバイス内にて既に変更中データが存在しない。

                    showDialog.value = G03ScreenEvent.G03ChangeDeliveryAddressDialog
                }
            }
        }
    }

    /** 「削除」の処理 */
    fun onDeleteLinkClick(item: DeliveryListItem) {
        showDialog.value = null

        selectedItem.value = item

        showDialog.value = G03ScreenEvent.G03DeliveryAddressDeletionDialog
    }

    /** G03_お届け先の編集ボタンを押した処理 */
    fun onEditButtonClick(
        item: DeliveryListItem,
        navigateToG04AddressMapScreen: (param: G04ScreenParam) -> Unit
    ) {
        showDialog.value = null

        selectedItem.value = item

        coroutineScope.launch {
            viewModel.getDeliveryAddressListForEditing()
            val uiState = viewModel.uiState.value
            // The item is matched by deliverySeqNo in the refreshed list; if it is missing, the
            // coroutine ends with no dialog open.
            val deliveryList =
                uiState.deliveryAddressList.deliveryList.firstOrNull {
                    it.deliverySeqNo == item.deliverySeqNo
                }
                    ?: return@launch

            // A null workInProgressFlg counts as not in progress.
            if (deliveryList.workInProgressFlg == true) {
                showDialog.value = G03ScreenEvent.G03DeliveryAddressForOrderDialog
            } else {
                // A store-linked item with an enabled store needs confirmation through a dialog;
                // any other item is handed straight to G04.
                if (!item.storeNo.isNullOrBlank() && existsEnableStore) {
                    showDialog.value = G03ScreenEvent.G03AddressEditDialog
                } else {

                    viewModel.updateG03ToG04DeliveryListItem(item)

                    navigateToG04AddressMapScreen(
                        G04ScreenParam(isPurchaseConfirmation = isPurchaseConfirmation))
                }
            }
        }
    }

    fun closeDialog() {
        showDialog.value = null
    }

    /** 選択中のお届け先住所を削除する */
    fun doDeleteItemOk() {
        showDialog.value = null

        // お届け先住所を削除する
        coroutineScope.launch {
            // Requires selectedItem to carry a deliverySeqNo; a null value throws here. The list
            // is reloaded after the delete so the screen no longer shows the removed item.
            viewModel.deleteDeliveryAddress(selectedItem.value.deliverySeqNo!!)
            viewModel.getDeliveryAddressListForInit()
        }
    }

    /** 選択中のお届け先を編集する */
    fun doEditItemOk(navigateToG04AddressMapScreen: (param: G04ScreenParam) -> Unit) {
        showDialog.value = null

        // Uses the item stored by an earlier onEditButtonClick or other handler, not a parameter.
        viewModel.updateG03ToG04DeliveryListItem(selectedItem.value)

        navigateToG04AddressMapScreen(G04ScreenParam(isPurchaseConfirmation = isPurchaseConfirmation))
    }

    /** 選択中のお届け先住所をカートに紐づける場合の処理 */
    fun doSelectedItemOk(
        navigateToG04AddressMapScreen: (param: G04ScreenParam) -> Unit,
        navigateToG21PurchaseConfirmScreen: () -> Unit,
        navigateToG07HomeScreen: () -> Unit,
    ) {
        showDialog.value = null

        // お届け先の変更を選択する
        if (selectedItem.value.latitude.isNullOrBlank() ||
            selectedItem.value.longitude.isNullOrBlank()) {
            if (selectedItem.value.registDivision == "1") {
                showDialog.value = G03ScreenEvent.G95UnExpectedDialog
            } else {
                // 新規登録のフローを開始する
                // 入力済み情報はクリアされ、地図表示からやり直す
                viewModel.clearG03ToG04DeliveryListItem()

                navigateToG04AddressMapScreen(
                    G04ScreenParam(isPurchaseConfirmation = isPurchaseConfirmation))
            }

            return
        }

        coroutineScope.launch {
            val availableStore = viewModel.getAvailableStore(selectedItem.value)

            // 利用可能店舗が取得できた場合
            val listRow = availableStore?.let { it.storeListRow.firstOrNull() } ?: return@launch

            // お届け先住所を確定する
            viewModel.deliveryAddressFix(selectedItem.value.deliverySeqNo!!, listRow.storeNo!!)
                .onFailure { return@launch }

            // Captured before updateRamInfo so the check below compares against the store that was
            // in effect before this selection.
            val ramEnterStoreInfo = viewModel.ramEnterStoreInfo
            viewModel.updateRamInfo(selectedItem.value, listRow)

            viewModel.clearRamPurchaseConfirmScreenInputData()

            // カルテ：お届け先住所の登録
            DefaultKarteTracker.address(
                true,
                if (selectedItem.value.registDivision == "1") AddressType.PROOST_ADDRESS
                else AddressType.SEVENNOW_ADDRESS,
                selectedItem.value.prefectures,
                if (selectedItem.value.registDivision == "1")
                    "${selectedItem.value.cityCountry}${selectedItem.value.townVillage}${selectedItem.value.cityBlock}"
                else selectedItem.value.cityCountry,
                selectedItem.value.postalCode,
                "g03",
            )
            // If the store is unchanged, the flow returns to purchase confirmation or home
            // according to isPurchaseConfirmation. If the store changed, a cart event is recorded
            // and home is opened whatever isPurchaseConfirmation is.
            if (listRow.storeNo == ramEnterStoreInfo?.storeNo) {
                if (isPurchaseConfirmation) {
                    navigateToG21PurchaseConfirmScreen()
                    Timber.d("①navigateToG21PurchaseConfirmScreen()")
                } else {
                    navigateToG07HomeScreen()
                    Timber.d("②navigateToG07HomeScreen")
                }
            } else {
                DefaultKarteTracker.cart(true, "g03")
                navigateToG07HomeScreen()
                Timber.d("③navigateToG07HomeScreen")
            }
        }
    }

    /** お届け先変更誘導ダイアログを表示する */
    fun showG03InductionOfDeliveryAddressChangeDialog() {
        // Like the tail of showG88LoginSkipDialog, but it checks only registerDivision.
        showDialog.value = null
        if (registerDivision == "02") {
            showDialog.value = G03ScreenEvent.G03InductionOfDeliveryAddressChangeDialog
        } else {
            showDialog.value = null
        }
    }

    /** 配達エリア外エラーダイアログを表示する */
    fun showG03OutOfDeliveryAreaErrorDialog() {
        // Same chain as showG88LoginSkipDialog without the login-skip check. It does not clear
        // showDialog first, but every branch assigns it.
        if ((noStoreErrorCode).equals("LG_W_CUS2144")) {
            showDialog.value = G03ScreenEvent.G03OutOfDeliveryAreaErrorDialog
        } else if (registerDivision == "02") {
            showDialog.value = G03ScreenEvent.G03InductionOfDeliveryAddressChangeDialog
        } else {
            showDialog.value = null
        }
    }
}
