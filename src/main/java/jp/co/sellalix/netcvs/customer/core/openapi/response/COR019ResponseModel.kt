package jp.co.sellalix.netcvs.customer.core.openapi.response

import eb.j_2

/**
 * Every field defaults to null, so callers must null-check each; a null liquorSaleableFlg is
 * distinct from false.
 */
data class COR019ResponseModel(
    @j_2(name = "customerLockFlag")
    val customerLockFlag: String? = null,
    @j_2(name = "userInfoCrdList")
    val userInfoCrdList: List<UserInfoCrdModel>? = null,
    @j_2(name = "crdtCardSeqNoThatFailedAuth")
    val crdtCardSeqNoThatFailedAuth: Int? = null,
    @j_2(name = "requestTransactionToken")
    val requestTransactionToken: String? = null,
    @j_2(name = "previousPaymentMethod")
    val previousPaymentMethod: String? = null,
    @j_2(name = "liquorSaleableFlg")
    val liquorSaleableFlg: Boolean? = null
)
