package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

/**
 * COR006 リクエスト：クーポン取得方法・クーポンコード・nanacoポイント残高
 */
data class COR006RequestModel(
    @Json(name = "couponGetMethod")
    val couponGetMethod: String,
    @Json(name = "couponCd")
    val couponCd: String? = null,
    @Json(name = "nanacoPointBalance")
    val nanacoPointBalance: Int? = null
)
