/*
 * Holds one scanned JAN code row, decoded by Moshi, with both fields optional and null when
 * absent.
 */
package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

data class TScannedJanCdResultEntityRowModel(
    // シーケンス番号
    @Json(name = "sequenceNo")
    val sequenceNo: Int? = null,
    // JANコード
    @Json(name = "janCd")
    val janCd: String? = null
)
