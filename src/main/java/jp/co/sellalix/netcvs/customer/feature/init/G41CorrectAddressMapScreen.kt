/*
 * Shows a full-screen map on which the user adjusts a delivery pin, then confirms it through a
 * footer button. G41CorrectAddressMapRoute holds the screen state holder and local map state, and
 * wires map callbacks into it. The map's camera listeners feed the centre and zoom into that
 * holder through G41GoogleMapSettingParams. Dialog events from the holder are rendered by
 * ShowG41Dialog. The footer only starts the address check once the camera has settled on the
 * centre the state holds.
 */
package jp.co.sellalix.netcvs.customer.feature.init

import android.graphics.Color
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.core.graphics.ColorUtils
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import jp.co.sellalix.netcvs.customer.core.model.LoadingState
import jp.co.sellalix.netcvs.customer.core.ui.AnimatedMapPin
import jp.co.sellalix.netcvs.customer.core.ui.BaseGoogleMap
import jp.co.sellalix.netcvs.customer.core.ui.MapPinOut
import jp.co.sellalix.netcvs.customer.core.ui.rememberMapViewWithLifecycle
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme
import jp.co.sellalix.netcvs.customer.feature.error.G90NetworkErrorDialog
import jp.co.sellalix.netcvs.customer.feature.error.G95UnexpectedErrorDialog
import jp.co.sellalix.netcvs.customer.feature.error.navigation.CommonNavigator
import jp.co.sellalix.netcvs.customer.feature.init.component.AddressMapFooter
import jp.co.sellalix.netcvs.customer.feature.init.dialog.DeliveryDestinationEntranceConfirmDialog
import jp.co.sellalix.netcvs.customer.feature.init.dialog.G41CorrectPinAddressImpossibleDialog
import jp.co.sellalix.netcvs.customer.feature.toolbar.BottomAppBarState
import jp.co.sellalix.netcvs.customer.feature.toolbar.TopAppBarType7White
import kotlinx.coroutines.delay

/**
 * Builds the map view and installs the listeners from setG41GoogleMapSetting, passing the route's
 * callbacks and shared state through unchanged.
 */
@Composable
private fun MapUI(params: MapUiParams) {
    // The remembered MapView follows the composition's lifecycle, so the same view survives
    // recompositions.
    val mapView = rememberMapViewWithLifecycle()
    // run makes the uiState fields the receiver, so mapCenterLatLng and the zoom bounds below are
    // read from params.uiState.
    params.uiState.run {
        BaseGoogleMap(
            mapView = mapView,
            mapCenterLatLng = mapCenterLatLng,
            currentZoomValue = currentZoomValue,
            minZoomValue = minZoomLevel,
            maxZoomValue = maxZoomLevel,
            mapAvailable = mapAvailable,
            setGoogleMapSetting = { googleMap ->
                setG41GoogleMapSetting(
                    G41GoogleMapSettingParams(
                        uiState = params.uiState,
                        googleMap = googleMap,
                        onCameraMovingLatLng = params.onCameraMovingLatLng,
                        cameraIsMoving = params.cameraIsMoving,
                        checkCorrectPinDistance = params.checkCorrectPinDistance,
                        updateMapCenterLatLng = params.updateMapCenterLatLng,
                        updateCurrentZoomValue = params.updateCurrentZoomValue,
                        onCameraMoving = params.onCameraMoving,
                        onMapLoaded = params.onMapLoaded
                    )
                )
            }
        )
    }
}

/**
 * Shows the pin only after the map reports loaded, with a short delay the first time.
 */
@Composable
private fun AnimatedMapPin(
    state: LoadingState,
    showPinAnimation: MutableState<Boolean>,
    mapMoving: Boolean
) {
    if (state == LoadingState.Complete) {
        // Keyed on Unit, so the effect starts once when the map first reaches Complete; a later
        // recomposition does not restart it.
        LaunchedEffect(Unit) {
            // The flag lives outside this function, so once it is set the delay is not repeated.
            if (!showPinAnimation.value) {
                delay(500)
                showPinAnimation.value = true
            }
        }
        if (showPinAnimation.value) {
            AnimatedMapPin(mapMoving)
        }
    }
}

