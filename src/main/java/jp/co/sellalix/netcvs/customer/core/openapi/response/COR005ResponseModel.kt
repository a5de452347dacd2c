package jp.co.sellalix.netcvs.customer.core.openapi.response

import json.JsonName

/**
 * COR005 レスポンス：処理結果・トークン・エラー情報一覧
 */
data class COR005ResponseModel(
    @JsonName(name = "result")
    val result: Boolean? = null,
    @JsonName(name = "requestTransactionToken")
    val requestTransactionToken: String? = null,
    @JsonName(name = "errorInfoList")
    val errorInfoList: List<ErrorInfoModel>? = null
)
