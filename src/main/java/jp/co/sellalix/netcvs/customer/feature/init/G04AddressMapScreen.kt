/*
 * Builds the delivery-address map screen: the route composable creates a state holder, draws a map
 * under a fixed center with a footer, and turns the state's dialog value into one of the screen's
 * dialogs. The state holder collects one-off view model events while the lifecycle is at least
 * STARTED and turns them into dialogs, navigation or a fresh initialisation. It also starts the
 * first API call when it is created. Camera idle events write the map center and zoom back into
 * the view model's uiState, and the footer button later reads that center to look up a postal code
 * and an available store. The result is held as a pending destination, and only the entrance
 * confirmation dialog's confirm action passes it on and navigates to the address input screen.
 * AddressMapUi and the back-button padding are also used by the G05 map screen.
 */
package jp.co.sellalix.netcvs.customer.feature.init

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import jp.co.sellalix.netcvs.customer.core.model.AvailableStoreListRow
import jp.co.sellalix.netcvs.customer.core.model.G03ScreenParam
import jp.co.sellalix.netcvs.customer.core.model.G04ScreenParam
import jp.co.sellalix.netcvs.customer.core.model.LoadingState
import jp.co.sellalix.netcvs.customer.core.model.TokenRequestInfo
import jp.co.sellalix.netcvs.customer.core.model.constant.ApiErrorCode
import jp.co.sellalix.netcvs.customer.core.ui.BaseGoogleMap
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.extension.launchWithLock
import jp.co.sellalix.netcvs.customer.core.ui.extension.noRippleSafeClickable
import jp.co.sellalix.netcvs.customer.core.ui.rememberMapViewWithLifecycle
import jp.co.sellalix.netcvs.customer.core.ui.theme.Green
import jp.co.sellalix.netcvs.customer.feature.error.AuthorizationLevel
import jp.co.sellalix.netcvs.customer.feature.error.G88LoginSkipDialog
import jp.co.sellalix.netcvs.customer.feature.error.G95UnexpectedErrorDialog
import jp.co.sellalix.netcvs.customer.feature.error.InAppBrowserRequest
import jp.co.sellalix.netcvs.customer.feature.error.SevenNowScreenState
import jp.co.sellalix.netcvs.customer.feature.error.SevenNowScreenStateInitializer
import jp.co.sellalix.netcvs.customer.feature.error.navigation.CommonNavigator
import jp.co.sellalix.netcvs.customer.feature.init.StringResourceG04.*
import jp.co.sellalix.netcvs.customer.feature.init.component.AddressMapFooter
import jp.co.sellalix.netcvs.customer.feature.init.dialog.DeliveryDestinationEntranceConfirmDialog
import jp.co.sellalix.netcvs.customer.feature.init.dialog.G04CurrentLocationRequestFailureDialog
import jp.co.sellalix.netcvs.customer.feature.init.dialog.G04GetAddressFailureDialog
import jp.co.sellalix.netcvs.customer.feature.init.dialog.G04InfoRequestFailureDisabledAccountDialog
import jp.co.sellalix.netcvs.customer.feature.init.dialog.G04InfoRequestFailureReLoginDialog
import jp.co.sellalix.netcvs.customer.feature.init.dialog.G04InformationRequestErrorDialog
import jp.co.sellalix.netcvs.customer.feature.init.dialog.G04NoStoreAvailableDialog
import jp.co.sellalix.netcvs.customer.feature.init.dialog.G04ReLoginGuideDialog
import jp.co.sellalix.netcvs.customer.feature.toolbar.BottomAppBarState
import jp.co.sellalix.netcvs.customer.feature.toolbar.TopAppBarType7White
import kotlinx.coroutines.launch
import location.FusedLocationStandIn

/** 地図画面の戻るボタンをフッターの上に置くための下余白 */
internal fun getBackButtonBottomPadding(): Dp = 120.dp

/** 地図のカメラを指定位置・ズームへ移動する */
internal fun moveCamera(mapView: MapView, latLng: LatLng, zoomValue: Float) {
    // getMapAsync hands over the GoogleMap once it is ready, so the move may happen after this
    // call returns. moveCamera jumps straight to the target and zoom without animating.
    mapView.getMapAsync { it.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoomValue)) }
}

/**
 * 地図を動かして止まった位置を中心座標として渡す（G04/G05 共通）
 */
