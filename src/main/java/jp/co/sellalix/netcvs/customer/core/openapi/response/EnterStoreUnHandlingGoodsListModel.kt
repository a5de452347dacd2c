package jp.co.sellalix.netcvs.customer.core.openapi.response

import json.JsonName

/**
 * Carries only a code and a name, both required, with no price or flags.
 */
data class EnterStoreUnHandlingGoodsListModel(
    @JsonName(name = "goodsCd")
    val goodsCd: String,
    @JsonName(name = "goodsName")
    val goodsName: String
)
