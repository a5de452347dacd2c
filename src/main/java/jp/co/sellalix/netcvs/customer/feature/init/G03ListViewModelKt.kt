/*
 * Builds fixed G03ListUiState samples sharing previewStringResourceG03Map and loginSkipSetting
 * true, varying address list, registeredMaxCount, registerDivision and existsEnableStore.
 */
@file:JvmName("G03ListViewModelKt")

package jp.co.sellalix.netcvs.customer.feature.init

import jp.co.sellalix.netcvs.customer.core.model.previewDeliveryAddressList
import jp.co.sellalix.netcvs.customer.core.model.previewDeliveryAddressListEmpty

/**
 * Only sample with existsEnableStore true and a registeredMaxCount of 7.
 */
internal val previewG03ListUiStateSelected = G03ListUiState(
    strResMap = previewStringResourceG03Map,
    deliveryAddressList = previewDeliveryAddressList,
    loginSkipSetting = true,
    registeredMaxCount = 7,
    registerDivision = "01",
    existsEnableStore = true,
)

/**
 * Same address list as the first sample, but registerDivision "02" and no enabled store.
 */
internal val previewG03ListUiStateUnselected = G03ListUiState(
    strResMap = previewStringResourceG03Map,
    deliveryAddressList = previewDeliveryAddressList,
    loginSkipSetting = true,
    registeredMaxCount = 10,
    registerDivision = "02",
    existsEnableStore = false,
)

/**
 * Uses the empty address list and otherwise differs from the second sample only in
 * registerDivision.
 */
internal val previewG03ListUiStateNoAddress = G03ListUiState(
    strResMap = previewStringResourceG03Map,
    deliveryAddressList = previewDeliveryAddressListEmpty,
    loginSkipSetting = true,
    registeredMaxCount = 10,
    registerDivision = "",
    existsEnableStore = false,
)
