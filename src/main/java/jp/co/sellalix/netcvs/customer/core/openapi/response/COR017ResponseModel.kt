package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

/**
 * 配達注文 決済情報リクエストAPI(COR017)_レスポンス
 */
data class COR017ResponseModel(

    /**
     * コード決済の管理番号
     */
    @Json(name = "codePaymentManagementNo")
    val codePaymentManagementNo: String? = null,

    /**
     * コード決済の有効チェックID
     */
    @Json(name = "codePaymentValidCheckId")
    val codePaymentValidCheckId: String? = null,

    /**
     * 署名付きURL
     */
    @Json(name = "signedURL")
    val signedURL: String? = null,

    /**
     * リクエストトランザクショントークン
     */
    @Json(name = "requestTransactionToken")
    val requestTransactionToken: String? = null,
)
