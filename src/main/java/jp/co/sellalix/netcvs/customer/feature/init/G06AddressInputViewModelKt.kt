package jp.co.sellalix.netcvs.customer.feature.init

import jp.co.sellalix.netcvs.customer.core.ui.DropDownMenuOptions
import jp.co.sellalix.netcvs.customer.core.ui.MenuItem

/**
 * プレビュー用のUI状態
 */
val previewG06AddressInputUiState: G06AddressInputUiState = G06AddressInputUiState(
    getPreviewStringResourceG06Map(),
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
