/*
 * Builds and runs the state holder between the composable map UI and
 * G41CorrectAddressMapViewModel. The remember function takes the view model from the current
 * ViewModelStoreOwner and creates the holder. Its init block collects view model events while the
 * lifecycle is at least STARTED, then loads RAM parameters and starts loading. UI callbacks write
 * the map position, zoom and dialog flags into view model state. The footer flow disables the map,
 * asks for an available store, and re-enables the map when the resulting dialog closes.
 */
package jp.co.sellalix.netcvs.customer.feature.init

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.android.gms.maps.model.LatLng
import jp.co.sellalix.netcvs.customer.feature.error.initializer
import jp.co.sellalix.netcvs.customer.feature.error.navigation.CommonNavigator
import android.content.Context
import android.location.Location
import android.net.ConnectivityManager
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jp.co.sellalix.netcvs.customer.core.ui.extension.launchWithLock
import jp.co.sellalix.netcvs.customer.feature.error.SevenNowScreenState
import jp.co.sellalix.netcvs.customer.feature.error.SevenNowScreenStateInitializer
import kotlinx.coroutines.launch
import timber.log.Timber

@Composable
fun rememberG41CorrectAddressMapScreenState(
    commonNavigator: CommonNavigator,
    navigateToG21PurchaseConfirmScreen: () -> Unit
): G41CorrectAddressMapScreenState {
    // Remembered so the event slot survives recomposition; it is handed to the holder as uiEvent.
    val pinMarkerLatLng = remember {
        mutableStateOf<G41CorrectAddressMapEvent?>(null)
    }
    // The view model is scoped to the current owner; with no owner there is nothing to hold it, so
    // composition fails at once with an error.
    val viewModel = LocalViewModelStoreOwner.current?.let {
        val viewModel: G41CorrectAddressMapViewModel = hiltViewModel(
            viewModelStoreOwner = it
        )
        viewModel
    } ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    val pinLocationAddressResponse = remember {
        mutableStateOf<G41CorrectAddressMapEvent.Dialog?>(null)
    }
    val screenStateInitializer = initializer(commonNavigator)
    return remember {
        G41CorrectAddressMapScreenState(
            pinLocationAddressResponse,
            pinMarkerLatLng,
            viewModel,
            navigateToG21PurchaseConfirmScreen,
            screenStateInitializer
        )
    }
}

class G41CorrectAddressMapScreenState(
    val showDialog: MutableState<G41CorrectAddressMapEvent.Dialog?>,
    val uiEvent: MutableState<G41CorrectAddressMapEvent?>,
    private val viewModel: G41CorrectAddressMapViewModel,
    private val navigateToG21PurchaseConfirmScreen: () -> Unit,
    initializer: SevenNowScreenStateInitializer,
) : SevenNowScreenState(initializer) {
    init {
        coroutineScope.launch {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The flow replays its last event, so each collected event is cleared afterwards;
                // otherwise restarting collection when the screen returns to STARTED would show
                // the same dialog again.
                viewModel.uiEvent.collect { event ->
                    when (event) {
                        G41CorrectAddressMapEvent.Loading -> Unit

                        is G41CorrectAddressMapEvent.Dialog -> {
                            showDialog.value = event
                        }

                        is G41CorrectAddressMapEvent.ApiError -> {
                            onApiError(event.throwable)
                        }
                    }
                    viewModel.clearUiEventCache()
                }
            }
        }

        // Runs after the collector is launched; an event emitted before collection begins still
        // waits in the replay slot.
        initialize()
    }

    override fun initialize() {
        // Must come before retryInit, because the view model's map-center step reads
        // correctLatLng, which this call fills from RAM.
        viewModel.getParamsFromRam()
        retryInit()
    }

    fun onClickCheckDeliveryButton() {
        closeDialog()
        // Saving before the navigation callback guarantees RAM holds the chosen center when this
        // screen is left.
        viewModel.saveNavigationArgs()
        navigateToG21PurchaseConfirmScreen()
    }

    @Composable
    fun getG41CorrectAddressMapUiState(): G41CorrectAddressMapUiState {
        return viewModel.uiState.collectAsState().value
    }

    private fun getDistanceBetween(
        circleCenterLatLng: LatLng,
        mapCenterLatLng: LatLng,
    ): Double? {
        // Location.distanceBetween writes the distance in meters to results[0]; any exception is
        // logged and turned into null.
        val res = kotlin.runCatching {
            val results = FloatArray(3)
            Location.distanceBetween(
                circleCenterLatLng.latitude, circleCenterLatLng.longitude,
                mapCenterLatLng.latitude, mapCenterLatLng.longitude,
                results,
            )
            results[0].toDouble()
        }
        res.exceptionOrNull()?.let {
            Timber.e("get distance failure: $it")
        }
        return res.getOrNull()
    }

    private fun isActiveNetworkConnection(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Only a non-null capabilities object for the active network counts as connected; a null
        // result or an exception means offline.
        val res = kotlin.runCatching {
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        }
        res.exceptionOrNull()?.let {
            Timber.e("get network capabilities failure: $it")
        }
        val networkCapabilities = res.getOrNull()
        return networkCapabilities != null
    }

    fun closeDialog() {
        showDialog.value = null
        // Re-enables the map that checkAddressInfo disabled while a store lookup and its dialog
        // were pending.
        updateMapAvailable(true)
    }

    fun retryInit() {
        // ネットワーク接続を確認する
        if (!isActiveNetworkConnection(context)) {
            showDialog.value = G41CorrectAddressMapEvent.G90NetworkErrorDialog
            return
        }
        viewModel.init()
    }

    fun updateCurrentZoomValue(currentZoomValue: Float) {
        viewModel.updateUiState {
            it.copy(currentZoomValue = currentZoomValue)
        }
    }

    fun updateMapCenterLatLng(mapCenterLatLng: LatLng) {
        viewModel.updateUiState {
            it.copy(mapCenterLatLng = mapCenterLatLng)
        }
    }

    private fun updateMapAvailable(mapAvailable: Boolean) {
        viewModel.updateUiState {
            it.copy(mapAvailable = mapAvailable)
        }
    }

    fun updateIsDialogShow(isDialogShow: Boolean) {
        viewModel.updateUiState {
            it.copy(isDialogShow = isDialogShow)
        }
    }

    /**
     * Mapでドラッグ及び拡大及び縮小して離れた際、届けられるか確認するボタンの状態更新
     */
    fun checkCorrectPinDistance(mapCenterLatLng: LatLng) {
        val uiState = viewModel.uiState.value
        val distanceBetween = getDistanceBetween(
            circleCenterLatLng = uiState.circleCenterLatLng,
            mapCenterLatLng = mapCenterLatLng,
        ) ?: return
        viewModel.updateUiState {
            // Example: with the default 65.0 radius, a center 40 m away sets true and one 80 m
            // away sets false, which also turns enableFooterButton off.
            it.copy(isMapPinAvailable = distanceBetween <= uiState.circleRadius)
        }
    }

    fun checkAddressInfo(mapCenterLatLng: LatLng) {
        // The map stays disabled until closeDialog runs.
        updateMapAvailable(false)
        // launchWithLock receives updateIsProcessing, so its flag changes land in isProcessing,
        // which in turn gates enableFooterButton.
        coroutineScope.launchWithLock(viewModel::updateIsProcessing) {
            viewModel.getAvailableStore(mapCenterLatLng)
        }
    }
}
