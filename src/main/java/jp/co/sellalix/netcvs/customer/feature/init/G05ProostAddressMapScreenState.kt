/*
 * Builds and drives the state holder for the map screen where a cigarette delivery address is
 * placed. The remember function resolves a Hilt view model and a dialog slot. The class geocodes
 * the saved address to center the map and listens to the view model's event flow while the
 * lifecycle is STARTED, turning events into navigation, API error handling or a dialog in
 * showDialog. Button handlers compare the postal codes of the map center and the geocoded address,
 * then choose between a registration dialog, a store change prompt and navigation to G33. Screen
 * data lives in the view model's ui state and changes only through copy-based updates.
 */
package jp.co.sellalix.netcvs.customer.feature.init

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.hilt.navigation.compose.hiltViewModel
import jp.co.sellalix.netcvs.customer.core.model.G04ScreenParam
import jp.co.sellalix.netcvs.customer.core.model.G33ScreenParam
import jp.co.sellalix.netcvs.customer.feature.error.initializer
import jp.co.sellalix.netcvs.customer.feature.error.navigation.CommonNavigator
import android.content.Context
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.gms.maps.model.LatLng
import java.util.Locale
import jp.co.sellalix.netcvs.customer.core.analytics.DefaultKarteTracker
import jp.co.sellalix.netcvs.customer.core.model.AddressType
import jp.co.sellalix.netcvs.customer.core.model.StoreInfo
import jp.co.sellalix.netcvs.customer.core.model.karte.KarteErrorIdType
import jp.co.sellalix.netcvs.customer.core.ui.extension.launchWithLock
import jp.co.sellalix.netcvs.customer.feature.error.SevenNowScreenState
import jp.co.sellalix.netcvs.customer.feature.error.SevenNowScreenStateInitializer
import jp.co.sellalix.netcvs.customer.feature.init.G05ScreenEvent.G05DeliveryDestinationEntranceConfirmDialog
import jp.co.sellalix.netcvs.customer.feature.init.G05ScreenEvent.G05InformationRequestErrorDialog
import jp.co.sellalix.netcvs.customer.feature.init.G05ScreenEvent.G05PostalCodeMismatchDialog
import jp.co.sellalix.netcvs.customer.feature.init.G05ScreenEvent.G05PublicCertificateAddressChangeConfirmDialog
import jp.co.sellalix.netcvs.customer.feature.init.G05ScreenEvent.G05PublicCertificateAddressRegistrationDialog
import jp.co.sellalix.netcvs.customer.feature.init.G05ScreenEvent.G05StoreChangeConfirmationDialog
import jp.co.sellalix.netcvs.customer.feature.init.G05ScreenEvent.Initialize
import kotlinx.coroutines.launch

@Composable
internal fun rememberG05ProostAddressMapScreenState(
    proostDeliverySeqNo: Int?,
    navigateToG04: (G04ScreenParam) -> Unit,
    navigateToG33Screen: (screenParam: G33ScreenParam) -> Unit,
    commonNavigator: CommonNavigator,
): G05ProostAddressMapScreenState {
    // Fails fast with an IllegalStateException when no ViewModelStoreOwner is in scope, since the
    // Hilt view model below is scoped to that owner.
    val viewModelStoreOwner =
        checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
    val viewModel: G05ProostAddressMapViewModel = hiltViewModel(viewModelStoreOwner)
    // Starts empty; the screen state fills it in later
    val mutableState = remember { mutableStateOf<G05ScreenEvent.Dialog?>(null) }
    val sevenNowScreenStateInitializer =
        initializer(commonNavigator)
    // remember has no keys, so the state object and its init work are created once for this
    // composition position; later changes to proostDeliverySeqNo or the navigation lambdas do not
    // reach it.
    return remember {
        G05ProostAddressMapScreenState(
            mutableState,
            proostDeliverySeqNo = proostDeliverySeqNo,
            navigateToG04 = navigateToG04,
            navigateToG33Screen = navigateToG33Screen,
            viewModel = viewModel,
            initializer = sevenNowScreenStateInitializer,
        )
    }
}

