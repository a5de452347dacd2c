/*
 * Holds one shelf code with its first-level category rows, built from the API response model by
 * mapping each nested row through Category1InfoListRow.of.
 */
package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.openapi.response.ShelfListRowModel

data class ShelfListRow(
    val shelfCd: String,
    val category1InfoList: List<Category1InfoListRow>
) {
    companion object {
        fun of(value: ShelfListRowModel) =
            ShelfListRow(
                shelfCd = value.shelfCd,
                category1InfoList = value.category1InfoList.map { Category1InfoListRow.of(it) }
            )
    }
}
