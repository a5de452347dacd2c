/*
 * Drives the initial delivery-address map screen: it resolves the map centre, requests device
 * location, logs the member in and reports screen and error events to analytics trackers. Screen
 * state lives in a StateFlow of G04AddressMapUiState and one-shot commands go out through a
 * SharedFlow of G04ScreenEvent. initApi runs first: it fetches the session token and location
 * info, then picks the dialog event the screen must handle next. The screen later calls
 * updateCurrentLocation, checkLocationEnabled and login. Private flags such as
 * requestLocationUpdate and the request*Karte fields are shared across these methods so that each
 * event or request fires only once per trigger.
 */
package jp.co.sellalix.netcvs.customer.feature.init

import android.location.Location
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.maps.model.LatLng
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jp.co.sellalix.netcvs.customer.core.analytics.DefaultKarteTracker
import jp.co.sellalix.netcvs.customer.core.analytics.KarteTracker
import jp.co.sellalix.netcvs.customer.core.analytics.SmcTracker
import jp.co.sellalix.netcvs.customer.core.domain.RetryCheck
import jp.co.sellalix.netcvs.customer.core.domain.repository.DeliveryRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.GoodsRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.NotificationRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.OrderRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.OrderSituationRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.StoreRepository
import jp.co.sellalix.netcvs.customer.core.domain.usecase.FixG04DeliveryAddressUseCase
import jp.co.sellalix.netcvs.customer.core.model.AddressType
import jp.co.sellalix.netcvs.customer.core.model.AvailableStore
import jp.co.sellalix.netcvs.customer.core.model.AvailableStoreListRow
import jp.co.sellalix.netcvs.customer.core.model.G04ScreenParam
import jp.co.sellalix.netcvs.customer.core.model.LocationInfo
import jp.co.sellalix.netcvs.customer.core.model.SevenIdMemberInfo
import jp.co.sellalix.netcvs.customer.core.model.StoreInfo
import jp.co.sellalix.netcvs.customer.core.model.TokenRequestInfo
import jp.co.sellalix.netcvs.customer.core.model.TokenResponseInfo
import jp.co.sellalix.netcvs.customer.core.model.constant.ApiErrorCode
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.karte.KarteErrorIdType
import jp.co.sellalix.netcvs.customer.core.model.ram.G06NavigationArgs
import jp.co.sellalix.netcvs.customer.core.ui.extension.suspendCoroutineViewModelScope
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Hilt-injected view model that coordinates the repositories, the address-fixing use case and the
 * trackers for the G04 screen; several collaborators are internal so that helpers in the same
 * module can use them.
 */
