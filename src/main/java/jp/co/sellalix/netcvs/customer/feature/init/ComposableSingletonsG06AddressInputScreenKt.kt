package jp.co.sellalix.netcvs.customer.feature.init

import androidx.compose.runtime.Composable
import s.f2_2

internal object ComposableSingletonsG06AddressInputScreenKt {
  /**
   * Baseline preview with the preview state unchanged and the scroll offset at 0.
   */
  val lambda_1: @Composable () -> Unit = @Composable {
    G06AddressInputScreen(
        uiState = previewG06AddressInputUiState,
        scrollState = f2_2(0),
        onPopupStore = previewNoAction
    )
  }

  /**
   * Same as the baseline but with an empty house number field.
   */
  val lambda_2: @Composable () -> Unit = @Composable {
    G06AddressInputScreen(
        uiState = previewG06AddressInputUiState.copy(houseNumberEditText = ""),
        scrollState = f2_2(0),
        onPopupStore = previewNoAction
    )
  }

  /**
   * All three error flags are off, showing the form with no error text.
   */
  val lambda_3: @Composable () -> Unit = @Composable {
    G06AddressInputScreen(
        uiState = previewG06AddressInputUiState.copy(showHouseNumberError = false, showAddressError = false, showSearchError = false),
        scrollState = f2_2(0),
        onPopupStore = previewNoAction
    )
  }

  /**
   * Only the house number error is hidden.
   */
  val lambda_4: @Composable () -> Unit = @Composable {
    G06AddressInputScreen(
        uiState = previewG06AddressInputUiState.copy(showHouseNumberError = false),
        scrollState = f2_2(0),
        onPopupStore = previewNoAction
    )
  }

  /**
   * Only the address error is hidden.
   */
  val lambda_5: @Composable () -> Unit = @Composable {
    G06AddressInputScreen(
        uiState = previewG06AddressInputUiState.copy(showAddressError = false),
        scrollState = f2_2(0),
        onPopupStore = previewNoAction
    )
  }
}
