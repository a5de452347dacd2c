/*
 * Builds the public-certificate address map screen: the route gets a state holder, turns its
 * dialog value into one dialog, and places the shared AddressMapUi in a scaffold with a title bar
 * and the shared footer. Camera idle events store the map center in the state and send the zoom
 * through G05ProostAddressMapRouteZoomReference. The footer button reaches state.showConfirmModal
 * through G05ProostAddressMapFooterButtonAction. The dialogs' positive actions then lead on to the
 * API call, the store change check, G33 or the delivery check.
 */
package jp.co.sellalix.netcvs.customer.feature.init

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import jp.co.sellalix.netcvs.customer.core.model.G04ScreenParam
import jp.co.sellalix.netcvs.customer.core.model.G33ScreenParam
import jp.co.sellalix.netcvs.customer.core.model.LoadingState
import jp.co.sellalix.netcvs.customer.core.ui.rememberMapViewWithLifecycle
import jp.co.sellalix.netcvs.customer.feature.error.G95UnexpectedErrorDialog
import jp.co.sellalix.netcvs.customer.feature.error.navigation.CommonNavigator
import jp.co.sellalix.netcvs.customer.feature.init.StringResourceG05.*
import jp.co.sellalix.netcvs.customer.feature.init.component.AddressMapFooter
import jp.co.sellalix.netcvs.customer.feature.init.dialog.DeliveryDestinationEntranceConfirmDialog
import jp.co.sellalix.netcvs.customer.feature.init.dialog.G05InformationRequestErrorDialog
import jp.co.sellalix.netcvs.customer.feature.init.dialog.G05PostalCodeMismatchDialog
import jp.co.sellalix.netcvs.customer.feature.init.dialog.G05PublicCertificateAddressChangeConfirmDialog
import jp.co.sellalix.netcvs.customer.feature.init.dialog.G05PublicCertificateAddressRegistrationDialog
import jp.co.sellalix.netcvs.customer.feature.init.dialog.G05StoreChangeDialog
import jp.co.sellalix.netcvs.customer.feature.toolbar.BottomAppBarState
import jp.co.sellalix.netcvs.customer.feature.toolbar.TopAppBarType7White

/**
 * G05 公的証明書住所の地図。証明書住所の位置から始まり、建物の入口を指定して確定する。
 */
