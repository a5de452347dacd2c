package jp.co.sellalix.netcvs.customer.core.openapi.response

import eb.j_2

/**
 * Both fields default to null, so sequenceNo may be absent rather than zero.
 */
data class TScannedJanCdResultEntityRowModel(
    // シーケンス番号
    @j_2(name = "sequenceNo")
    val sequenceNo: Int? = null,
    // JANコード
    @j_2(name = "janCd")
    val janCd: String? = null
)
