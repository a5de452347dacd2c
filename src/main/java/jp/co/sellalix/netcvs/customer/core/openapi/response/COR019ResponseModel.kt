/*
 * Moshi-mapped JSON reply with a lock flag, card list, failed-auth card number, transaction token,
 * prior payment method and liquor flag.
 */
package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

/**
 * Every field is nullable and defaults to null, so it builds with no arguments.
 */
data class COR019ResponseModel(
    @Json(name = "customerLockFlag")
    val customerLockFlag: String? = null,
    @Json(name = "userInfoCrdList")
    val userInfoCrdList: List<UserInfoCrdModel>? = null,
    @Json(name = "crdtCardSeqNoThatFailedAuth")
    val crdtCardSeqNoThatFailedAuth: Int? = null,
    @Json(name = "requestTransactionToken")
    val requestTransactionToken: String? = null,
    @Json(name = "previousPaymentMethod")
    val previousPaymentMethod: String? = null,
    @Json(name = "liquorSaleableFlg")
    val liquorSaleableFlg: Boolean? = null
)
