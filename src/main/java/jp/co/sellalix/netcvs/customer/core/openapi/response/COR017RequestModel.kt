package jp.co.sellalix.netcvs.customer.core.openapi.response

import json.JsonName

/**
 * 配達注文 決済情報リクエストAPI(COR017)_リクエスト
 */
data class COR017RequestModel(

    /**
     * オーダーID(注文番号)
     */
    @JsonName(name = "deliveryOrderId")
    val deliveryOrderId: String,

    /**
     * リクエストトランザクショントークン
     */
    @JsonName(name = "requestTransactionToken")
    val requestTransactionToken: String,

    /**
     * 利用するポイント数
     */
    @JsonName(name = "usePoints")
    val usePoints: Int? = null,
)
