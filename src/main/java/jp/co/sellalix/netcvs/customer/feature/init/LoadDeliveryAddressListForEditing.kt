/*
 * Loads the delivery address list for editing and resumes the caller's continuation with the
 * result.
 */
package jp.co.sellalix.netcvs.customer.feature.init

import jp.co.sellalix.netcvs.customer.core.model.DeliveryAddressList
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * 配送先の編集を行う為に配送先一覧を取得し、結果を continuation に渡す
 */
internal suspend fun G03ListViewModel.loadDeliveryAddressListForEditing(
    continuation: Continuation<DeliveryAddressList?>
) {
    // Resumes once here, so the caller must not resume it again.
    continuation.resume(getDeliveryAddressListForEditing())
}
