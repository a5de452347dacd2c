package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

/**
 * カート表示件数の返却用
 */
data class DisplayCartCountModel(

    @Json(name = "displayCartCount")
    val displayCartCount: Int
)