@Composable
internal fun G41CorrectAddressMapRoute(
    bottomAppBarState: BottomAppBarState,
    navigateToBack: () -> Unit,
    commonNavigator: CommonNavigator,
) {
    // Owns the screen's data, dialog events and navigation; every uiState read below comes from
    // it.
    val state = rememberG41CorrectAddressMapScreenState(commonNavigator, navigateToBack)
    // Last camera target seen by the map listeners; null until the camera first moves or goes
    // idle.
    val onCameraMovingLatLng = remember { mutableStateOf<LatLng?>(null) }
    // Set to true while the user drags the map and read by the footer click to block a check
    // mid-move.
    val cameraIsMoving = remember { mutableStateOf(false) }

    // state
    val uiState = state.getG41CorrectAddressMapUiState()

    // dialog
    state.showDialog.value?.also {
        ShowG41Dialog(
            event = it,
            state = uiState,
            onDismiss = { state.closeDialog() },
            onClickCheckDelivery = state::onClickCheckDeliveryButton,
            retryInit = state::retryInit,
            navigateToG21PurchaseConfirmScreen = navigateToBack
        )
    }
    // Runs on every recomposition, so the holder always knows whether a dialog is showing.
    state.updateIsDialogShow(state.showDialog.value != null)

    // Drives the pin's moving animation; toggled by the camera move and idle callbacks.
    var mapMoving by remember { mutableStateOf(false) }
    // Starts as Loading so the pin stays hidden until the map's loaded callback fires.
    var mapLoadingState by remember { mutableStateOf<LoadingState>(LoadingState.Loading) }

    G41CorrectAddressMapScreen(
        uiState = state.getG41CorrectAddressMapUiState(),
        mapMoving = mapMoving,
        mapLoadingState = mapLoadingState,
        onClickFooterButton = {
            onCameraMovingLatLng.value?.let { latLng -> state.updateMapCenterLatLng(latLng) }
            if (onCameraMovingLatLng.value == uiState.mapCenterLatLng) {
                // The camera has already come to rest on the centre held in state, so the moving
                // flag is cleared. For example, after idle sets both to the same point, a click
                // proceeds even if the flag was left true.
                cameraIsMoving.value = false
            }
            if (!cameraIsMoving.value) {
                // Skipped while the camera still moves, so no check runs against a stale centre.
                state.checkAddressInfo(it)
            }
        },
        mapUi = {
            MapUI(
                MapUiParams(
                    uiState = uiState,
                    onCameraMovingLatLng = onCameraMovingLatLng,
                    cameraIsMoving = cameraIsMoving,
                    updateCurrentZoomValue = state::updateCurrentZoomValue,
                    checkCorrectPinDistance = state::checkCorrectPinDistance,
                    updateMapCenterLatLng = state::updateMapCenterLatLng,
                    onCameraMoving = { mapMoving = it },
                    onMapLoaded = {
                        if (mapLoadingState == LoadingState.Loading) {
                            // Only the Loading to Complete step is made, so repeated load
                            // callbacks change nothing.
                            mapLoadingState = LoadingState.Complete
                        }
                    }
                )
            )
        }
    )
    // Places the shared back button with this screen's bottom padding; BackHandler below gives the
    // system back gesture the same action.
    bottomAppBarState.SetUpBackButton(
        navigateToBack = navigateToBack,
        paddingBottom = getBackButtonBottomPadding()
    )
    BackHandler(onBack = navigateToBack)
}

/**
 * Stateless layout that takes every value and the map content from its caller.
 */
@Composable
fun G41CorrectAddressMapScreen(
    uiState: G41CorrectAddressMapUiState,
    mapMoving: Boolean,
    mapLoadingState: LoadingState,
    onClickFooterButton: (LatLng) -> Unit,
    mapUi: @Composable () -> Unit,
) {
    Scaffold(
        modifier = Modifier.fillMaxSize().navigationBarsPadding(),
        topBar = {
            TopAppBarType7White(
                title = uiState.getStrRes(key = StringResourceG41.CS_G41_001),
            )
        },
        bottomBar = {
            AddressMapFooter(
                description = uiState.getStrRes(key = StringResourceG41.CS_G41_002),
                confirmDeliverableCheck = uiState.getStrRes(key = StringResourceG41.CS_G41_003),
                correctPinAddress = uiState.getStrRes(key = StringResourceG41.CS_G41_004),
                enterPlotNumber = uiState.getStrRes(key = StringResourceG41.CS_G41_005),
                enableFooterButton = uiState.enableFooterButton,
                onClickFooterButton = { onClickFooterButton.invoke(uiState.mapCenterLatLng) }
            )
        }
    ) { innerPadding ->
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .background(androidx.compose.ui.graphics.Color.White)
        ) {
            // Until the centre has been fetched, the surface stays plain white with no map or pin.
            if (uiState.isMapCenterLatLngFetched) {
                Box(modifier = Modifier.fillMaxSize()) {
                    mapUi.invoke()

                    // Remembered inside the Box, so the pin delay starts again if the map leaves
                    // and re-enters composition.
                    val showPinAnimation = remember { mutableStateOf(false) }
                    // A placeholder pin is drawn instead when the state marks the pin as
                    // unavailable.
                    if (uiState.isMapPinAvailable) {
                        AnimatedMapPin(
                            state = mapLoadingState,
                            showPinAnimation = showPinAnimation,
                            mapMoving = mapMoving
                        )
                    } else {
                        MapPinOut()
                    }
                }
            }
        }
    }
}

@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun PreviewG41CorrectAddressMapScreen() {
    SevenNowTheme {
    }
}

/**
 * Maps each dialog event to its dialog with text from the screen's string resources; any other
 * event draws nothing.
 */
