package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

/**
 * COR003 リクエスト：商品コード・数量・マイナスボタン押下フラグ
 */
data class COR003RequestModel(
    @Json(name = "goodsCd")
    val goodsCd: String,
    @Json(name = "quantity")
    val quantity: String? = null,
    @Json(name = "minusButtonPushFlg")
    val minusButtonPushFlg: Boolean? = null
)
