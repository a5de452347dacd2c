package jp.co.sellalix.netcvs.customer.core.openapi.response

import json.JsonName

/**
 * レスポンス：COR007
 */
internal data class COR007ResponseModel(
    @JsonName(name = "deliveryOrderId")
    val deliveryOrderId: String? = null,
    @JsonName(name = "signedURL")
    val signedURL: String? = null,
    @JsonName(name = "codePaymentManagementNo")
    val codePaymentManagementNo: String? = null,
    @JsonName(name = "codePaymentValidCheckId")
    val codePaymentValidCheckId: String? = null,
    @JsonName(name = "CartRestoreInfo")
    val cartRestoreInfo: CartRestoreInfoModel? = null,
    @JsonName(name = "requestTransactionToken")
    val requestTransactionToken: String? = null
)