@Composable
fun ShowG41Dialog(
    event: G41CorrectAddressMapEvent.Dialog,
    state: G41CorrectAddressMapUiState,
    onDismiss: () -> Unit,
    onClickCheckDelivery: () -> Unit,
    retryInit: () -> Unit,
    navigateToG21PurchaseConfirmScreen: () -> Unit,
) {
    when (event) {
        is G41CorrectAddressMapEvent.G41DeliveryDestinationEntranceConfirmDialog -> {
            // The first two callbacks only close the dialog; the third closes it and then runs the
            // delivery check.
            DeliveryDestinationEntranceConfirmDialog(
                state.getStrRes(key = StringResourceG41.CS_G41_008),
                state.getStrRes(key = StringResourceG41.CS_G41_009),
                state.getStrRes(key = StringResourceG41.CS_G41_010),
                state.getStrRes(key = StringResourceG41.CS_G41_011),
                onDismiss,
                onDismiss,
                {
                    onDismiss()
                    onClickCheckDelivery()
                }
            )
        }
        is G41CorrectAddressMapEvent.G41CorrectPinAddressImpossibleDialog -> {
            // Both buttons do the same thing: close the dialog, then go back.
            G41CorrectPinAddressImpossibleDialog(
                state.getStrRes(key = StringResourceG41.CS_G41_006),
                state.getStrRes(key = StringResourceG41.CS_G41_007),
                {
                    onDismiss()
                    navigateToG21PurchaseConfirmScreen()
                },
                {
                    onDismiss()
                    navigateToG21PurchaseConfirmScreen()
                }
            )
        }
        is G41CorrectAddressMapEvent.G90NetworkErrorDialog -> {
            // The retry action reruns the screen's initial load.
            G90NetworkErrorDialog(true, retryInit, onDismiss)
        }
        is G41CorrectAddressMapEvent.UnexpectedError -> {
            G95UnexpectedErrorDialog(onDismiss = onDismiss)
        }
        else -> {}
    }
}

/**
 * Called once the GoogleMap is ready. Draws the area circle, then registers the move, idle and
 * load callbacks that carry camera changes back into the screen state.
 */
private fun setG41GoogleMapSetting(params: G41GoogleMapSettingParams) {
    val uiState = params.uiState
    val googleMap = params.googleMap
    // The circle is skipped while its centre is still LatLng(0.0, 0.0). The fill alpha is (255 *
    // 0.05).toInt() = 12, so the area is nearly transparent.
    if (uiState.circleCenterLatLng != LatLng(0.0, 0.0)) {
        googleMap.addCircle(
            CircleOptions()
                .center(uiState.circleCenterLatLng)
                .radius(uiState.circleRadius)
                .fillColor(ColorUtils.setAlphaComponent(Color.parseColor("#FF6600"), (255 * 0.05).toInt()))
                .strokeWidth(6f)
                .strokeColor(Color.parseColor("#FF6600"))
        )
    }
    // Registers the move listener built from the same params and map.
    googleMap.setOnCameraMoveListener(LocationSettingsResultHandler(params, googleMap))
    // On idle, the settled target is checked against the allowed distance, stored as the moving
    // centre and saved as the map centre. The footer click later compares the last two values.
    googleMap.setOnCameraIdleListener {
        params.checkCorrectPinDistance(googleMap.cameraPosition.target)
        params.onCameraMovingLatLng.value = googleMap.cameraPosition.target
        params.updateMapCenterLatLng(googleMap.cameraPosition.target)
        val zoom = googleMap.cameraPosition.zoom
        params.updateCurrentZoomValue(zoom)
        // Pull the zoom back into the allowed range
        val fixedZoom = when {
            // Example: with a minimum of 10 and the user zoomed out to 8, fixedZoom becomes 10.
            zoom < uiState.minZoomLevel -> uiState.minZoomLevel
            zoom > uiState.maxZoomLevel -> uiState.maxZoomLevel
            else -> zoom
        }
        // Only an out-of-range zoom triggers the animation. The stored zoom is overwritten with
        // the clamped value right after the raw one.
        if (zoom != fixedZoom) {
            googleMap.animateCamera(CameraUpdateFactory.zoomTo(fixedZoom))
            params.updateCurrentZoomValue(fixedZoom)
        }
        // Clears the moving flag for the pin animation; cameraIsMoving itself is cleared only by
        // the footer click.
        params.onCameraMoving(false)
    }
    // onMapLoaded moves the pin from Loading to Complete.
    googleMap.setOnMapLoadedCallback(params.onMapLoaded)
}

/** 地図の移動中: ピンが円の内側かを確かめ、移動中の中心を控える */
internal fun onCameraMoveStarted(params: G41GoogleMapSettingParams, googleMap: GoogleMap) {
        // Runs the same distance check as the idle listener, so the pin state updates during the
        // drag.
        params.checkCorrectPinDistance(googleMap.cameraPosition.target)
        params.onCameraMovingLatLng.value = googleMap.cameraPosition.target
        // While this stays true, the footer click does not start the address check.
        params.cameraIsMoving.value = true
        params.onCameraMoving(true)
}
