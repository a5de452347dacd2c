/*
 * Customer response with a lock flag string and a nullable integer card count.
 */
package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

data class CustomerInfoModel (
    @Json(name = "customerLockFlag")
    val customerLockFlag: String? = null,
    @Json(name = "cardCount")
    val cardCount: Int? = null)
