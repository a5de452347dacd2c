package jp.co.sellalix.netcvs.customer.core.openapi.response

import json.JsonName

/**
 * A null creditCardList is distinct from an empty one; check both cases.
 */
data class CreditLockInfoModel (
    @JsonName("clientLockFlg")
    val clientLockFlg: String? = null,
    @JsonName("creditCardList")
    val creditCardList: List <CreditCardModel>? = null)
