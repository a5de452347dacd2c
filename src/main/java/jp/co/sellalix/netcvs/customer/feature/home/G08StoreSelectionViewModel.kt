package jp.co.sellalix.netcvs.customer.feature.home

import jp.co.sellalix.netcvs.customer.core.model.StoreInfo
import jp.co.sellalix.netcvs.customer.core.model.previewAvailableStore
import uc.E

/**
 * Preview data with no selected store; currentStore is built from the preview store rows.
 */
val previewG08StoreSelectionUiState = G08StoreSelectionUiState(
    previewStringResourceG08Map,
    previewAvailableStore.storeListRow,
    StoreInfo.of(previewAvailableStore.storeListRow.E()),
    null
)
