/*
 * Holds one city-block row of a nullable name and code. The companion factory copies both from the
 * response model, field by field.
 */
package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.openapi.response.CityBlockListRowModel

data class CityBlockListRow(
    val cityBlockName: String?, // 町丁目名称

    val cityBlockCode: String?, // 町丁目コード
) {
    // レスポンスモデルから生成
    companion object {
        /**
         * Nulls in the model pass through unchanged.
         */
        fun of(value: CityBlockListRowModel): CityBlockListRow = CityBlockListRow(
            cityBlockName = value.cityBlockName,
            cityBlockCode = value.cityBlockCode,
        )
    }
}
