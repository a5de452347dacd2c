package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

/**
 * 配達注文 クレジットカード(COR018)_リクエスト
 */
data class COR018RequestModel(

    /**
     * オーダーID(注文番号)
     */
    @Json(name = "deliveryOrderId")
    val deliveryOrderId: String,

    /**
     * クレジットカード枝番
     */
    @Json(name = "crdtCardSeqNo")
    val crdtCardSeqNo: Int,

    /**
     * クレジットカードトークン
     */
    @Json(name = "cardInfoToken")
    val cardInfoToken: String? = null,
)
