/*
 * Holds five preview composables for G06AddressInputScreen. Each one starts from the shared
 * preview UI state and changes a few fields with copy, so each input case can be viewed on its
 * own. Every preview gets a fresh ScrollState at position 0 and the same no-op action.
 */
package jp.co.sellalix.netcvs.customer.feature.init

import androidx.compose.runtime.Composable
import androidx.compose.foundation.ScrollState

internal object ComposableSingletonsG06AddressInputScreenKt {
  val lambda_1: @Composable () -> Unit = @Composable {
    G06AddressInputScreen(
        state = previewG06AddressInputUiState,
        scrollState = ScrollState(0),
        action = previewNoAction
    )
  }

  /**
   * Banchi is blank, and the validity flags stay as they are in the base state.
   */
  val lambda_2: @Composable () -> Unit = @Composable {
    G06AddressInputScreen(
        state = previewG06AddressInputUiState.copy(banchi = ""),
        scrollState = ScrollState(0),
        action = previewNoAction
    )
  }

  /**
   * All three validity flags are false, so every checked field is shown as invalid at once.
   */
  val lambda_3: @Composable () -> Unit = @Composable {
    G06AddressInputScreen(
        state = previewG06AddressInputUiState.copy(isValidBanchi = false, isValidBuildingAndRoomNumber = false, isValidAddressLabel = false),
        scrollState = ScrollState(0),
        action = previewNoAction
    )
  }

  /**
   * Only banchi is marked invalid.
   */
  val lambda_4: @Composable () -> Unit = @Composable {
    G06AddressInputScreen(
        state = previewG06AddressInputUiState.copy(isValidBanchi = false),
        scrollState = ScrollState(0),
        action = previewNoAction
    )
  }

  /**
   * Only the building and room number is marked invalid.
   */
  val lambda_5: @Composable () -> Unit = @Composable {
    G06AddressInputScreen(
        state = previewG06AddressInputUiState.copy(isValidBuildingAndRoomNumber = false),
        scrollState = ScrollState(0),
        action = previewNoAction
    )
  }
}
