/*
 * Loads the delivery address list for adding an address and resumes the caller's continuation with
 * it.
 */
package jp.co.sellalix.netcvs.customer.feature.init

import jp.co.sellalix.netcvs.customer.core.model.DeliveryAddressList
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * 配送先の追加のために配送先一覧を取得し、結果を continuation に渡す
 */
internal suspend fun G03ListViewModel.loadDeliveryAddressListForAdd(
    continuation: Continuation<DeliveryAddressList?>
) {
    // Resumes once here, so the caller must not resume it again.
    continuation.resume(getDeliveryAddressListForAdd())
}
