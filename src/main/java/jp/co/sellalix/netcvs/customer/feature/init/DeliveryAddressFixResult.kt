/*
 * Confirms the delivery address with a store, returning deliveryAddressFix's Result unchanged.
 */
package jp.co.sellalix.netcvs.customer.feature.init

/**
 * 配送先の確定処理の実行
 */
internal suspend fun G03ListViewModel.deliveryAddressFixResult(
    deliverySeqNo: Int,
    storeNo: String
): Result<Unit> {
    return deliveryAddressFix(deliverySeqNo, storeNo)
}
