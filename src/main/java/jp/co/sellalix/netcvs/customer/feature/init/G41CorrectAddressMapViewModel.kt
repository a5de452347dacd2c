/*
 * Holds the map screen's state in one StateFlow and sends one-off dialogs and errors through a
 * SharedFlow that replays its latest event. Construction starts loading string resources. The
 * screen state then calls getParamsFromRam and init, which load zoom limits, circle radius, and
 * the map and circle centers from RAM, and send an analytics view event. getAvailableStore turns a
 * store lookup into a dialog or error event. saveNavigationArgs writes the chosen map center back
 * to RAM, where a later getParamsFromRam reads it.
 */
package jp.co.sellalix.netcvs.customer.feature.init

import com.google.android.gms.maps.model.LatLng
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.co.sellalix.netcvs.customer.core.analytics.DefaultKarteTracker
import jp.co.sellalix.netcvs.customer.core.domain.RetryCheck
import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.StoreRepository
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetG41ZoomLevelUseCase
import jp.co.sellalix.netcvs.customer.core.model.constant.ApiErrorCode
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.exception.SevenNowApiException
import jp.co.sellalix.netcvs.customer.core.model.ram.CorrectAddressInfo
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Used only by the preview state; they equal the UiState defaults and the companion values.
 */
private const val CircleRadiusFor0192 = 65.0

private const val InitZoomFor0193 = 19.0f

private const val MinZoomFor0193 = 18.0f

private const val MaxZoomFor0193 = 21.0f

/** プレビュー用のUI状態 */
val previewG41CorrectAddressMapUiState = G41CorrectAddressMapUiState(
    strResMap = previewStringResourceG41Map,
    correctLatLng = LatLng(0.0, 0.0),
    circleCenterLatLng = LatLng(0.0, 0.0),
    mapCenterLatLng = LatLng(0.0, 0.0),
    currentZoomValue = InitZoomFor0193,
    minZoomLevel = MinZoomFor0193,
    maxZoomLevel = MaxZoomFor0193,
    circleRadius = CircleRadiusFor0192,
    mapAvailable = false,
    isProcessing = false,
    isMapPinAvailable = true,
)