@Composable
internal fun AddressMapUi(
    mapView: MapView,
    centerLatLng: LatLng,
    currentZoomValue: Float,
    mapAvailable: Boolean,
    onCameraMoving: (Boolean) -> Unit,
    onCameraIdle: (LatLng, Float) -> Unit,
    onMapLoaded: () -> Unit,
) {
    // Listeners are attached inside setGoogleMapSetting, where the GoogleMap is available.
    // onCameraMoving(true) fires when any camera move starts, whether from a gesture or from a
    // call such as moveCamera.
    BaseGoogleMap(
        mapView = mapView,
        mapCenterLatLng = centerLatLng,
        currentZoomValue = currentZoomValue,
        mapAvailable = mapAvailable,
        setGoogleMapSetting = { googleMap: GoogleMap ->
            googleMap.setOnCameraMoveStartedListener { onCameraMoving(true) }
            googleMap.setOnCameraIdleListener {
                // The final target and zoom are reported before the moving flag is cleared, so
                // anything reacting to the flag turning false already has the new center in
                // uiState.
                onCameraIdle(googleMap.cameraPosition.target, googleMap.cameraPosition.zoom)
                onCameraMoving(false)
            }
            googleMap.setOnMapLoadedCallback(onMapLoaded)
        }
    )
}

/**
 * G04 お届け先地図の画面状態: 起動時処理、位置情報、フッター押下からG06への遷移、ログイン
 */
