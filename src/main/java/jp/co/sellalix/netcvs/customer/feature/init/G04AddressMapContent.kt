/*
 * Lays out the address-map screen body, drawing nothing until the UI state reports the centre
 * coordinates fetched. Once they are, the caller-supplied map fills a Box with a GPS button pinned
 * to the bottom-end corner.
 */
package jp.co.sellalix.netcvs.customer.feature.init

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import jp.co.sellalix.netcvs.customer.core.model.LoadingState
import jp.co.sellalix.netcvs.customer.core.ui.AnimatedMapPin
import jp.co.sellalix.netcvs.customer.feature.init.component.GpsIconButton

@Suppress("LongParameterList", "CognitiveComplexMethod", "CyclomaticComplexMethod")
@Composable
internal fun G04AddressMapContent(
    uiState: G04AddressMapUiState,
    mapUi: @Composable (() -> Unit),
    mapLoadingState: LoadingState,
    mapMoving: Boolean,
    onGpsIconClick: () -> Unit
) {
    if (uiState.isCenterLatLngFetched) {
        Box(modifier = Modifier.fillMaxSize()) {
            mapUi()
            // The pin is shown only after the map reports Complete, so it never sits over a
            // half-loaded map; its animation follows mapMoving.
            if (mapLoadingState == LoadingState.Complete) {
                AnimatedMapPin(mapMoving)
            }
            GpsIconButton(
                onGpsIconClick,
                modifier = Modifier.align(Alignment.BottomEnd).padding(end = 13.dp, bottom = 15.dp)
            )
        }
    }
}
