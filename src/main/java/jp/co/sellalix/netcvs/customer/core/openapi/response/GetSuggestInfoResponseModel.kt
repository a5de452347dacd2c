/*
 * Pairs the suggestion rows with a non-null responseId string, both bound by Moshi to JSON keys of
 * the same names.
 */
package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

data class GetSuggestInfoResponseModel(
        @Json(name = "suggestInfoList")
        val suggestInfoList: List<SuggestInfoListRowModel>,
        @Json(name = "responseId")
        val responseId: String
)