class G04AddressMapScreenState internal constructor(
    val mapLoadingState: MutableState<LoadingState?>,
    private val isPurchase: Boolean,
    private val isLogoutFlag: Boolean,
    private val errorCode: String,
    private val qrStoreNo: String,
    private val isFromG01: Boolean,
    private val isFromG04: Boolean,
    private val isFromG03: Boolean,
    private val isGetAddressFailure: Boolean,
    internal val viewModel: G04AddressMapViewModel,
    private val navigateToG03Screen: (G03ScreenParam) -> Unit,
    private val navigateToG06AddressInputScreen: () -> Unit,
    private val navigateToG84WebViewScreen: (String) -> Unit,
    private val navigateToG07HomeScreen: () -> Unit,
    private val navigateToG04: (G04ScreenParam) -> Unit,
    initializer: SevenNowScreenStateInitializer,
) : SevenNowScreenState(initializer) {
    /**
     * Holds at most one dialog at a time, and null means none is shown. Events replace it, and
     * closeDialog, onConfirmEntrance and onClickLogin clear it.
     */
    internal val showDialog = mutableStateOf<G04ScreenEvent.Dialog?>(null)

    /** フッター押下で見つかった郵便番号と最寄り店舗。入口確認ダイアログの「はい」でG06へ渡す */
    private var pendingDestination: Pair<String, AvailableStoreListRow>? = null

    /**
     * repeatOnLifecycle cancels the collection when the owner drops below STARTED and restarts it
     * when the owner is started again, so events are only handled while the screen is visible.
     */
    init {
        coroutineScope.launch {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiEvent.collect { event ->
                    viewModel.clearUiEventCache()
                    // Dialog events replace whatever dialog is showing. G04Initialize reruns the
                    // same initialisation as construction, CheckOtherDialog runs the logout and
                    // login-skip check, and ApiError is handed to onApiError.
                    when (event) {
                        is G04ScreenEvent.Dialog -> showDialog.value = event
                        is G04ScreenEvent.NavigateToG03 -> navigateToG03Screen(
                            G03ScreenParam(event.errorCode, event.isPurchaseConfirmation, existsEnableStore = event.existsEnableStore)
                        )
                        is G04ScreenEvent.NavigateToG04 -> navigateToG04(event.screenParam)
                        is G04ScreenEvent.NavigateToG07 -> navigateToG07HomeScreen()
                        is G04ScreenEvent.NavigateToG84 -> navigateToG84WebViewScreen(event.webViewUrl)
                        is G04ScreenEvent.G04Initialize -> initialize()
                        is G04ScreenEvent.CheckOtherDialog -> checkOtherDialog()
                        is G04ScreenEvent.ApiError -> onApiError(event.throwable)
                    }
                }
            }
        }
        // Runs once when the state is created. Later runs only come from G04Initialize events.
        initialize()
    }

    @Composable
    fun getUiState(): G04AddressMapUiState = viewModel.uiState.collectAsState().value

    /**
     * The screen arguments are written into uiState before initApi is launched, so the API step
     * starts from this screen's parameters. Note that isFromG03 and isFromG04 are passed in the
     * opposite order to the constructor.
     */
    override fun initialize() {
        viewModel.saveScreenParameterOnUiState(
            errorCode, isPurchase, isLogoutFlag, qrStoreNo, isFromG01, isFromG03, isFromG04, isGetAddressFailure
        )
        coroutineScope.launch { viewModel.initApi() }
    }

    /** ログアウト・会員情報エラー・ログインスキップの各ダイアログを順に確認する */
    private fun checkOtherDialog() {
        // Reads a snapshot of uiState. The logout branch is taken only while logoutFlag is set and
        // the logout dialog has not yet been dismissed; in every other case the view model decides
        // whether to show the login skip dialog.
        val uiState = viewModel.uiState.value
        when {
            // The dialog follows memberStatusErrorType: "LG_W_7ID2207" gives the disabled-account
            // dialog, "LG_W_7ID2205" gives the re-login dialog, and any other value, including an
            // empty one, gives the plain logout dialog.
            uiState.logoutFlag && !viewModel.isDismissedLogoutDialog ->
                showDialog.value = if (uiState.memberStatusErrorType == ApiErrorCode.LG_W_7ID2207.name) {
                    G04ScreenEvent.G04InfoRequestFailureDisabledAccountDialog
                } else if (uiState.memberStatusErrorType == ApiErrorCode.LG_W_7ID2205.name) {
                    G04ScreenEvent.G04InfoRequestFailureReLoginDialog
                } else {
                    G04ScreenEvent.G04LogoutDialog
                }
            else -> coroutineScope.launch { viewModel.shouldShowLoginSkipDialog() }
        }
    }

    /**
     * All three logout-type dialogs mark the logout dialog as dismissed and clear logoutFlag, so a
     * later checkOtherDialog goes straight to the login skip check. The login skip dialog sets its
     * own dismissed flag.
     */
    fun closeDialog() {
        when (showDialog.value) {
            G04ScreenEvent.G04LogoutDialog, G04ScreenEvent.G04InfoRequestFailureReLoginDialog,
            G04ScreenEvent.G04InfoRequestFailureDisabledAccountDialog -> {
                viewModel.isDismissedLogoutDialog = true
                viewModel.updateLogoutFlag(false)
            }
            G04ScreenEvent.G04LoginSkipDialog -> viewModel.isDismissedLoginSkipDialog = true
            else -> Unit
        }
        // Every dialog, including ones not listed above, is cleared here, and the map is made
        // available again.
        showDialog.value = null
        viewModel.updateMapAvailable(true)
    }

    /**
     * Called from camera idle, together with updateCenterLatLng, so uiState follows the map's last
     * resting position.
     */
    fun updateCurrentZoomValue(zoomValue: Float) = viewModel.updateUiState { it.copy(currentZoomValue = zoomValue) }

    fun updateCenterLatLng(latLng: LatLng) = viewModel.updateUiState { it.copy(centerLatLng = latLng) }

    fun showInformationRequestErrorDialog(errorMessage: String) {
        showDialog.value = G04ScreenEvent.G04InformationRequestErrorDialog
    }

    /** 現在地取得失敗ダイアログ。イベントフラグがあればカルテのエラーイベントも送る */
    fun showCurrentLocationRequestFailureDialog(karteEventFlag: String) {
        // An empty karteEventFlag shows only the dialog. A non-empty flag also sends that event
        // from a coroutine after the dialog is set.
        showDialog.value = G04ScreenEvent.G04CurrentLocationRequestFailureDialog
        if (karteEventFlag.isNotEmpty()) coroutineScope.launch { viewModel.karteEvent(karteEventFlag) }
    }

    /** 位置情報の許可・設定の結果を受けて現在地を取り直す */
    fun updateCurrentLocation(mapView: MapView, getLocationFailure: Boolean, isLocationSetting: Boolean) {
        // Location counts as enabled only when the device location service is on and permission is
        // granted. The view model receives the dialog callback and a MoveCameraAction bound to
        // this mapView, so it can recenter the same map.
        coroutineScope.launch {
            viewModel.updateCurrentLocation(
                fusedLocationProviderClient = FusedLocationStandIn.client(context),
                isLocationEnable = LocationUtils.isLocationEnabled(context) && LocationUtils.isLocationPermissionGranted(context),
                showCurrentLocationRequestFailureDialog = ::showCurrentLocationRequestFailureDialog,
                getLocationFailure = getLocationFailure,
                isLocationSetting = isLocationSetting,
                moveCamera = MoveCameraAction(mapView),
            )
        }
    }

    /**
     * Only the location-service setting is checked here, not permission. The last lambda lets the
     * view model send a karte event without suspending.
     */
    fun checkLocationEnabled() = viewModel.checkLocationEnabled(
        LocationUtils.isLocationEnabled(context),
        ::showCurrentLocationRequestFailureDialog,
    ) { coroutineScope.launch { viewModel.karteEvent(it) } }

    fun addressErrorKarteEvent() {
        coroutineScope.launch { viewModel.addressErrorKarteEvent() }
    }

    /** 「位置情報を確定」: 地図中心の郵便番号と入店可能店舗を調べ、入口確認ダイアログを出す */
    fun onClickFooterButton() {
        // Runs under launchWithLock, which is given viewModel::updateIsProcessing. Both lookups
        // below run in order inside the same coroutine.
        coroutineScope.launchWithLock(viewModel::updateIsProcessing) {
            // A null postal code ends the click here; this method shows no dialog for it.
            val postalCode = viewModel.getPostalCode() ?: return@launchWithLock
            // Only the first store row is used. A null result or an empty list also ends the click
            // with no dialog from this method.
            val store = viewModel.getAvailableStoreOnClickDeliveryButton()?.storeListRow?.firstOrNull()
                ?: return@launchWithLock
            // The destination is stored before the dialog is shown, so onConfirmEntrance can read
            // it when the user confirms.
            pendingDestination = postalCode to store
            showDialog.value = G04ScreenEvent.G04DeliveryDestinationEntranceConfirmDialog
        }
    }

    /**
     * The dialog is cleared even when no destination is pending. In that case nothing else happens
     * and the screen stays in place.
     */
    fun onConfirmEntrance() {
        showDialog.value = null
        val (postalCode, store) = pendingDestination ?: return
        viewModel.updateG06NavigationArgs(postalCode, store)
        navigateToG06AddressInputScreen()
    }

    /**
     * Opens two-factor authentication at LEVEL1 in the in-app browser. The same call serves the
     * top-bar login link and the logout dialog's login button.
     */
    fun onClickLogin() {
        showDialog.value = null
        showInAppBrowser(InAppBrowserRequest.TwoFactorAuth("login_from_other", AuthorizationLevel.LEVEL1))
    }

    /**
     * copy leaves the incoming token info untouched and sends login a version with loginFlowFlg
     * set to true.
     */
    override fun onAuthSuccess(tokenRequestInfo: TokenRequestInfo) {
        viewModel.login(tokenRequestInfo.copy(loginFlowFlg = true))
    }
}

