/*
 * Wraps one optional campaign-code error message, null unless a value is given.
 */
package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

data class CampaignCodeErrorModel(
    @Json(name = "campaignCodeErrorMessage") val campaignCodeErrorMessage: String? = null
)
