/*
 * Moshi model of a liquor message entry, carrying the message title and body plus sale area and
 * study details.
 */
package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

/**
 * All eight fields are non-null Strings with no default, so every key is expected in the JSON.
 */
data class LiquorMessageListModel(
    @Json(name = "liquorMessageTitle") val liquorMessageTitle: String,
    @Json(name = "liquorMessageBody") val liquorMessageBody: String,
    @Json(name = "saleAreaName") val saleAreaName: String,
    @Json(name = "saleAreaAddress") val saleAreaAddress: String,
    @Json(name = "saleAreaManager") val saleAreaManager: String,
    @Json(name = "studyDate") val studyDate: String,
    @Json(name = "studyDateNext") val studyDateNext: String,
    @Json(name = "studyOrganization") val studyOrganization: String
)