/**
 * G04 お届け先地図（お届け先を指定）
 */
@Composable
fun G04AddressMapRoute(
    bottomAppBarState: BottomAppBarState,
    isPurchase: Boolean,
    isLogoutFlag: Boolean,
    errorCode: String,
    qrStoreNo: String,
    isFromG01: Boolean,
    isFromG03: Boolean,
    isFromG04: Boolean,
    isGetAddressFailure: Boolean,
    navigateToG06AddressInputScreen: () -> Unit,
    navigateToG03Screen: (G03ScreenParam) -> Unit,
    navigateToG84WebViewScreen: (String) -> Unit,
    navigateToG07HomeScreen: () -> Unit,
    navigateToG04: (G04ScreenParam) -> Unit,
    navigateToBack: () -> Unit,
    commonNavigator: CommonNavigator,
) {
    // The screen parameters and navigation callbacks go into the remembered state holder, which
    // reacts to view model events independently of what this composable draws.
    val state = rememberG04AddressMapScreenState(
        isPurchase, isLogoutFlag, errorCode, qrStoreNo, isFromG01, isFromG03, isFromG04, isGetAddressFailure,
        navigateToG03Screen, navigateToG06AddressInputScreen, navigateToG84WebViewScreen, navigateToG07HomeScreen,
        navigateToG04, commonNavigator
    )
    val uiState = state.getUiState()
    val mapView = rememberMapViewWithLifecycle()
    // Both values are local to this composable and survive recomposition. mapLoadingState stays
    // Loading until the map-loaded callback passes it to MarkLoadingCompleteAction.
    val mapMoving = remember { mutableStateOf(false) }
    val mapLoadingState = remember { mutableStateOf<LoadingState>(LoadingState.Loading) }

    // The dialog is composed before the screen, and it is only composed while showDialog holds a
    // value.
    state.showDialog.value?.let { dialog ->
        ShowG04Dialog(dialog, uiState, state, mapView, commonNavigator, navigateToG03Screen, navigateToBack)
    }
    // Runs on every recomposition of the route and keeps isDialogShow equal to whether a dialog is
    // set.
    state.viewModel.updateUiState { it.copy(isDialogShow = state.showDialog.value != null) }

    // isCorrect is fixed to false, so the top-bar login link appears unless uiState is in purchase
    // confirmation. That link calls onClickLogin, and the footer button calls onClickFooterButton.
    G04AddressMapScreen(
        uiState = uiState,
        isCorrect = false,
        loadingState = mapLoadingState.value,
        onClickInputHandleButton = state::onClickFooterButton,
        onClickMapExpansionButton = state::onClickLogin,
        screen = {
            G04AddressMapContent(
                uiState = uiState,
                mapUi = {
                    AddressMapUi(
                        mapView = mapView,
                        centerLatLng = uiState.centerLatLng,
                        currentZoomValue = uiState.currentZoomValue,
                        mapAvailable = uiState.mapAvailable,
                        onCameraMoving = SetMapMovingAction(mapMoving),
                        onCameraIdle = { latLng, zoom ->
                            state.updateCenterLatLng(latLng)
                            state.updateCurrentZoomValue(zoom)
                        },
                        onMapLoaded = MarkLoadingCompleteAction(mapLoadingState),
                    )
                },
                mapLoadingState = mapLoadingState.value,
                mapMoving = mapMoving.value,
                onGpsIconClick = state.viewModel::onGpsIconClick,
            )
        },
    )
    // The back button and the system back handler are set up only when the screen was reached from
    // G03 or isBackToG04 is set.
    if (uiState.isFromG03 || uiState.isBackToG04) {
        bottomAppBarState.SetUpBackButton(navigateToBack = navigateToBack, paddingBottom = getBackButtonBottomPadding())
        BackHandler(onBack = navigateToBack)
    }
}

