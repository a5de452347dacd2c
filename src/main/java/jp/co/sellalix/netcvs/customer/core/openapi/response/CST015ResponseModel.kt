/*
 * Holds requestTransactionToken and deliveryRegistDivision. Both are nullable and default to null,
 * so either may be absent.
 */
package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

data class CST015ResponseModel(
    @Json(name = "requestTransactionToken") val requestTransactionToken: String? = null,
    @Json(name = "deliveryRegistDivision") val deliveryRegistDivision: String? = null
)
