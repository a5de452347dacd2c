/*
 * Wraps one nested UserInfoCrdModel under the JSON key creditCardInfo, null when missing.
 */
package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

data class CreditCardModel (
    @Json(name = "creditCardInfo")
    val creditCardInfo: UserInfoCrdModel? = null)
