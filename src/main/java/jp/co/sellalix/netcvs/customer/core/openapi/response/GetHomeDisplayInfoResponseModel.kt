/*
 * Wraps the home display info rows that Moshi reads from the homeDisplayInfoList key.
 */
package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

data class GetHomeDisplayInfoResponseModel(
        @Json(name = "homeDisplayInfoList")
        val homeDisplayInfoList: List<HomeDisplayInfoListRowModel>
)
