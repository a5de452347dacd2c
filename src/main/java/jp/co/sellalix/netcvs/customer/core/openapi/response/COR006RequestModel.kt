package jp.co.sellalix.netcvs.customer.core.openapi.response

import json.JsonName

/**
 * COR006 リクエスト：クーポン取得方法・クーポンコード・nanacoポイント残高
 */
data class COR006RequestModel(
    @JsonName(name = "couponGetMethod")
    val couponGetMethod: String,
    @JsonName(name = "couponCd")
    val couponCd: String? = null,
    @JsonName(name = "nanacoPointBalance")
    val nanacoPointBalance: Int? = null
)
