package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

/**
 * 配達注文 決済情報リクエストAPI(COR017)_リクエスト
 */
data class COR017RequestModel(

    /**
     * オーダーID(注文番号)
     */
    @Json(name = "deliveryOrderId")
    val deliveryOrderId: String,

    /**
     * リクエストトランザクショントークン
     */
    @Json(name = "requestTransactionToken")
    val requestTransactionToken: String,

    /**
     * 利用するポイント数
     */
    @Json(name = "usePoints")
    val usePoints: Int? = null,
)
