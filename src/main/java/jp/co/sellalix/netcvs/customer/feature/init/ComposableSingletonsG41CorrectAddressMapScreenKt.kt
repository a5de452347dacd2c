/*
 * Holds a preview composable that draws G41CorrectAddressMapScreen from the shared preview UI
 * state. The map is not moving and its loading is complete. The footer button handler is a no-op
 * and the map slot is an empty composable.
 */
package jp.co.sellalix.netcvs.customer.feature.init

import androidx.compose.runtime.Composable
import jp.co.sellalix.netcvs.customer.core.model.LoadingState
import jp.co.sellalix.netcvs.customer.core.ui.previewNoAction1
import jp.co.sellalix.netcvs.customer.core.ui.previewNoComposable

internal object ComposableSingletonsG41CorrectAddressMapScreenKt {
  val lambda_1: @Composable () -> Unit = @Composable {
    G41CorrectAddressMapScreen(
        uiState = previewG41CorrectAddressMapUiState,
        mapMoving = false,
        mapLoadingState = LoadingState.Complete,
        onClickFooterButton = previewNoAction1,
        mapUi = previewNoComposable
    )
  }
}
