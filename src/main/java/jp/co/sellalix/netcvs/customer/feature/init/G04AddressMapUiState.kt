/*
 * Holds the state of a screen that shows an address on a map: string resources, the map centre and
 * zoom, flags for the screen it came from, and processing and dialog flags. The footer button's
 * enabled state is derived from these values.
 */
package jp.co.sellalix.netcvs.customer.feature.init

import com.google.android.gms.maps.model.LatLng
import jp.co.sellalix.netcvs.customer.core.model.DeliveryListItem
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResourceState

data class G04AddressMapUiState(
    override val strResMap: Map<StringResource, String> = emptyMap(),
    // GoogleMap
    var centerLatLng: LatLng = LatLng(0.0, 0.0),
    val deliveryListItem: DeliveryListItem? = null,
    val memberStatusErrorType: String = "",
    val isPurchaseConfirm: Boolean = false,
    val logoutFlag: Boolean = false,
    val qrStoreNo: String? = null,
    val isGetAddressFailure: Boolean = false,
    val isFromG01: Boolean = false,
    val isFromG03: Boolean = false,
    val isFromG04: Boolean = false,
    val mapAvailable: Boolean = true,
    val isBackToG04: Boolean = false,
    var currentZoomValue: Float = 17f,
    val isProcessing: Boolean = false,
    val isDialogShow: Boolean = false,
    val isListEmpty: Boolean = false,
) : StringResourceState {
    /**
     * This is false while centerLatLng still equals the default (0.0, 0.0) and true for any other
     * point.
     */
    val isCenterLatLngFetched: Boolean = centerLatLng != LatLng(0.0, 0.0)
    /**
     * The value is computed once, when the object is built. Later assignments to the var
     * centerLatLng do not change it, but copy() does. For example, a centre of (35.6, 139.7) with
     * no processing and no dialog gives true.
     */
    val enableFooterButton = isCenterLatLngFetched && !isProcessing && !isDialogShow
}
