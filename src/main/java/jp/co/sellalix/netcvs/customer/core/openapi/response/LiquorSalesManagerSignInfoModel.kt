/*
 * Moshi model of a liquor sales manager's sign details: sales location, manager name, study dates
 * and study organization.
 */
package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

/**
 * Every field is nullable and defaults to null, so any key may be missing from the JSON.
 */
data class LiquorSalesManagerSignInfoModel(
    @Json(name = "salesLocationName") val salesLocationName: String? = null,
    @Json(name = "salesLocationAddress") val salesLocationAddress: String? = null,
    @Json(name = "liquorSalesManagerName") val liquorSalesManagerName: String? = null,
    @Json(name = "liquorStudyDate") val liquorStudyDate: String? = null,
    @Json(name = "nextStudyDate") val nextStudyDate: String? = null,
    @Json(name = "studyOrganizationName") val studyOrganizationName: String? = null
)