/**
 * 地図・ピン・フッターからなる画面。isCorrect は訂正（G41）からの表示で、ログイン導線を出さない。
 */
@Composable
fun G04AddressMapScreen(
    uiState: G04AddressMapUiState,
    isCorrect: Boolean,
    loadingState: LoadingState,
    onClickInputHandleButton: () -> Unit,
    onClickMapExpansionButton: () -> Unit,
    screen: @Composable () -> Unit,
) {
    // The top bar and footer are passed to Scaffold, and innerPadding keeps the map content clear
    // of both.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            Column(modifier = Modifier.fillMaxWidth().background(Color.White)) {
                TopAppBarType7White(title = uiState.getStrRes(CS_G04_023))
                // The login link is hidden for correction display (isCorrect) and for purchase
                // confirmation. For example, isCorrect false with isPurchaseConfirm false shows
                // the link.
                if (!isCorrect && !uiState.isPurchaseConfirm) {
                    TextByDp(
                        text = uiState.getStrRes(CS_G04_033),
                        modifier = Modifier.align(Alignment.End).padding(horizontal = 16.dp, vertical = 8.dp)
                            .noRippleSafeClickable { onClickMapExpansionButton() },
                        color = Green,
                        fontSize = 13.dp,
                    )
                }
            }
        },
        bottomBar = {
            AddressMapFooter(
                description = uiState.getStrRes(CS_G04_026),
                confirmDeliverableCheck = uiState.getStrRes(CS_G04_027),
                correctPinAddress = uiState.getStrRes(CS_G04_028),
                enterPlotNumber = uiState.getStrRes(CS_G04_002),
                enableFooterButton = uiState.enableFooterButton,
                onClickFooterButton = onClickInputHandleButton,
            )
        },
    ) { innerPadding ->
        Box(modifier = Modifier.fillMaxSize().padding(innerPadding)) { screen() }
    }
}

/**
 * Each dialog event maps to one dialog composable. Most of them pass close as both their dismiss
 * and their negative action, so every way out clears showDialog and makes the map available again.
 */
