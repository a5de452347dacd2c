@file:JvmName("G03ListViewModelKt")

package jp.co.sellalix.netcvs.customer.feature.init

import jp.co.sellalix.netcvs.customer.core.model.getPreviewDeliveryAddressList
import jp.co.sellalix.netcvs.customer.core.model.getPreviewDeliveryAddressListEmpty

/**
 * Preview state for a selected entry: menu position 7, terms flag "01" and an existing
 * reservation, with the same address list as the unselected preview so only the selection fields
 * differ.
 */
internal val previewG03ListUiStateSelected = G03ListUiState(
    stringResourceMap = getPreviewStringResourceG03Map(),
    deliveryAddressList = getPreviewDeliveryAddressList(),
    isDisableCloseButton = false,
    selectedMenuPosition = 7,
    termsAgreementFlg = "01",
    existsReserve = true,
)

/**
 * Unselected counterpart: position 0, terms flag "02" and no reservation.
 */
internal val previewG03ListUiStateUnselected = G03ListUiState(
    stringResourceMap = getPreviewStringResourceG03Map(),
    deliveryAddressList = getPreviewDeliveryAddressList(),
    isDisableCloseButton = false,
    selectedMenuPosition = 0,
    termsAgreementFlg = "02",
    existsReserve = false,
)

/**
 * Preview state built from the empty address list, for rendering the screen with no registered
 * address.
 */
internal val previewG03ListUiStateNoAddress = G03ListUiState(
    stringResourceMap = getPreviewStringResourceG03Map(),
    deliveryAddressList = getPreviewDeliveryAddressListEmpty(),
    isDisableCloseButton = false,
    selectedMenuPosition = 0,
    termsAgreementFlg = "",
    existsReserve = false,
)
