package jp.co.sellalix.netcvs.customer.core.openapi.response

import json.JsonName

/**
 * 配達注文 決済情報リクエストAPI(COR017)_レスポンス
 */
data class COR017ResponseModel(

    /**
     * コード決済の管理番号
     */
    @JsonName(name = "codePaymentManagementNo")
    val codePaymentManagementNo: String? = null,

    /**
     * コード決済の有効チェックID
     */
    @JsonName(name = "codePaymentValidCheckId")
    val codePaymentValidCheckId: String? = null,

    /**
     * 署名付きURL
     */
    @JsonName(name = "signedURL")
    val signedURL: String? = null,

    /**
     * リクエストトランザクショントークン
     */
    @JsonName(name = "requestTransactionToken")
    val requestTransactionToken: String? = null,
)
