/*
 * Moshi response model for one review rating item, carrying its id, sort position, text, type, and
 * the step count and end labels of a stepped rating.
 */
package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

/**
 * Every field is nullable and defaults to null, so an absent key leaves that property null.
 */
data class ReviewItemModel(
    @Json(name = "ratingId") val ratingId: String? = null,
    @Json(name = "sorting") val sorting: Int? = null,
    @Json(name = "ratingItemText") val ratingItemText: String? = null,
    @Json(name = "ratingItemType") val ratingItemType: String? = null,
    @Json(name = "stepRatingCount") val stepRatingCount: Int? = null,
    @Json(name = "stepRatingMinText") val stepRatingMinText: String? = null,
    @Json(name = "stepRatingMaxText") val stepRatingMaxText: String? = null,
    @Json(name = "alignmentFlg") val alignmentFlg: Boolean? = null
)
