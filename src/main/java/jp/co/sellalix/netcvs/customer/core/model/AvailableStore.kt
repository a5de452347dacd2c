/*
 * Holds the store rows and request transaction token taken from a CST008ResponseModel, converting
 * each response row through AvailableStoreListRow.of.
 */
package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.openapi.response.CST008ResponseModel

/**
 * お取り扱い店舗
 *
 * @property storeListRow 店舗情報（店舗一覧）
 */
data class AvailableStore(
    val storeListRow: List<AvailableStoreListRow> = emptyList(),
    val requestTransactionToken: String? = null
) {
    companion object {
        fun of(value: CST008ResponseModel): AvailableStore {
            // A null response list becomes an empty list, so storeListRow is never null, while the
            // token is copied unchanged and may be null.
            return AvailableStore(
                storeListRow = value.storeListRow?.map(AvailableStoreListRow::of)
                    ?: emptyList(),
                requestTransactionToken = value.requestTransactionToken
            )
        }
    }
}
