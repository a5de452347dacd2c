package jp.co.sellalix.netcvs.customer.core.openapi.response

import json.JsonName

/**
 * cardCount is a nullable Int, so null must not be read as zero.
 */
data class CustomerInfoModel (
    @JsonName("customerLockFlag")
    val customerLockFlag: String? = null,
    @JsonName("cardCount")
    val cardCount: Int? = null)
