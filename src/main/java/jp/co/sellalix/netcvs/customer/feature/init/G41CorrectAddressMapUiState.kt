/*
 * Immutable snapshot of the map screen's state; the derived flags are computed from the
 * constructor values, so every copy recalculates them.
 */
package jp.co.sellalix.netcvs.customer.feature.init

import com.google.android.gms.maps.model.LatLng
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResourceState

data class G41CorrectAddressMapUiState(
    override val strResMap: Map<StringResource, String> = emptyMap(),
    val correctLatLng: LatLng = LatLng(0.0, 0.0),
    val circleCenterLatLng: LatLng = LatLng(0.0, 0.0),
    val mapCenterLatLng: LatLng = LatLng(0.0, 0.0),
    val currentZoomValue: Float = 19.0f,
    val minZoomLevel: Float = 18.0f,
    val maxZoomLevel: Float = 21.0f,
    val circleRadius: Double = 65.0,
    val mapAvailable: Boolean = true,
    val isProcessing: Boolean = false,
    val isMapPinAvailable: Boolean = true,
    val isDialogShow: Boolean  = false,
) : StringResourceState {
    /**
     * (0,0) serves as the unset marker, matching the defaults above.
     */
    val isMapCenterLatLngFetched: Boolean = this.mapCenterLatLng != LatLng(0.0, 0.0)

    /**
     * Example: isProcessing false, isMapPinAvailable true and isDialogShow false give true;
     * flipping any one of them gives false.
     */
    val enableFooterButton: Boolean = !isProcessing && isMapPinAvailable && !isDialogShow
}
