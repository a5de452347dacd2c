package jp.co.sellalix.netcvs.customer.core.openapi.response

import eb.j_2

/**
 * errorCode and errorMessage must be present; errorDescription and requestTransactionToken default
 * to null.
 */
data class TokenErrorRowModel(
    // エラーコード
    @j_2(name = "errorCode")
    val errorCode: String,
    // エラーメッセージ
    @j_2(name = "errorMessage")
    val errorMessage: String,
    // エラー詳細メッセージ
    @j_2(name = "errorDescription")
    val errorDescription: String? = null,
    // リクエスト時トランザクショントークン
    @j_2(name = "requestTransactionToken")
    val requestTransactionToken: String? = null
)
