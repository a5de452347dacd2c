/*
 * Moshi model wrapping one optional error message that defaults to null.
 */
package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

data class NanacoErrorModel(@Json(name = "nanacoErrorMessage")val nanacoErrorMessage : String? = null)
