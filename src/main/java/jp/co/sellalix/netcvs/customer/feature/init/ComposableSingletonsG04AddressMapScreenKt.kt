/*
 * Holds a preview composable that draws G04AddressMapScreen from the shared preview UI state, with
 * isCorrect false and loading complete.
 */
package jp.co.sellalix.netcvs.customer.feature.init

import androidx.compose.runtime.Composable
import jp.co.sellalix.netcvs.customer.core.model.LoadingState
import jp.co.sellalix.netcvs.customer.core.ui.previewNoAction0
import jp.co.sellalix.netcvs.customer.core.ui.previewNoComposable

internal object ComposableSingletonsG04AddressMapScreenKt {
  val lambda_1: @Composable () -> Unit = @Composable {
    // Every button handler is a no-op and the screen slot is an empty composable, so only the
    // screen's own layout appears.
    G04AddressMapScreen(
        uiState = previewG04AddressMapUiState,
        isCorrect = false,
        loadingState = LoadingState.Complete,
        onClickInputHandleButton = previewNoAction0,
        onClickMapExpansionButton = previewNoAction0,
        screen = previewNoComposable
    )
  }
}
