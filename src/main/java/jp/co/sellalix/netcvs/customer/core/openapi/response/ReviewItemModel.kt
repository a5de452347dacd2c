package jp.co.sellalix.netcvs.customer.core.openapi.response

import json.JsonName

/**
 * Every field defaults to null, including sorting and stepRatingCount, so ordering or counting
 * code needs its own fallback.
 */
data class ReviewItemModel(
    @JsonName(name = "ratingId") val ratingId: String? = null,
    @JsonName(name = "sorting") val sorting: Int? = null,
    @JsonName(name = "ratingItemText") val ratingItemText: String? = null,
    @JsonName(name = "ratingItemType") val ratingItemType: String? = null,
    @JsonName(name = "stepRatingCount") val stepRatingCount: Int? = null,
    @JsonName(name = "stepRatingMinText") val stepRatingMinText: String? = null,
    @JsonName(name = "stepRatingMaxText") val stepRatingMaxText: String? = null,
    @JsonName(name = "alignmentFlg") val alignmentFlg: Boolean? = null
)