class G41CorrectAddressMapViewModel(
    private val storeRepository: StoreRepository,
    private val propertyRepository: PropertyRepository,
    private val memberRepository: MemberRepository,
    private val ramRepository: RamRepository,
    private val getG41ZoomLevelUseCase: GetG41ZoomLevelUseCase,
    private val retryCheck: RetryCheck
) : ViewModel() {

    private val _uiState = MutableStateFlow(G41CorrectAddressMapUiState())
    val uiState = _uiState.asStateFlow()

    // replay = 1 keeps the last event until clearUiEventCache runs, so an event emitted while no
    // collector is active is still delivered once.
    private val _uiEvent = MutableSharedFlow<G41CorrectAddressMapEvent>(replay = 1)
    val uiEvent = _uiEvent.asSharedFlow()

    init {
        getStringResources(StringResourceG41.values().toList())
    }

    /**
     * ズームレベル取得
     */
    private fun getZoomLevel() {
        viewModelScope.launch {
            // Arguments are the companion constants in min, max, initial order; all three results
            // are applied in a single update.
            val g41MapZoomLevel = getG41ZoomLevelUseCase(INITIAL_MIN_ZOOM_LEVEL, MAP_MAX_ZOOM_LEVEL, DEFAULT_ZOOM_LEVEL)
            val minZoomLevel = g41MapZoomLevel.minZoomLevel
            val maxZoomLevel = g41MapZoomLevel.maxZoomLevel
            val zoomLevel = g41MapZoomLevel.initZoomLevel
            updateUiState { it.copy(currentZoomValue = zoomLevel, minZoomLevel = minZoomLevel, maxZoomLevel = maxZoomLevel) }
        }
    }

    /**
     * 半径取得
     */
    private fun getCircleRadius() {
        viewModelScope.launch {
            // Only a positive number replaces the default 65.0; a missing entry, non-numeric text,
            // zero or a negative value leaves it, e.g. "80" becomes 80.0 and "abc" is ignored.
            val circleRadius = propertyRepository.getCodeMasterValue1("0192")?.toDoubleOrNull()
            if (circleRadius != null && circleRadius > 0) {
                updateUiState { it.copy(circleRadius = circleRadius) }
            }
        }
    }

    /**
     * 中心座標取得
     */
    private fun getDeliveryAddressLatLngFromRam(): LatLng? = ramRepository.deliveryListItem?.let {
        // Null when RAM has no delivery item; a missing latitude or longitude on its own becomes
        // 0.0.
        LatLng(it.latitude?.toDouble() ?: 0.0, it.longitude?.toDouble() ?: 0.0)
    }

    /**
     * 入店中のお店の情報を取得
     */
    private fun getRamEnterStoreInfo() = ramRepository.enterStoreInfo

    /**
     * ストリング リソースを取得
     */
    private fun getStringResources(strResList: List<StringResource>) {
        viewModelScope.launch {
            val strResMap = propertyRepository.getStringResources(strResList)
            updateUiState { it.copy(strResMap = strResMap) }
        }
    }

    // The zoom and radius helpers launch their own coroutines and finish independently; the two
    // center setters run synchronously, and karteEvent suspends until the login check returns.
    fun init(): Job = viewModelScope.launch {
        // ズームレベル取得
        getZoomLevel()
        // 半径取得
        getCircleRadius()
        // マップ中心座標
        setMapCenterLatLng()
        //円の中心座標
        setCircleCenterLatLng()
        //karteイベント送信
        karteEvent()
    }

    /**
     * ログイン状態を取得
     */
    private suspend fun isLoggedIn() = memberRepository.isLoggedIn()

    // Store number and name come from RAM's entered-store info and are null when none is set.
    private suspend fun karteEvent() {
        //karteイベント送信
        DefaultKarteTracker.view(
            screenName = "\u304a\u5c4a\u3051\u5148\u4f4d\u7f6e\u60c5\u5831\u306e\u88dc\u6b63",
            isLoggedIn = isLoggedIn(),
            storeNo = getRamEnterStoreInfo()?.storeNo,
            storeName = getRamEnterStoreInfo()?.storeName
        )
    }

    /**
     * イベントキャッシュクリア
     */
    fun clearUiEventCache() { _uiEvent.resetReplayCache() }

    /**
     * 円の中心座標
     */
    private fun setCircleCenterLatLng() {
        val deliveryLatLng = getDeliveryAddressLatLngFromRam()
        if (deliveryLatLng != null) {
            updateUiState { it.copy(circleCenterLatLng = deliveryLatLng) }
        }
    }

    /**
     * マップの中心座標
     */
    private fun setMapCenterLatLng() {
        // A corrected point from RAM wins over the delivery address, and (0,0) means none was
        // loaded; if the delivery item is also missing, mapCenterLatLng stays unchanged.
        if (uiState.value.correctLatLng != LatLng(0.0, 0.0)){
            val bounds = uiState.value.correctLatLng
            updateUiState { it.copy(mapCenterLatLng = bounds) }
        }else{
            val deliveryLatLng = getDeliveryAddressLatLngFromRam()
            if (deliveryLatLng != null) {
                updateUiState { it.copy(mapCenterLatLng = deliveryLatLng) }
            }
        }

    }

    /**
     * 利用可能な納品場所を取得
     */
    suspend fun getAvailableStore(mapCenterLatLng: LatLng) {
        val result = kotlin.runCatching {
            storeRepository.getAvailableStore(
                latitude = mapCenterLatLng.latitude.toString(),
                longitude = mapCenterLatLng.longitude.toString(),
                handlingCigaretteFlg = false,
                sortOrderCategory = "2",
                enterStoreNo = getRamEnterStoreInfo()?.storeNo,
            )
        }
        // Only success or failure matters; the returned data is not read.
        result.onSuccess {
            _uiEvent.emit(G41CorrectAddressMapEvent.G41DeliveryDestinationEntranceConfirmDialog)
        }.onFailure {
            // Non-BadRequest failures go to retryCheck with a lambda that reruns this lookup; if
            // retryCheck reports failure, the throwable is sent as ApiError.
            if (it !is SevenNowApiException.BadRequest) {
                retryCheck.invoke(it) { getAvailableStore(mapCenterLatLng) }
                    .onFailure { _uiEvent.emit(G41CorrectAddressMapEvent.ApiError(it)) }
            } else {
                // A BadRequest carrying LG_W_CSA2600 shows the correction-impossible dialog; any
                // other BadRequest maps to the generic error dialog.
                if (it.hasErrorCode(ApiErrorCode.LG_W_CSA2600))
                    _uiEvent.emit(G41CorrectAddressMapEvent.G41CorrectPinAddressImpossibleDialog)
                else
                    _uiEvent.emit(G41CorrectAddressMapEvent.UnexpectedError)
            }
        }
    }

    /**
     * RAMから値を取得
     */
    fun getParamsFromRam() {
        val ramValue = ramRepository.purchaseConfirmScreenInputData
        val correctAddressInfo = ramValue.correctAddressInfo
        // Without saved correction info, correctLatLng stays (0,0) and setMapCenterLatLng falls
        // back to the delivery address.
        if (correctAddressInfo != null) {
            val bounds = LatLng(correctAddressInfo.correctLatitude, correctAddressInfo.correctLongitude)
            updateUiState { it.copy(correctLatLng = bounds) }
        }
    }

    /**
     * RAMに値を保存
     */
    fun saveNavigationArgs() {
        val latLng = uiState.value.mapCenterLatLng
        val ramValue = ramRepository.purchaseConfirmScreenInputData
        val correctAddressInfo = CorrectAddressInfo(correctLatitude = latLng.latitude, correctLongitude = latLng.longitude)
        // This saves the current map centre as the corrected position.
        ramRepository.updatePurchaseConfirmScreenInputData(ramValue.copy(correctAddressInfo = correctAddressInfo))
    }

    /**
     * 処理中フラグの更新
     */
    fun updateIsProcessing(value: Boolean) {
        updateUiState { it.copy(isProcessing = value) }
    }

    /**
     * UI更新
     */
    fun updateUiState(update: (G41CorrectAddressMapUiState) -> G41CorrectAddressMapUiState) {
        // update retries its transform atomically, so concurrent launches writing different fields
        // do not overwrite each other.
        _uiState.update(update)
    }

    companion object {
        private const val MAP_MAX_ZOOM_LEVEL = 21f
        private const val DEFAULT_ZOOM_LEVEL = 19f
        private const val INITIAL_MIN_ZOOM_LEVEL = 18f
    }
}
