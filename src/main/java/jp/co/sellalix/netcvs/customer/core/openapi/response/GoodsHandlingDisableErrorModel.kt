/*
 * Pairs a goods code with an error message; both are nullable and default to null.
 */
package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

data class GoodsHandlingDisableErrorModel(
        @Json(name = "goodsCd")
        val goodsCd: String? = null,
        @Json(name = "errorMessage")
        val errorMessage: String? = null
)
