package jp.co.sellalix.netcvs.customer.core.openapi.response

import eb.JsonName

/**
 * カート表示件数の返却用
 */
data class DisplayCartCountModel(

    @JsonName("displayCartCount")
    val displayCartCount: Int
)
