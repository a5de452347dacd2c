/*
 * Prefecture name and code row, copied field for field from the response model; either value may
 * be null.
 */
package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.openapi.response.PrefectureListRowModel

data class PrefectureListRow(
    val prefectureName: String?,
    val prefectureCode: String?,
) {
    companion object {
        fun of(value: PrefectureListRowModel): PrefectureListRow = PrefectureListRow(value.prefectureName, value.prefectureCode)
    }
}
