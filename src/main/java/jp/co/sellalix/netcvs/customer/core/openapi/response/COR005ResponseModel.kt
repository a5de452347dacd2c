package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

/**
 * COR005 レスポンス：処理結果・トークン・エラー情報一覧
 */
data class COR005ResponseModel(
    @Json(name = "result")
    val result: Boolean? = null,
    @Json(name = "requestTransactionToken")
    val requestTransactionToken: String? = null,
    @Json(name = "errorInfoList")
    val errorInfoList: List<ErrorInfoModel>? = null
)
