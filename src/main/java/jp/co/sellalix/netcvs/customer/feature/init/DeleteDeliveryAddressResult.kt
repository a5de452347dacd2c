/*
 * Deletes the given delivery address, returning deleteDeliveryAddress's Result unchanged.
 */
package jp.co.sellalix.netcvs.customer.feature.init

/**
 * 配送先削除処理の実行
 */
internal suspend fun G03ListViewModel.deleteDeliveryAddressResult(
    deliverySeqNo: Int
): Result<Unit> {
    return deleteDeliveryAddress(deliverySeqNo)
}
