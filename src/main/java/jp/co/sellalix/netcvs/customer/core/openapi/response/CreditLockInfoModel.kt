/*
 * Lock response pairing a client lock flag string with an optional list of card wrappers.
 */
package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

data class CreditLockInfoModel (
    @Json(name = "clientLockFlg")
    val clientLockFlg: String? = null,
    @Json(name = "creditCardList")
    val creditCardList: List <CreditCardModel>? = null)
