package jp.co.sellalix.netcvs.customer.feature.init

import androidx.compose.runtime.MutableState
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng

/**
 * GoogleMap設定のための引数クラス
 */
internal class G41GoogleMapSettingParams(
    val uiState: G41CorrectAddressMapUiState,
    val googleMap: GoogleMap,
    /** ピンの位置座標を保持するオブジェクト */
    val onCameraMovingLatLng: MutableState<LatLng?>,
    /** ピンの停止・移動を判断するオブジェクト */
    val cameraIsMoving: MutableState<Boolean>,
    val checkCorrectPinDistance: (LatLng) -> Unit,
    /**
     * 地図のセンターピン座標を更新する
     * @param latLng 地図のセンターピン座標
     */
    val updateMapCenterLatLng: (LatLng) -> Unit,
    /** 現在のズームレベル値を更新する */
    val updateCurrentZoomValue: (Float) -> Unit,
    /**
     * 地図の移動・停止状態を更新する
     * @param cameraIsMoving 地図が移動中であればtrue、停止中であればfalse
     */
    val onCameraMoving: (cameraIsMoving: Boolean) -> Unit,
    /** 地図の読み込みが終了したタイミングで呼ばれる */
    val onMapLoaded: () -> Unit,
)
