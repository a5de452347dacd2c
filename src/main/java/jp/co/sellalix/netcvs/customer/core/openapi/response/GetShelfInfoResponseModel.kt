/*
 * Carries the shelf rows that Moshi reads from the shelfList JSON key.
 */
package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

data class GetShelfInfoResponseModel(
        @Json(name = "shelfList")
        val shelfList: List<ShelfListRowModel>
)
