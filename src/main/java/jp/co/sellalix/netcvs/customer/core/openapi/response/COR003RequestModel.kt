package jp.co.sellalix.netcvs.customer.core.openapi.response

import json.JsonName

/**
 * COR003 リクエスト：商品コード・数量・マイナスボタン押下フラグ
 */
data class COR003RequestModel(
    @JsonName(name = "goodsCd")
    val goodsCd: String,
    @JsonName(name = "quantity")
    val quantity: String? = null,
    @JsonName(name = "minusButtonPushFlg")
    val minusButtonPushFlg: Boolean? = null
)
