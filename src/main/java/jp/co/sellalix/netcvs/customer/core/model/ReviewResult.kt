/*
 * Holds one rating item and the answer given to it, and maps it field for field into the
 * ReviewResultModel response type.
 */
package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.openapi.response.ReviewResultModel

data class ReviewResult(
    val ratingId: String,
    val sorting: Int,
    val ratingItemText: String,
    val alignmentFlg: Boolean,
    val ratingItemType: String? = null,
    val stepRatingCount: Int? = null,
    val stepRatingMinText: String? = null,
    val stepRatingMaxText: String? = null,
    val stepRatingResult: String? = null,
    val booleanRatingResult: Boolean? = null,
    val textRatingResult: String? = null
) {
    /**
     * Copies every property unchanged, nulls included, so optional result fields left at their
     * defaults stay null in the model; a property added to ReviewResult is dropped unless it is
     * also added here.
     */
    fun toReviewResultModel(): ReviewResultModel = ReviewResultModel(
        ratingId = this.ratingId,
        sorting = this.sorting,
        ratingItemText = this.ratingItemText,
        alignmentFlg = this.alignmentFlg,
        ratingItemType = this.ratingItemType,
        stepRatingCount = this.stepRatingCount,
        stepRatingMinText = this.stepRatingMinText,
        stepRatingMaxText = this.stepRatingMaxText,
        stepRatingResult = this.stepRatingResult,
        booleanRatingResult = this.booleanRatingResult,
        textRatingResult = this.textRatingResult
    )
}
