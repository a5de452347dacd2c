package jp.co.sellalix.netcvs.customer.core.openapi.response

import eb.j_2

/**
 * The three strings must be given; crdtCardSeqNo may be left out as null.
 */
data class COR020RequestModel(
    @j_2(name = "deliveryOrderId")
    val deliveryOrderId: String,
    @j_2(name = "paymentMethod")
    val paymentMethod: String,
    @j_2(name = "requestTransactionToken")
    val requestTransactionToken: String,
    @j_2(name = "crdtCardSeqNo")
    val crdtCardSeqNo: Int? = null
)
