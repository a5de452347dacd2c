package jp.co.sellalix.netcvs.customer.core.openapi.response

import eb.j_2

/**
 * Both fields are required and non-null; updateDiv is held as a String.
 */
data class FavoriteInfoUpdateRequestModel (
    @j_2(name = "goodsCode")
    val goodsCode: String,
    @j_2(name = "updateDiv")
    val updateDiv: String
)
