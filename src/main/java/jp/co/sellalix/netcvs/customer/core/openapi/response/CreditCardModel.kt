package jp.co.sellalix.netcvs.customer.core.openapi.response

import json.JsonName

/**
 * Wraps one UserInfoCrdModel under "creditCardInfo"; a null card info must be handled.
 */
data class CreditCardModel (
    @JsonName("creditCardInfo")
    val creditCardInfo: UserInfoCrdModel? = null)
