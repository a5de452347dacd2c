package jp.co.sellalix.netcvs.customer.core.openapi.response

import eb.j_2

/**
 * The token defaults to null, so callers must handle its absence.
 */
internal data class COR014ResponseModel(
    @j_2(name = "requestTransactionToken")
    val requestTransactionToken: String? = null
) {
}
