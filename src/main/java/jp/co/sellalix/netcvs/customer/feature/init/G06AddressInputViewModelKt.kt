/*
 * Builds one sample address-input UI state with fixed values for previews, then derives named
 * variants from it. Each variant is a copy of that base state with only one or a few fields
 * changed, so changing the base value changes every variant too.
 */
package jp.co.sellalix.netcvs.customer.feature.init

import jp.co.sellalix.netcvs.customer.core.ui.DropDownMenuOptions
import jp.co.sellalix.netcvs.customer.core.ui.MenuItem

/**
 * プレビュー用のUI状態
 */
val previewG06AddressInputUiState: G06AddressInputUiState = G06AddressInputUiState(
    previewStringResourceG06Map,
    false,
    "1000001",
    DropDownMenuOptions.of(listOf(MenuItem("東京都", "01"))),
    DropDownMenuOptions.of(listOf(MenuItem("千代田区", "01"))),
    DropDownMenuOptions.of(listOf(MenuItem("千代田", "01"))),
    DropDownMenuOptions.of(listOf(MenuItem("", "01"))),
    "1番1号",
    "",
    "自宅",
    true,
    true,
    true,
    null,
    null,
    null,
    null,
    null,
    false,
)

/**
 * プレビュー用のUI状態の組み合わせ
 */
object PreviewG06AddressInputUiState {
    val FILLED = previewG06AddressInputUiState
    // Sets all three validity flags false together, so one preview shows every field's error state
    // at once.
    val INVALID_ALL = previewG06AddressInputUiState.copy(isValidBanchi = false, isValidBuildingAndRoomNumber = false, isValidAddressLabel = false)
    val INVALID_BANCHI = previewG06AddressInputUiState.copy(isValidBanchi = false)
    val INVALID_BUILDING = previewG06AddressInputUiState.copy(isValidBuildingAndRoomNumber = false)
    // Only the label is blanked; every other field, including the validity flags, is kept from the
    // base state.
    val ADDRESS_LABEL_UNFILLED = previewG06AddressInputUiState.copy(addressLabel = "")
}
