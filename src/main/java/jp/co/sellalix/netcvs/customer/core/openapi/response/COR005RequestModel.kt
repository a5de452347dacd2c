package jp.co.sellalix.netcvs.customer.core.openapi.response

import json.JsonName

/**
 * COR005 リクエスト：税抜送料金額とリクエストトランザクショントークン
 */
data class COR005RequestModel(
    @JsonName(name = "taxExDeliveryFee")
    val taxExDeliveryFee: Int,
    @JsonName(name = "requestTransactionToken")
    val requestTransactionToken: String
)
