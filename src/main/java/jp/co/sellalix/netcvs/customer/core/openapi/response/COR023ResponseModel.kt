package jp.co.sellalix.netcvs.customer.core.openapi.response

import eb.j_2

/**
 * storeName defaults to null, so callers must handle a missing name.
 */
data class COR023ResponseModel(
    @j_2(name = "storeName")
    val storeName: String? = null
)
