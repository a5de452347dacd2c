/*
 * Moshi-mapped body pairing a goods code with an update division string.
 */
package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

data class FavoriteInfoUpdateRequestModel (
    @Json(name = "goodsCode")
    val goodsCode: String,
    @Json(name = "updateDiv")
    val updateDiv: String
)