@Composable
private fun ShowG04Dialog(
    dialog: G04ScreenEvent.Dialog,
    uiState: G04AddressMapUiState,
    state: G04AddressMapScreenState,
    mapView: MapView,
    commonNavigator: CommonNavigator,
    navigateToG03Screen: (G03ScreenParam) -> Unit,
    navigateToBack: () -> Unit,
) {
    val close = state::closeDialog
    when (dialog) {
        G04ScreenEvent.G04LoginSkipDialog -> G88LoginSkipDialog(close, commonNavigator)
        // The two flags map by position: askPermissions becomes getLocationFailure and
        // askGpsEnabled becomes isLocationSetting in updateCurrentLocation.
        G04ScreenEvent.G04LocationPermissionAndSettingDialog -> PermissionsAndSettingDialogs(
            updateCurrentLocation = { askPermissions, askGpsEnabled ->
                state.updateCurrentLocation(mapView, askPermissions, askGpsEnabled)
            },
            checkLocationEnabled = state::checkLocationEnabled,
            addressErrorKarteEvent = state::addressErrorKarteEvent,
            onDismissPermissionsAndSettingDialogs = close,
        )
        // The login button goes to onClickLogin, which clears the dialog without the logout
        // dismissal that closeDialog applies.
        G04ScreenEvent.G04LogoutDialog -> G04ReLoginGuideDialog(
            uiState.getStrRes(CS_G04_018), uiState.getStrRes(CS_G04_019), uiState.getStrRes(CS_G04_033),
            navigateToG83Login = state::onClickLogin, onDismiss = close,
        )
        G04ScreenEvent.G04InfoRequestFailureDisabledAccountDialog ->
            G04InfoRequestFailureDisabledAccountDialog(uiState.getStrRes(CS_G04_016), uiState.getStrRes(CS_G04_017), close, close)
        G04ScreenEvent.G04InfoRequestFailureReLoginDialog ->
            G04InfoRequestFailureReLoginDialog(uiState.getStrRes(CS_G04_014), uiState.getStrRes(CS_G04_015), close, close)
        G04ScreenEvent.G04CurrentLocationRequestFailureDialog -> G04CurrentLocationRequestFailureDialog(
            uiState.getStrRes(CS_G04_004), uiState.getStrRes(CS_G04_005), uiState.getStrRes(CS_G04_006), close, close,
        )
        is G04ScreenEvent.G04NoStoreAvailableDialog -> G04NoStoreAvailableDialog(
            uiState.getStrRes(CS_G04_007), uiState.getStrRes(CS_G04_008), uiState.getStrRes(CS_G04_009),
            uiState.getStrRes(CS_G04_010), close, close,
        )
        G04ScreenEvent.G04InformationRequestErrorDialog -> G04InformationRequestErrorDialog(
            uiState.getStrRes(CS_G04_011), uiState.getStrRes(CS_G04_012), uiState.getStrRes(CS_G04_013), close, close,
        )
        G04ScreenEvent.G04GetAddressFailureDialog ->
            G04GetAddressFailureDialog(uiState.getStrRes(CS_G04_024), uiState.getStrRes(CS_G04_025), close, close)
        // Both close actions cancel, and only the last callback goes on to onConfirmEntrance and
        // the address input screen.
        G04ScreenEvent.G04DeliveryDestinationEntranceConfirmDialog -> DeliveryDestinationEntranceConfirmDialog(
            uiState.getStrRes(CS_G04_029), uiState.getStrRes(CS_G04_030), uiState.getStrRes(CS_G04_031),
            uiState.getStrRes(CS_G04_032), close, close, state::onConfirmEntrance,
        )
        G04ScreenEvent.UnexpectedError -> G95UnexpectedErrorDialog(onDismiss = close)
        // close runs first, so the dialog is cleared and the map made available again before
        // leaving for G03 with the current purchase confirmation flag.
        G04ScreenEvent.UnexpectedErrorNavigateToG03 -> G95UnexpectedErrorDialog(onDismiss = {
            close()
            navigateToG03Screen(G03ScreenParam(isPurchaseConfirmation = uiState.isPurchaseConfirm))
        })
        // As above, the dialog is closed before the screen pops back.
        G04ScreenEvent.UnexpectedErrorPopBack -> G95UnexpectedErrorDialog(onDismiss = { close(); navigateToBack() })
    }
}
