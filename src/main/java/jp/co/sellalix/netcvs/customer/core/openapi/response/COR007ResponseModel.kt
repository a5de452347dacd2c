package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

/**
 * レスポンス：COR007
 */
data class COR007ResponseModel(
    @Json(name = "deliveryOrderId")
    val deliveryOrderId: String? = null,
    @Json(name = "signedURL")
    val signedURL: String? = null,
    @Json(name = "codePaymentManagementNo")
    val codePaymentManagementNo: String? = null,
    @Json(name = "codePaymentValidCheckId")
    val codePaymentValidCheckId: String? = null,
    @Json(name = "CartRestoreInfo")
    val cartRestoreInfo: CartRestoreInfoModel? = null,
    @Json(name = "requestTransactionToken")
    val requestTransactionToken: String? = null
)
