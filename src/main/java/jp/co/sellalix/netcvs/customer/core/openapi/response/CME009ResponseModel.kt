package jp.co.sellalix.netcvs.customer.core.openapi.response

import json.JsonName

/**
 * The setting is a nullable Int, so null stays distinct from every numeric value.
 */
data class CME009ResponseModel(
    @JsonName(name = "loginOmittedSetting") val loginOmittedSetting: Int? = null
)
