/*
 * Draws the map slot with a MapPin over it in a full-size Box, but only once the ui state reports
 * the center position as fetched; before that, nothing is drawn.
 */
package jp.co.sellalix.netcvs.customer.feature.init

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import jp.co.sellalix.netcvs.customer.core.ui.MapPin

@Composable
internal fun G05ProostAddressMapScreenContent(uiState: G05ProostAddressMapUiState, mapUi: @Composable () -> Unit) {
    if (uiState.isCenterLatLngFetched) {
        Box(modifier = Modifier.fillMaxSize()) {
            mapUi()
            MapPin()
        }
    }
}