@HiltViewModel
class G04AddressMapViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val featureInitConst: FeatureInitConst,
    internal val propertyRepository: PropertyRepository,
    internal val storeRepository: StoreRepository,
    internal val memberRepository: MemberRepository,
    internal val deliveryRepository: DeliveryRepository,
    private val ramRepository: RamRepository,
    private val orderRepository: OrderRepository,
    private val notificationRepository: NotificationRepository,
    private val orderSituationRepository: OrderSituationRepository,
    private val goodsRepository: GoodsRepository,
    private val fixG04DeliveryAddressUseCase: FixG04DeliveryAddressUseCase,
    internal val retryCheck: RetryCheck,
    private val karteTracker: KarteTracker,
    internal val smcTracker: SmcTracker,
) : ViewModel() {

    /**
     * Mutable screen state; every change goes through update so each change copies the current
     * G04AddressMapUiState instead of mutating it.
     */
    internal val _uiState = MutableStateFlow(G04AddressMapUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * Replay of 1 means a collector that subscribes late, for example after the screen is
     * recreated, still receives the last emitted event until clearUiEventCache is called.
     */
    internal val _uiEvent = MutableSharedFlow<G04ScreenEvent>(replay = 1)
    internal val uiEvent = _uiEvent.asSharedFlow()

    /**
     * Holds the default location from LocationUtils until a delivery item or a device fix replaces
     * it, and serves as the fallback map centre when location lookup fails.
     */
    private var currentLocation: Location = LocationUtils.getDefaultLocation()
    /**
     * One-shot guards for analytics: each starts true, is set false after its event is sent, and
     * the GPS one is reset to true on every GPS icon tap.
     */
    private var requestViewKarteEvent = true
    private var requestInitErrorKarte = true
    private var requestGpsErrorKarte = true
    /**
     * Set by initApi or onGpsIconClick, and consumed by updateCurrentLocation so that each request
     * triggers at most one location update.
     */
    private var requestLocationUpdate = false

    val googleApiKey: String
        get() = featureInitConst.googleApiKey

    /**
     * Reads the stored enum name from SavedStateHandle under the class name as key, so the value
     * survives process death; enum valueOf throws if the stored name matches no constant.
     */
    fun getDeepLinkLaunchedEvent(): DeepLinkLaunchedEvent? =
        savedStateHandle.get<String>(DeepLinkLaunchedEvent::class.java.name)
            ?.let { DeepLinkLaunchedEvent.valueOf(it) }

    /**
     * Stores only the enum name, which getDeepLinkLaunchedEvent turns back into a constant.
     */
    fun setDeepLinkLaunchedEvent(event: DeepLinkLaunchedEvent) {
        savedStateHandle[DeepLinkLaunchedEvent::class.java.name] = event.name
    }

    /**
     * Set to true by initApi and cleared by shouldShowLoginSkipDialog, so the login-skip check
     * runs only once per initApi call.
     */
    private var isInit = false

    /*********************************************************************************************
     * init
     *********************************************************************************************/
    init {
        // Loads every StringResourceG04 value at construction so strResMap is filled before the
        // screen needs its texts.
        getStringResources(StringResourceG04.values().toList())
    }

    /**
     * Runs in viewModelScope, so the lookup is cancelled with the view model, and it writes the
     * resulting map into the UI state.
     */
    private fun getStringResources(strResList: List<StringResource>) = viewModelScope.launch {
        val strRes = propertyRepository.getStringResources(strResList)
        _uiState.update { it.copy(strResMap = strRes) }
    }

    /*********************************************************************************************
     * userAction
     *********************************************************************************************/
    /** エラーコードダイアログを閉じたか */
    var isDismissedErrorCodeDialog = false

    /** ログインスキップダイアログを閉じたか */
    var isDismissedLoginSkipDialog = false

    /** ログアウトダイアログを閉じたか */
    var isDismissedLogoutDialog = false

    /*********************************************************************************************
     * other
     *********************************************************************************************/
    /** GPSアイコンをタップしたか */
    private var gpsIconClick = false

    /*********************************************************************************************
     * 画面状態の更新
     *********************************************************************************************/
    private suspend fun updateValues(barcodeNo: String) {
        // With no stored member number, the barcode number is saved and nothing else is reset.
        if (memberRepository.getMemberNo() == null) {
            // 会員番号が未設定の場合は保存のみ
            memberRepository.saveMemberNo(barcodeNo)
            return
        }
        // Same member as before: nothing is cleared. A different number means another member
        // logged in, so the steps below reset that member's local data.
        if (!memberRepository.isDifferentMemberNo(barcodeNo)) return
        // 会員番号が異なる場合
        memberRepository.saveMemberNo(barcodeNo)
        // Both notification flags go back to true, and the stored payment method, card sequence,
        // delivery names, notifications, order situations and goods histories are deleted so
        // nothing carries over to the new member.
        propertyRepository.saveFeatureNotifyFlg(true)
        propertyRepository.saveCouponNotifyFlg(true)
        orderRepository.deletePreviousPaymentMethod()
        orderRepository.deletePreviousCreditCardSequence()
        deliveryRepository.deleteDeliveryFamilyName()
        deliveryRepository.deleteDeliveryGivenName()
        notificationRepository.deleteNotification(false)
        orderSituationRepository.deleteUnnecessaryLocalOrderSituation(emptyList())
        goodsRepository.deleteAllGoodsBrowsingHistory()
        goodsRepository.deleteAllGoodsSearchingHistory()
    }

    /*********************************************************************************************
     * api
     *********************************************************************************************/
    /** アプリセッショントークン取得 */
    internal suspend fun initFetchAppSessionToken(): Unit = coroutineScope {
        // 一時アプリセッショントークンが既にある場合は取得しない
        if (memberRepository.existsTempAppSessionToken()) return@coroutineScope
        // Fetches once; on failure retryCheck decides whether to run the fetch again, and if that
        // also fails an ApiError event is emitted and this scope is cancelled, so the caller
        // (initApi) stops with a cancellation instead of going on.
        runCatching {
            memberRepository.fetchAppSessionToken()
        }.onFailure { error ->
            // アプリトークンの取得に失敗した場合はエラー処理
            retryCheck(error) { memberRepository.fetchAppSessionToken() }.onFailure {
                _uiEvent.emit(G04ScreenEvent.ApiError(it))
                cancel()
            }
        }
    }

    /** 会員情報取得 */
    internal suspend fun getMemberInfo(): SevenIdMemberInfo? =
        suspendCoroutineViewModelScope { getMemberInfoScope(this) }

    /** トークン取得 */
    internal suspend fun getMemberTokenForLogin(request: TokenRequestInfo): TokenResponseInfo? =
        suspendCoroutineViewModelScope { getMemberTokenForLoginScope(request, this) }

    /** FCMトークン更新API */
    internal suspend fun updateFcmToken(token: String?): Boolean =
        suspendCoroutineViewModelScope { updateFcmTokenWithErrorHandling(token.orEmpty(), this) }

    /** 起動時の初期処理 */
    suspend fun initApi() {
        // Marks that initialisation ran, which allows shouldShowLoginSkipDialog to act once
        // afterwards.
        isInit = true
        initFetchAppSessionToken()
        getLocationInfo()
        // Reads the state after the two API calls, which can only end early by cancellation, so
        // the flags set by saveScreenParameterOnUiState decide which branch runs.
        val state = uiState.value
        if (state.isFromG03) {
            getG03ToG04DeliveryListItem()
        } else {
            clearG03ToG04DeliveryListItem()
        }
        // Example: on a fresh entry that is not a return to G04 and has no delivery item handed
        // over from G03, the location permission and settings dialog is requested and a location
        // update is armed. In every other case, the screen is told to check its other dialogs
        // instead.
        if (!state.isBackToG04 && ramRepository.g03ToG04DeliveryListItem == null) {
            requestLocationUpdate = true
            _uiEvent.emit(G04ScreenEvent.G04LocationPermissionAndSettingDialog)
        } else {
            _uiEvent.emit(G04ScreenEvent.CheckOtherDialog)
        }
        // Only a failed address lookup goes on to the failure dialog and to restoring the map
        // centre from the saved G06 arguments.
        if (!state.isGetAddressFailure) return
        _uiEvent.emit(G04ScreenEvent.G04GetAddressFailureDialog)
        val g06NavigationArgs = ramRepository.g06NavigationArgs
        // Missing G06 arguments turn into coordinates 0.0, so LatLng(0.0, 0.0) acts as the marker
        // for no saved position.
        val mapCenterLatLng = LatLng(
            g06NavigationArgs?.latitude ?: 0.0,
            g06NavigationArgs?.longitude ?: 0.0,
        )
        // Example: saved arguments with latitude 35.6 and longitude 139.7 recentre the map, while
        // absent arguments leave centerLatLng unchanged.
        if (mapCenterLatLng != LatLng(0.0, 0.0)) {
            _uiState.update { it.copy(centerLatLng = mapCenterLatLng) }
        }
        // The G06 arguments are cleared after use so a later initApi does not restore the same
        // centre again.
        ramRepository.updateG06NavigationArgs(null)
    }

    /** ログイン処理 */
    fun login(request: TokenRequestInfo) {
        // Runs the whole login sequence in viewModelScope. Each step that returns null or false
        // ends it early, leaving any error handling to the called helpers.
        viewModelScope.launch {
            // トークン取得
            val response = getMemberTokenForLogin(request) ?: return@launch

            // The app session token is saved only when not already logged in.
            if (!memberRepository.isLoggedIn()) {
                // アプリトークン保存
                memberRepository.saveAppSessionToken()
            }

            // Reconciles local member data with the barcode number from the token response before
            // anything member-specific is sent.
            updateValues(response.barcodeNo!!)
            val fcmToken = propertyRepository.getFcmToken()
            // Sends the stored FCM token, with null passed as an empty string, and stops the login
            // if the update reports failure; the send-needed flag is cleared only after success.
            if (!updateFcmToken(fcmToken)) return@launch
            // Token送信済みにする
            propertyRepository.updateShouldSendFcmToken(false)

            // 会員情報取得
            val memberInfo = getMemberInfo() ?: return@launch
            // Any exception while saving member data or calling the trackers emits UnexpectedError
            // instead of fixing the address; the address use case runs only when every step in
            // this block succeeded.
            runCatching {
                memberRepository.saveMemberNo(memberInfo.memberAttributeInfoApi?.barcodeNo!!)

                // ストレージ保存
                ramRepository.updateAgeType(memberInfo.ageType)
                ramRepository.updateCommonMemberIdHash(memberInfo.commonMemberIdHash)
                smcTracker.sendContactId(memberInfo.commonMemberIdHash)
                karteTracker.identify(
                    memberInfo.commonMemberIdHash,
                    propertyRepository.getProperty("HASH_SALT")
                )
                // The coupon flag is read first, then passed together with the feature flag as the
                // member attributes.
                val couponNotifyFlg = getCouponNotifyFlg()
                karteTracker.attribute(getFeatureNotifyFlg(), couponNotifyFlg)
            }.onFailure {
                _uiEvent.emit(G04ScreenEvent.UnexpectedError)
            }.onSuccess {
                // 配達先住所確定API
                fixG04DeliveryAddressUseCase { handleFixDeliveryAddressEvent(it) }
            }
        }
    }

    /*********************************************************************************************
     * G04 ユーザ情報取得API
     *********************************************************************************************/
    /** G03から遷移してきた場合にG04で利用するオブジェクトの再取得を行う */
    private suspend fun getG03ToG04DeliveryListItem(): Unit = coroutineScope {
        // Copies the item handed over from G03 into the state even when returning to G04, so the
        // screen always shows it.
        val deliveryListItem = ramRepository.g03ToG04DeliveryListItem
        _uiState.update { it.copy(deliveryListItem = deliveryListItem) }
        // When returning to G04, the map keeps its current centre and the view event is not sent
        // again.
        if (uiState.value.isBackToG04) return@coroutineScope

        // Both coordinates must be present; if either is null the map centre and location stay as
        // they were.
        deliveryListItem?.let { item ->
            val longitude = item.longitude ?: return@let
            val latitude = item.latitude ?: return@let
            // Example: an item with latitude "35.68" and longitude "139.76" becomes
            // currentLocation and the map centre, after converting both to Double.
            currentLocation = LocationUtils.getLocation(latitude.toDouble(), longitude.toDouble())
            _uiState.update { it.copy(centerLatLng = LocationUtils.getPosition(currentLocation)) }

            // Sends the initial view event only the first time a position is set this way.
            if (requestViewKarteEvent) {
                requestViewKarteEvent = false
                karteEvent(EVENT_FLAG_INIT_VIEW)
            }
        }
    }

    /** G03からG04への受け渡し用お届け先情報を削除 */
    private fun clearG03ToG04DeliveryListItem() {
        ramRepository.clearG03ToG04DeliveryListItem()
    }

    /** G04 位置情報取得API */
    internal suspend fun getLocationInfo(): Result<LocationInfo> = coroutineScope {
        // Same retry and cancel pattern as initFetchAppSessionToken: after a failed retry, an
        // ApiError event is emitted and the enclosing initApi is cancelled.
        runCatching {
            deliveryRepository.getLocationInfo()
        }.onFailure { error ->
            retryCheck(error) { deliveryRepository.getLocationInfo() }.onFailure {
                _uiEvent.emit(G04ScreenEvent.ApiError(it))
                cancel()
            }
        }
    }

    /** 入店店舗情報を取得 */
    private fun getRamEnterStoreInfo(): StoreInfo? {
        return ramRepository.enterStoreInfo
    }

    /*********************************************************************************************
     * load
     *********************************************************************************************/
    /** G04 ログインスキップ設定取得API */
    internal suspend fun getLoginSkipSetting(): Result<Boolean> = getLoginSkipSettingCheck()

    /** 郵便番号を取得 */
    suspend fun getPostalCode(): String? = reverseGeocodePostalCode()

    /** 会員情報からお得な情報の受信希望有無（機能展開）を取得 */
    private suspend fun getFeatureNotifyFlg(): Boolean {
        return propertyRepository.getFeatureNotifyFlg()
    }

    /** 会員情報からお得な情報の受信希望有無（クーポン/マイバッグ）を取得 */
    private suspend fun getCouponNotifyFlg(): Boolean {
        return propertyRepository.getCouponNotifyFlg()
    }

    /*********************************************************************************************
     * karteEvent
     *********************************************************************************************/
    /** Karteイベント送信 */
    suspend fun karteEvent(eventFlag: String) {
        // Maps a flag to one tracker call; a flag matching none of the constants below sends
        // nothing. The error branches differ only in the error type and in whether the address
        // fields from the delivery item are included.
        when (eventFlag) {
            EVENT_FLAG_ATTRIBUTE -> {
                DefaultKarteTracker.attribute(
                    getFeatureNotifyFlg(),
                    getCouponNotifyFlg(),
                )
            }

            EVENT_FLAG_INIT_VIEW -> {
                DefaultKarteTracker.view(
                    SCREEN_TITLE_INIT_ADDRESS_SETTING,
                    isLoggedIn(),
                    getRamEnterStoreInfo()?.storeNo,
                    getRamEnterStoreInfo()?.storeName,
                )
            }

            EVENT_FLAG_INIT_ERROR -> {
                DefaultKarteTracker.addressError(
                    isLoggedIn(),
                    KarteErrorIdType.NOT_EXIST_GEO_AUTH,
                    AddressType.SEVENNOW_ADDRESS,
                    SCREEN_TITLE
                )
            }

            EVENT_FLAG_GPS_ERROR -> {
                DefaultKarteTracker.addressError(
                    isLoggedIn(),
                    KarteErrorIdType.NOT_EXIST_GEO_AUTH,
                    AddressType.SEVENNOW_ADDRESS,
                    _uiState.value.deliveryListItem?.prefectures,
                    _uiState.value.deliveryListItem?.cityCountry,
                    _uiState.value.deliveryListItem?.postalCode,
                    SCREEN_TITLE
                )
            }

            EVENT_FLAG_AVAILABLE_STORE_ERROR -> {
                DefaultKarteTracker.addressError(
                    isLoggedIn(),
                    KarteErrorIdType.NOT_EXIST_ENTERABLE_STORE,
                    AddressType.SEVENNOW_ADDRESS,
                    _uiState.value.deliveryListItem?.prefectures,
                    _uiState.value.deliveryListItem?.cityCountry,
                    _uiState.value.deliveryListItem?.postalCode,
                    SCREEN_TITLE
                )
            }

            EVENT_FLAG_SEARCH_ERROR -> {
                DefaultKarteTracker.addressError(
                    isLoggedIn(),
                    KarteErrorIdType.GOOGLE_API_ERROR,
                    AddressType.SEVENNOW_ADDRESS,
                    _uiState.value.deliveryListItem?.prefectures,
                    _uiState.value.deliveryListItem?.cityCountry,
                    _uiState.value.deliveryListItem?.postalCode,
                    SCREEN_TITLE
                )
            }
        }
    }

    /*********************************************************************************************
     * other
     *********************************************************************************************/
    /** イベントのリプレイキャッシュを削除 */
    fun clearUiEventCache() {
        // Drops the replayed event so a new collector does not handle the last dialog or
        // navigation a second time.
        _uiEvent.resetReplayCache()
    }

    /** ログインスキップダイアログの表示可否判定　*/
    suspend fun shouldShowLoginSkipDialog() {
        // Acts only after initApi and only once for each initApi call; it does nothing if the user
        // already dismissed the dialog or is not logged in.
        if (!isInit) return
        isInit = false
        if (isDismissedLoginSkipDialog) return
        if (memberRepository.isLoggedIn()) {
            getLoginSkipSetting()
        }
    }

    /** 地図中心の位置からカート投入可店舗を取得 */
    suspend fun getAvailableStoreOnClickDeliveryButton(): AvailableStore? =
        getAvailableStoreOnClickDeliveryButtonCheck()

    /**
     * Moves the map to a device location once for each armed request. The screen passes in the
     * location client, the current permission and settings results, and callbacks for the failure
     * dialog and for moving the camera.
     */
    suspend fun updateCurrentLocation(
        fusedLocationProviderClient: FusedLocationProviderClient,
        isLocationEnable: Boolean,
        showCurrentLocationRequestFailureDialog: (karteEventFlag: String) -> Unit,
        getLocationFailure: Boolean,
        isLocationSetting: Boolean,
        moveCamera: (latLng: LatLng, zoom: Float) -> Unit
    ) {
        // 地図の中心を指定位置に更新してカメラを移動する
        fun updateCenterLatLng(moveCamera: (latLng: LatLng, zoom: Float) -> Unit, location: Location) {
            // Writes the new centre into the state first, so moveCamera gets the same LatLng and
            // the current zoom value.
            val centerLatLng = LocationUtils.getPosition(location)
            _uiState.update { it.copy(centerLatLng = centerLatLng) }
            moveCamera(centerLatLng, uiState.value.currentZoomValue)
        }

        // Without an armed request from initApi or onGpsIconClick nothing happens, and the flag is
        // cleared before the request so repeated calls do not start more updates.
        if (!requestLocationUpdate) {
            return
        }
        requestLocationUpdate = false
        // When location is unavailable, the map is first centred on currentLocation, which is the
        // default or the G03 position, so it never stays unpositioned while the request below
        // runs.
        if (getLocationFailure || !isLocationEnable) {
            // 通常処理
            updateCenterLatLng(
                moveCamera = moveCamera,
                location = currentLocation
            )
        }
        LocationUtils.requestLocationResultCallback(fusedLocationProviderClient) {
            // A fix zooms to 17, saves the location and recentres. The first successful fix
            // outside a GPS tap also sends the initial view event once.
            it.lastLocation?.let { result ->
                _uiState.update { state -> state.copy(currentZoomValue = 17f) }
                currentLocation = result
                // 正常処理
                updateCenterLatLng(
                    moveCamera = moveCamera,
                    location = currentLocation
                )
                // 地図表示
                if (!gpsIconClick && requestViewKarteEvent) {
                    requestViewKarteEvent = false
                    viewModelScope.launch {
                        karteEvent(EVENT_FLAG_INIT_VIEW)
                    }
                }
            } ?: run {
                // 通常処理
                updateCenterLatLng(
                    moveCamera = moveCamera, location = currentLocation
                )
                // 異常処理(位置情報取得失敗)
                if (gpsIconClick) {
                    // After a GPS tap with no fix, the first failure passes the GPS error flag
                    // with the dialog and later failures pass an empty flag. Without a tap, only
                    // the initial error event is sent, once.
                    if (requestGpsErrorKarte) {
                        showCurrentLocationRequestFailureDialog(EVENT_FLAG_GPS_ERROR)
                        requestGpsErrorKarte = false
                    } else {
                        showCurrentLocationRequestFailureDialog("")
                    }
                } else {
                    if (requestInitErrorKarte) {
                        viewModelScope.launch {
                            karteEvent(EVENT_FLAG_INIT_ERROR)
                        }
                        requestInitErrorKarte = false
                    }
                }
            }
        }
        // 位置情報設定が無効の場合
        if (!isLocationEnable) {
            // With location services off, the screen either goes on to its other dialogs when
            // isLocationSetting is true, or shows the failure dialog with an empty flag.
            if (isLocationSetting) {
                _uiEvent.emit(G04ScreenEvent.CheckOtherDialog)
            } else {
                showCurrentLocationRequestFailureDialog("")
            }
        }
        // 異常処理(GPSオン以外)
        if (gpsIconClick && getLocationFailure) {
            // A GPS tap whose location request failed also shows the dialog with the GPS error
            // flag, even if a callback path above already showed it.
            showCurrentLocationRequestFailureDialog(EVENT_FLAG_GPS_ERROR)
        }
    }
    /**
     * Arms a new location update and re-enables the GPS error event, then asks the screen to check
     * permission and settings again.
     */
    fun onGpsIconClick() {
        viewModelScope.launch {
            gpsIconClick = true
            requestGpsErrorKarte = true
            requestLocationUpdate = true
            _uiEvent.emit(G04ScreenEvent.G04LocationPermissionAndSettingDialog)
        }
    }
    /**
     * Decides which failure to report from whether the GPS icon was tapped and from the GPS
     * setting.
     */
    fun checkLocationEnabled(
        isGpsEnabled: Boolean?,
        showCurrentLocationRequestFailureDialog: (karteEventFlag: String) -> Unit,
        addressErrorKarteEvent: (karteEventFlag: String) -> Unit,
    ) {
        // G04表示時またはGPSアイコンタップ時の位置情報設定の確認
        if (gpsIconClick && isGpsEnabled == true) {
            // GPS on after a tap: the dialog carries the GPS error flag the first time and an
            // empty flag afterwards. GPS off after a tap: only the analytics callback runs, once.
            // No tap: the initial error callback runs once. A tap with a null GPS state matches no
            // branch and does nothing.
            if (requestGpsErrorKarte) {
                showCurrentLocationRequestFailureDialog(EVENT_FLAG_GPS_ERROR)
                requestGpsErrorKarte = false
            } else {
                showCurrentLocationRequestFailureDialog("")
            }
        } else if (gpsIconClick && isGpsEnabled == false) {
            // Location 設定がOFFの場合
            if (requestGpsErrorKarte) {
                addressErrorKarteEvent(EVENT_FLAG_GPS_ERROR)
                requestGpsErrorKarte = false
            }
        } else if (!gpsIconClick) {
            if (requestInitErrorKarte) {
                addressErrorKarteEvent(EVENT_FLAG_INIT_ERROR)
                requestInitErrorKarte = false
            }
        }
    }
    /**
     * Lets the screen apply any state change with an atomic update on the current value.
     */
    fun updateUiState(update: (currentState: G04AddressMapUiState) -> G04AddressMapUiState) =
        _uiState.update { update(it) }

    /**
     * Builds the G06 arguments from the current map centre, the given postal code and nearest
     * store, and the stored delivery item and purchase-confirm flag, then keeps them in RAM
     * storage for the next screen; initApi reads them back when an address lookup failed.
     */
    fun updateG06NavigationArgs(
        postalCode: String,
        nearestStore: AvailableStoreListRow,
    ) {
        val value = uiState.value
        val g06NavigationArgs = G06NavigationArgs(
            value.centerLatLng.latitude,
            value.centerLatLng.longitude,
            postalCode,
            nearestStore,
            value.deliveryListItem,
            value.isPurchaseConfirm,
        )
        ramRepository.updateG06NavigationArgs(g06NavigationArgs)
    }
    internal fun updateMapAvailable(mapAvailable: Boolean) =
        _uiState.update { it.copy(mapAvailable = mapAvailable) }
    fun updateIsProcessing(value: Boolean) =
        _uiState.update { it.copy(isProcessing = value) }
    fun updateLogoutFlag(logoutFlag: Boolean) =
        _uiState.update { it.copy(logoutFlag = logoutFlag) }

    /**
     * Wipes the local member data, then navigates to G04 again as a logout, passing the error
     * code's enum name.
     */
    internal suspend fun postFailureAcquisitionMemberInfo(errorCode: ApiErrorCode) {
        clearLocalMemberInfo()
        _uiEvent.emit(
            G04ScreenEvent.NavigateToG04(
                G04ScreenParam(
                    isFromG04 = true,
                    logoutFlag = true,
                    errorCode = errorCode.name,
                )
            )
        )
    }

    /**
     * G03でG04に個別引数を渡す場合の画面state保存用処理
     * 基本的にG04のインスタンスは使いまわされるので、まず引数があるかどうかはチェックする必要があり
     */
    fun saveScreenParameterOnUiState(
        errorCode: String? = null,
        isPurchaseConfirm: Boolean? = null,
        logoutFlag: Boolean? = null,
        qrStoreNo: String? = null,
        isFromG01: Boolean? = null,
        isFromG03: Boolean = false,
        isFromG04: Boolean? = null,
        isGetAddressFailure: Boolean? = null,
    ) {
        // Each nullable argument updates its field only when given, because the reused instance
        // must keep earlier values for arguments not passed.
        errorCode?.let { _uiState.update { it.copy(memberStatusErrorType = errorCode) } }
        isPurchaseConfirm?.let { _uiState.update { it.copy(isPurchaseConfirm = isPurchaseConfirm) } }
        logoutFlag?.let { _uiState.update { it.copy(logoutFlag = logoutFlag) } }
        qrStoreNo?.let { _uiState.update { it.copy(qrStoreNo = qrStoreNo) } }
        isFromG01?.let { _uiState.update { it.copy(isFromG01 = isFromG01) } }
        // isFromG03 is always written, with false by default, so a value from an earlier visit
        // does not carry over.
        _uiState.update { it.copy(isFromG03 = isFromG03) }
        // The isFromG04 argument is stored as isBackToG04, which initApi and
        // getG03ToG04DeliveryListItem use to skip recentring and the permission dialog.
        isFromG04?.let { _uiState.update { it.copy(isBackToG04 = isFromG04) } }
        isGetAddressFailure?.let { _uiState.update { it.copy(isGetAddressFailure = isGetAddressFailure) } }
    }

    /** ローカルの会員情報を削除 */
    private suspend fun clearLocalMemberInfo() {
        // 住所情報削除
        ramRepository.clearDeliveryListItem()
        // 入店店舗情報削除
        ramRepository.clearEnterStoreInfo()
        // 会員情報削除
        ramRepository.clearMemberInfo()
        // アプリトークン情報削除
        memberRepository.deleteAppSessionToken()
    }

    /**
     * Used by karteEvent to report the login state with each tracker call.
     */
    suspend fun isLoggedIn() = memberRepository.isLoggedIn()

    /**
     * Sends one error event at most: the initial error if the GPS icon was never tapped, otherwise
     * the GPS error once per tap.
     */
    suspend fun addressErrorKarteEvent() {
        if (!gpsIconClick && requestInitErrorKarte) {
            karteEvent(EVENT_FLAG_INIT_ERROR)
            requestInitErrorKarte = false
        } else if (gpsIconClick && requestGpsErrorKarte) {
            karteEvent(EVENT_FLAG_GPS_ERROR)
            requestGpsErrorKarte = false
        }
    }

    /**
     * Screen titles for the trackers and the flag strings that karteEvent dispatches on.
     */
    companion object {
        private const val SCREEN_TITLE = "g04"
        private const val SCREEN_TITLE_INIT_ADDRESS_SETTING = "お届け先位置情報の設定"
        private const val EVENT_FLAG_ATTRIBUTE = "attribute"
        private const val EVENT_FLAG_INIT_VIEW = "init_view"
        private const val EVENT_FLAG_INIT_ERROR = "init_error"
        private const val EVENT_FLAG_GPS_ERROR = "gps_error"
        private const val EVENT_FLAG_AVAILABLE_STORE_ERROR = "available_store_error"
        private const val EVENT_FLAG_SEARCH_ERROR = "search_error"
    }
}
