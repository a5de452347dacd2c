/*
 * Converts one API home display-info row into a model, keeping its number and resolving its name
 * string to a G07HomeShelfId through valueOf.
 */
package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.openapi.response.HomeDisplayInfoListRowModel

data class HomeDisplayInfoListRow(
    val displayInfoNo: Int,
    val displayInfoName: G07HomeShelfId?,
) {
    companion object {
        fun of(value: HomeDisplayInfoListRowModel) = HomeDisplayInfoListRow(
            displayInfoNo = value.displayInfoNo,
            displayInfoName = G07HomeShelfId.valueOf(value.displayInfoName),
        )
    }
}
