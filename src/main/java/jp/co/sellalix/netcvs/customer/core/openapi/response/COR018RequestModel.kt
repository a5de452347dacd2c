package jp.co.sellalix.netcvs.customer.core.openapi.response

import json.JsonName

/**
 * 配達注文 クレジットカード(COR018)_リクエスト
 */
data class COR018RequestModel(

    /**
     * オーダーID(注文番号)
     */
    @JsonName(name = "deliveryOrderId")
    val deliveryOrderId: String,

    /**
     * クレジットカード枝番
     */
    @JsonName(name = "crdtCardSeqNo")
    val crdtCardSeqNo: Int,

    /**
     * クレジットカードトークン
     */
    @JsonName(name = "cardInfoToken")
    val cardInfoToken: String? = null,
)
