package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

/**
 * COR005 リクエスト：税抜送料金額とリクエストトランザクショントークン
 */
data class COR005RequestModel(
    @Json(name = "taxExDeliveryFee")
    val taxExDeliveryFee: Int,
    @Json(name = "requestTransactionToken")
    val requestTransactionToken: String
)
