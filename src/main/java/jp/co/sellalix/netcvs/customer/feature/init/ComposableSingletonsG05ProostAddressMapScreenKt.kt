/*
 * Holds a preview composable that draws G05ProostAddressMapScreen from the shared preview UI
 * state, with a no-op input button handler and an empty composable filling the screen slot.
 */
package jp.co.sellalix.netcvs.customer.feature.init

import androidx.compose.runtime.Composable
import jp.co.sellalix.netcvs.customer.core.ui.previewNoAction0
import jp.co.sellalix.netcvs.customer.core.ui.previewNoComposable

internal object ComposableSingletonsG05ProostAddressMapScreenKt {
  val lambda_1: @Composable () -> Unit = @Composable {
    G05ProostAddressMapScreen(
        uiState = previewG05ProostAddressMapUiState,
        onClickInputHandleButton = previewNoAction0,
        screen = previewNoComposable
    )
  }
}