/**
 * showDialog holds at most one dialog event, so each show call replaces the previous one and null
 * means no dialog.
 */
internal class G05ProostAddressMapScreenState(
    val showDialog: MutableState<G05ScreenEvent.Dialog?>,
    private val proostDeliverySeqNo: Int?,
    navigateToG04: (G04ScreenParam) -> Unit,
    private val navigateToG33Screen: (G33ScreenParam) -> Unit,
    private val viewModel: G05ProostAddressMapViewModel,
    initializer: SevenNowScreenStateInitializer
) : SevenNowScreenState(initializer) {

    /**
     * initialize runs before the event collector is launched, and both happen when the object is
     * first built.
     */
    init {
        initialize()

        coroutineScope.launch {
            // Collection pauses when the lifecycle drops below STARTED and restarts when it
            // returns, so events are handled only while the screen is visible.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiEvent.collect { event ->
                    when (event) {
                        is G05ScreenEvent.Initialize -> initialize()
                        is G05ScreenEvent.NavigateToG33Screen -> {
                            // The G33 and G04 branches copy the event fields into screen parameter
                            // objects and call the lambdas supplied at creation.
                            val addressJudgementSkipFlg = event.addressJudgementSkipFlg
                            val noStoreFlg = event.noStoreFlg
                            navigateToG33Screen(
                                G33ScreenParam(
                                    addressJudgementSkipFlg = addressJudgementSkipFlg,
                                    noStoreFlg = noStoreFlg
                                )
                            )
                        }
                        is G05ScreenEvent.NavigateToG04 -> {
                            val logoutFlag = event.logoutFlag
                            val errorCode = event.errorCode
                            navigateToG04(
                                G04ScreenParam(
                                    logoutFlag = logoutFlag,
                                    errorCode = errorCode,
                                )
                            )
                        }

                        is G05ScreenEvent.ApiError -> {
                            onApiError(exception = event.throwable)
                        }
                        is G05ScreenEvent.Dialog -> {
                            // Any Dialog event from the view model takes the dialog slot, the same
                            // way the local show functions do.
                            showDialog.value = event
                        }

                        is G05ScreenEvent.NavigateToG84 -> {
                            // Opens G84 with the event URL; the second argument is always false
                            // here.
                            commonNavigator.navigateToG84(event.url, false)
                        }

                        else -> {
                            // Do nothing
                        }
                    }
                }
            }
        }
    }

    /**
     * Set to Initialize at the start of initialize and cleared to null before it returns.
     */
    private var retry: G05ScreenEvent.Retry? = null

    /**
     * The geocoding work is launched in a coroutine without waiting for it, so the dialog reset
     * below does not wait for the geocoding result.
     */
    override fun initialize() {
        retry = Initialize
        coroutineScope.launch {
            // The sequence number is passed to the view model only when the caller supplied one.
            proostDeliverySeqNo?.let {
                viewModel.updateProostDeliverySeqNo(proostDeliverySeqNo = proostDeliverySeqNo)
            }
            // When a position setting exists, its address text is geocoded and the map is centered
            // on the result; a null setting or a failed lookup leaves the center unchanged.
            viewModel.cigaretteAddressPositionSetting()?.let { setting ->
                getCigaretteLocation(context, setting.proostAddressInfo)?.let { location ->
                    updateCenterLatLng(LocationUtils.getPosition(location))
                }
            }
        }
        showDialog.value = null
        retry = null
        // A view event is sent each time initialize runs, including re-runs triggered by an
        // Initialize event.
        karteEvent("view")
    }

    /**
     * Only the strings view and address_error send anything; any other value launches a coroutine
     * that does nothing.
     */
    fun karteEvent(event: String) {
        coroutineScope.launch {
            when (event) {
                "view" -> {
                    DefaultKarteTracker.view(
                        "\u305f\u3070\u3053\u304a\u5c4a\u3051\u5148\u4f4d\u7f6e\u60c5\u5831\u306e\u8a2d\u5b9a",
                        viewModel.isLoggedIn(),
                        viewModel.getRamStoreNo(),
                        viewModel.getRamStoreName()
                    )
                }

                "address_error" -> {
                    // Prefecture, city and postal code are read from the ui state when the
                    // coroutine runs, so the values sent are the ones current at that moment.
                    DefaultKarteTracker.addressError(
                        viewModel.isLoggedIn(),
                        KarteErrorIdType.GOOGLE_API_ERROR,
                        AddressType.PROOST_ADDRESS,
                        viewModel.uiState.value.prefecture,
                        viewModel.uiState.value.city,
                        viewModel.uiState.value.cigarettePostalCode,
                        "g05"
                    )
                }
            }
        }
    }

    /**
     * お届け先住所情報を更新し、登録区分に応じて次の確認へ進む
     */
    fun onClickCallApi() {
        // The block runs through launchWithLock, with the view model's updateIsProcessing as its
        // flag setter.
        coroutineScope.launchWithLock(updateIsProcessing = viewModel::updateIsProcessing) {
            val uiState = viewModel.uiState.value

            // A null result from the address update ends the handler with no dialog and no
            // navigation.
            viewModel.updateLoginDeliveryAddressInfo() ?: return@launchWithLock

            // Registration division 1 clears the stored purchase-confirmation address data and
            // goes on to the store check; any other value, including null, asks the user to
            // confirm the public certificate address change.
            if (viewModel.getRegistDivision() == "1") {
                viewModel.clearRamPurchaseConfirmCorrectAddressInfoData()

                storeChangeCheck()

            } else {
                showG05PublicCertificateAddressChangeConfirmDialog()
            }
        }
    }

    /**
     *  住所の確認を行う
     */
    fun onClickCheckDeliveryButton() {

        // closeDialog sets mapAvailable to true, so the map must be disabled after it; reversing
        // the two calls would leave the map usable while the check runs. The map stays disabled
        // until closeDialog is called again.
        closeDialog()

        updateMapAvailable(mapAvailable = false)

        coroutineScope.launchWithLock(updateIsProcessing = viewModel::updateIsProcessing) {
            val currentCenterLatLng = viewModel.uiState.value.centerLatLng
            // Both positions are turned into postal codes: the map center chosen on screen and the
            // position geocoded from the saved address.
            val centerLatLngPostalCode = viewModel.getPostalCode(currentCenterLatLng)

            val currentCigaretteLatLng = viewModel.uiState.value.cigaretteLatLng
            val cigaretteLatLngPostalCode = viewModel.getPostalCode(currentCigaretteLatLng)

            // If either lookup fails, the information request error dialog is shown.
            if (centerLatLngPostalCode == null || cigaretteLatLngPostalCode == null) {
                showInformationRequestErrorDialog()
            } else {
                // The cigarette postal code is saved before the comparison, so it is kept even
                // when the two codes differ.
                viewModel.setCigarettePostalCode(cigarettePostalCode = cigaretteLatLngPostalCode)
                // For example, codes 1000001 and 1000002 show the mismatch dialog, while 1000001
                // on both sides goes on to the store lookup.
                if (centerLatLngPostalCode != cigaretteLatLngPostalCode) {
                    showPostalCodeMismatchDialog()
                } else {
                    // 郵便番号が一致した場合、先頭の店舗を最寄り店舗として保持する
                    val listItem = viewModel.getAvailableStore()
                    // A null store result ends here with no dialog. An empty store list still
                    // shows the registration dialog but leaves the store number and nearest store
                    // unchanged.
                    listItem?.let { availableStore ->
                        val row = availableStore.storeListRow.firstOrNull()
                        row?.storeNo?.let { storeNo ->
                            viewModel.updateStoreNo(storeNo = storeNo)
                        }
                        if (row != null) {
                            viewModel.updateRamNearestStoreInfo(StoreInfo.of(row))
                        }
                        showG05PublicCertificateAddressRegistrationDialog()
                    }
                }
            }
        }
    }

    private fun showPostalCodeMismatchDialog() {
        showDialog.value = G05PostalCodeMismatchDialog
    }

    private fun showInformationRequestErrorDialog() {
        showDialog.value = G05InformationRequestErrorDialog
    }

    private fun showG05PublicCertificateAddressRegistrationDialog() {
        showDialog.value = G05PublicCertificateAddressRegistrationDialog
    }

    private fun showG05StoreChangeConfirmationDialog() {
        showDialog.value = G05StoreChangeConfirmationDialog
    }

    private fun showG05PublicCertificateAddressChangeConfirmDialog() {
        showDialog.value = G05PublicCertificateAddressChangeConfirmDialog
    }

    /**
     * Looks up at most one match for the address text; a null text, no match or any thrown error
     * shows the information request error dialog and returns null.
     */
    private fun getCigaretteLocation(context: Context, proostAddressInfo: String?): Location? {
        val geocoder = Geocoder(context, Locale.getDefault())
        return try {
            val addressList = proostAddressInfo?.let {
                geocoder.getFromLocationName(
                    it, 1
                )
            }
            if (addressList.isNullOrEmpty()) {
                showInformationRequestErrorDialog()
                return null
            }
            val latitude = addressList?.get(0)?.latitude ?: 0.0
            val longitude = addressList?.get(0)?.longitude ?: 0.0
            // The provider name only labels the Location; the coordinates come from the geocoder.
            val location = Location(LocationManager.GPS_PROVIDER)
            location.latitude = latitude
            location.longitude = longitude
            // Besides returning the Location, this stores the coordinates as cigaretteLatLng,
            // which onClickCheckDeliveryButton later turns into a postal code.
            updateCigaretteLatLng(LatLng(latitude, longitude))
            location
        } catch (e: Throwable) {
            showInformationRequestErrorDialog()
            null
        }
    }

    /**
     * Each update function here changes the view model's ui state through copy, replacing one
     * field and keeping the rest.
     */
    internal fun updateCenterLatLng(centerLatLng: LatLng) {
        viewModel.updateUiState {
            it.copy(centerLatLng = centerLatLng)
        }
    }

    private fun updateCigaretteLatLng(cigaretteLatLng: LatLng) {
        viewModel.updateUiState {
            it.copy(cigaretteLatLng = cigaretteLatLng)
        }
    }

    /**
     * Clearing the dialog also makes the map usable again.
     */
    fun closeDialog() {
        showDialog.value = null
        updateMapAvailable(mapAvailable = true)
    }

    /**
     * Collects the ui state flow so the calling composable recomposes when it changes.
     */
    @Composable
    fun getG05ProostAddressMapUiState(): G05ProostAddressMapUiState {
        return viewModel.uiState.collectAsState().value
    }

    fun updateCurrentZoomValue(currentZoomValue: Float) {
        viewModel.updateUiState {
            it.copy(currentZoomValue = currentZoomValue)
        }
    }

    fun updateMapAvailable(mapAvailable: Boolean) {
        viewModel.updateUiState {
            it.copy(mapAvailable = mapAvailable)
        }
    }

    fun updateIsDialogShow(isDialogShow: Boolean) {
        viewModel.updateUiState {
            it.copy(isDialogShow = isDialogShow)
        }
    }

    fun showConfirmModal() {
        showDialog.value = G05DeliveryDestinationEntranceConfirmDialog
    }

    /**
     * Compares uiState.storeNo with the stored store number from getRamStoreNo. If they match, G33
     * opens with addressJudgementSkipFlg true; otherwise the store change confirmation dialog is
     * shown.
     */
    fun storeChangeCheck() {
        val uiState = viewModel.uiState.value
        if (viewModel.getRamStoreNo() == uiState.storeNo) {
            navigateToG33Screen(G33ScreenParam(addressJudgementSkipFlg = true))
        } else {
            showG05StoreChangeConfirmationDialog()
        }
    }
}
