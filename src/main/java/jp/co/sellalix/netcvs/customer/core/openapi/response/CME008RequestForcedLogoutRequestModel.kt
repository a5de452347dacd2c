package jp.co.sellalix.netcvs.customer.core.openapi.response

import json.JsonName

/**
 * The hash is non-null and has no default, so every caller must supply it.
 */
data class CME008RequestForcedLogoutRequestModel(@JsonName(name = "commonMemberIdHash") val commonMemberIdHash: String)
