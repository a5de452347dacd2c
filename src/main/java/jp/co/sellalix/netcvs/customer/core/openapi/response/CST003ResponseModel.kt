/*
 * Response carrying one nullable transaction token that defaults to null.
 */
package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

data class CST003ResponseModel(
    @param:Json(name = "requestTransactionToken")
    val requestTransactionToken: String? = null
)