@Composable
fun G05ProostAddressMapRoute(
    proostDeliverySeqNo: Int?,
    bottomAppBarState: BottomAppBarState,
    navigateToG04: (G04ScreenParam) -> Unit,
    navigateToG07HomeScreen: () -> Unit,
    navigateToG33Screen: (G33ScreenParam) -> Unit,
    commonNavigator: CommonNavigator,
    navigateToBack: () -> Unit,
) {
    // proostDeliverySeqNo may be null. It is passed to the state holder along with the G04 and G33
    // navigation callbacks.
    val state = rememberG05ProostAddressMapScreenState(proostDeliverySeqNo, navigateToG04, navigateToG33Screen, commonNavigator)
    val uiState = state.getG05ProostAddressMapUiState()
    val mapView = rememberMapViewWithLifecycle()
    // mapMoving and mapLoadingState belong to this composable, as in G04, and survive
    // recomposition. Loading ends only when the map-loaded callback fires.
    val mapMoving = remember { mutableStateOf(false) }
    val mapLoadingState = remember { mutableStateOf<LoadingState>(LoadingState.Loading) }

    state.showDialog.value?.let { dialog ->
        val close = state::closeDialog
        // Each case passes close for dismiss. Positive actions call close before their follow-up,
        // so the dialog is gone before the next step runs.
        when (dialog) {
            G05ScreenEvent.G05PostalCodeMismatchDialog -> G05PostalCodeMismatchDialog(
                uiState.getStrRes(CS_G05_002), uiState.getStrRes(CS_G05_033), uiState.getStrRes(CS_G05_004), close, close,
            )
            // The positive button closes the dialog and then calls the API. The dialog is disabled
            // while uiState.isProcessing is true.
            G05ScreenEvent.G05PublicCertificateAddressRegistrationDialog -> G05PublicCertificateAddressRegistrationDialog(
                uiState.strResMap, close, { close(); state.onClickCallApi() }, enabled = !uiState.isProcessing,
            )
            // Confirming an address change closes the dialog and then runs storeChangeCheck, which
            // can lead on to the store change dialog.
            G05ScreenEvent.G05PublicCertificateAddressChangeConfirmDialog -> G05PublicCertificateAddressChangeConfirmDialog(
                uiState.strResMap, close, close, { close(); state.storeChangeCheck() },
            )
            // Accepting the store change goes to G33 with addressJudgementSkipFlg set to true.
            G05ScreenEvent.G05StoreChangeConfirmationDialog -> G05StoreChangeDialog(uiState.strResMap, close, close, onClickPositive = {
                close()
                navigateToG33Screen(G33ScreenParam(addressJudgementSkipFlg = true))
            })
            G05ScreenEvent.G05InformationRequestErrorDialog -> G05InformationRequestErrorDialog(uiState.strResMap, close, close)
            // The first two callbacks close the dialog, and the last one runs
            // onClickCheckDeliveryButton.
            G05ScreenEvent.G05DeliveryDestinationEntranceConfirmDialog -> DeliveryDestinationEntranceConfirmDialog(
                uiState.getStrRes(CS_G05_037), uiState.getStrRes(CS_G05_038), uiState.getStrRes(CS_G05_039),
                uiState.getStrRes(CS_G05_040), close, close, state::onClickCheckDeliveryButton,
            )
            G05ScreenEvent.UnexpectedError -> G95UnexpectedErrorDialog(onDismiss = close)
        }
    }
    // Runs on every recomposition and keeps the state's dialog flag equal to whether showDialog
    // holds a value.
    state.updateIsDialogShow(state.showDialog.value != null)

    G05ProostAddressMapScreen(
        uiState = uiState,
        onClickInputHandleButton = G05ProostAddressMapFooterButtonAction(state::showConfirmModal),
        screen = {
            G05ProostAddressMapScreenContent(uiState) {
                // On idle the center goes into the state, and the zoom goes through a
                // G05ProostAddressMapRouteZoomReference built from the state for that event.
                AddressMapUi(
                    mapView = mapView,
                    centerLatLng = uiState.centerLatLng,
                    currentZoomValue = uiState.currentZoomValue,
                    mapAvailable = uiState.mapAvailable,
                    onCameraMoving = SetMapMovingAction(mapMoving),
                    onCameraIdle = { latLng, zoom ->
                        state.updateCenterLatLng(latLng)
                        G05ProostAddressMapRouteZoomReference(state).invoke(zoom)
                    },
                    onMapLoaded = MarkLoadingCompleteAction(mapLoadingState),
                )
            }
        },
    )
    // Unlike G04, the back button and the system back handler are always set on this screen.
    bottomAppBarState.SetUpBackButton(navigateToBack = navigateToBack, paddingBottom = getBackButtonBottomPadding())
    BackHandler(onBack = navigateToBack)
}

@Composable
internal fun G05ProostAddressMapScreen(
    uiState: G05ProostAddressMapUiState,
    onClickInputHandleButton: () -> Unit,
    screen: @Composable () -> Unit,
) {
    // The top bar shows only the title, with no login link. The footer's enabled state comes from
    // uiState.enableFooterButton.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { TopAppBarType7White(title = uiState.getStrRes(CS_G05_032)) },
        bottomBar = {
            AddressMapFooter(
                description = uiState.getStrRes(CS_G05_034),
                confirmDeliverableCheck = uiState.getStrRes(CS_G05_035),
                correctPinAddress = uiState.getStrRes(CS_G05_036),
                enterPlotNumber = uiState.getStrRes(CS_G05_001),
                enableFooterButton = uiState.enableFooterButton,
                onClickFooterButton = onClickInputHandleButton,
            )
        },
    ) { innerPadding ->
        Box(modifier = Modifier.fillMaxSize().padding(innerPadding)) { screen() }
    }
}
