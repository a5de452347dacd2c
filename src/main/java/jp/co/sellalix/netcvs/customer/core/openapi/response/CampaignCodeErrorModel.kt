package jp.co.sellalix.netcvs.customer.core.openapi.response

import json.JsonName

/**
 * The message defaults to null, so an instance may carry no text.
 */
data class CampaignCodeErrorModel(
    @JsonName(name = "campaignCodeErrorMessage") val campaignCodeErrorMessage: String? = null
)
