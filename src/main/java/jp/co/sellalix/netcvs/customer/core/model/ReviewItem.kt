/*
 * Holds one rating item definition as it arrives from the API, with every field nullable except
 * ratingItemText. The companion's of copies a ReviewItemModel field by field and turns a missing
 * text into an empty string. ReviewInfo.of then takes such an item and fills defaults for the
 * remaining fields. equals compares all eight properties in turn.
 */
package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.openapi.response.ReviewItemModel

/**
 * The positional order differs from ReviewInfo: ratingItemType is fourth and alignmentFlg last, so
 * the preview entries pass alignmentFlg by name after four positional values.
 */
data class ReviewItem(
    val ratingId: String? = null,
    val sorting: Int? = null,
    val ratingItemText: String,
    val ratingItemType: String? = null,
    val stepRatingCount: Int? = null,
    val stepRatingMinText: String? = null,
    val stepRatingMaxText: String? = null,
    val alignmentFlg: Boolean? = null,
) {

    companion object {
        /**
         * レビュー項目情報取得
         * @param value レビュー項目モデル
         */
        fun of(value: ReviewItemModel) = value.run {
            // Inside run, the names refer to the model's properties. Only ratingItemText gets a
            // default; every other null passes through unchanged to be defaulted later by
            // ReviewInfo.of.
            ReviewItem(
                ratingId = ratingId,
                sorting = sorting,
                ratingItemText = ratingItemText ?: "",
                ratingItemType = ratingItemType,
                stepRatingCount = stepRatingCount,
                stepRatingMinText = stepRatingMinText,
                stepRatingMaxText = stepRatingMaxText,
                alignmentFlg = alignmentFlg,
            )
        }
    }

    // オーバーライド
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReviewItem) return false
        // The first differing field ends the check with false, and true is reached only when all
        // eight match.
        if (ratingId != other.ratingId) return false
        if (sorting != other.sorting) return false
        if (ratingItemText != other.ratingItemText) return false
        if (ratingItemType != other.ratingItemType) return false
        if (stepRatingCount != other.stepRatingCount) return false
        if (stepRatingMinText != other.stepRatingMinText) return false
        if (stepRatingMaxText != other.stepRatingMaxText) return false
        if (alignmentFlg != other.alignmentFlg) return false
        return true
    }
}

// プレビュー用ダミーデータ
val previewReviewItem = ReviewItem("021", 1, "この商品はどうでしたか", "02", alignmentFlg = false)
/**
 * Two entries share sorting 1 with different ratingIds, so sorting alone does not identify an item
 * in this list.
 */
val previewReviewItemList = listOf<ReviewItem>(
    previewReviewItem,
    ReviewItem("022", 2, "サービスはどうでしたか", "02", alignmentFlg = false),
    ReviewItem("031", 1, "その他要望を記入ください", "03", alignmentFlg = false),
)
