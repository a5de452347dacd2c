package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

/**
 * CME002 API レスポンスデータクラス
 */
data class CME002ResponseModel (

    /**
     * barcodeNo ０１バーコードNO
     */
    @Json(name = "barcodeNo")
    val barcodeNo: String? = null,

    /**
     * requestTransactionToken リクエストトランザクショントークン
     */
    @Json(name = "requestTransactionToken")
    val requestTransactionToken: String? = null,

    /**
     * commonMemberIdHash 共通会員ID
     */
    @Json(name = "commonMemberIdHash")
    val commonMemberIdHash: String? = null,

    /**
     * ageType 年齢層
     */
    @Json(name = "ageType")
    val ageType: String? = null
)
