/*
 * Holds one survey rating item together with the customer's answer to it. It is built from a
 * ReviewItem and converted into either a domain ReviewResult or an API ReviewResultModel. The item
 * fields are copied from the ReviewItem with nulls replaced by defaults, and of leaves the three
 * answer fields null. The two conversions differ only in textRatingResult: ReviewResult gets the
 * free text with line breaks turned into spaces, while the model gets it unchanged.
 */
package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.openapi.response.ReviewResultModel

/**
 * The first four properties are required and the other seven default to null, so the preview
 * entries built from five positional values carry no step settings and no answers.
 */
data class ReviewInfo(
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
    val textRatingResult: String? = null,
) {

    /**
     * レビュー項目情報からアンケート回答情報作成
     * @param value レビュー項目情報
     */
    fun of(value: ReviewItem) = value.run {
        // Inside run, the ReviewItem is the innermost receiver, so the bare names read its fields
        // rather than this instance's. A null ratingId becomes an empty string, sorting 0,
        // alignmentFlg false, ratingItemType an empty string and stepRatingCount 0. The min and
        // max texts stay nullable and every answer field stays null.
        ReviewInfo(
            ratingId = ratingId ?: "",
            sorting = sorting ?: 0,
            ratingItemText = ratingItemText,
            alignmentFlg = alignmentFlg ?: false,
            ratingItemType = ratingItemType ?: "",
            stepRatingCount = stepRatingCount ?: 0,
            stepRatingMinText = stepRatingMinText,
            stepRatingMaxText = stepRatingMaxText,
        )
    }

    // オーバーライド
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // This returns false for null and for any other type, ReviewItem included.
        if (other !is ReviewInfo) return false

        // Fields are compared in declaration order with ==, so two nullable fields match when both
        // are null.
        if (ratingId != other.ratingId) return false
        if (sorting != other.sorting) return false
        if (ratingItemText != other.ratingItemText) return false
        if (alignmentFlg != other.alignmentFlg) return false
        if (ratingItemType != other.ratingItemType) return false
        if (stepRatingCount != other.stepRatingCount) return false
        if (stepRatingMinText != other.stepRatingMinText) return false
        if (stepRatingMaxText != other.stepRatingMaxText) return false
        // The answer fields are compared too, so two entries for the same item with different
        // answers are unequal.
        if (stepRatingResult != other.stepRatingResult) return false
        if (booleanRatingResult != other.booleanRatingResult) return false
        if (textRatingResult != other.textRatingResult) return false

        return true
    }

    // カスタムアクセサ
    /**
     * 改行無しの自由記入結果
     */
    val textRatingResultWithoutLineBreak get(): String? {
        // Each CR or LF is replaced on its own, so "a\r\nb" becomes "a  b" with two spaces. A null
        // answer stays null.
        return textRatingResult?.let { Regex("[\n\r]").replace(it, " ") }
    }

    // カスタムメソッド
    /**
     * アンケート回答情報からレビュー結果情報作成
     */
    fun toReviewResult(): ReviewResult =
        ReviewResult(
            ratingId = ratingId,
            sorting = sorting,
            ratingItemText = ratingItemText,
            alignmentFlg = alignmentFlg,
            ratingItemType = ratingItemType,
            stepRatingCount = stepRatingCount,
            stepRatingMinText = stepRatingMinText,
            stepRatingMaxText = stepRatingMaxText,
            stepRatingResult = stepRatingResult,
            booleanRatingResult = booleanRatingResult,
            textRatingResult = textRatingResultWithoutLineBreak,
        )

    /**
     * アンケート回答情報からモデル作成
     */
    fun toReviewResultModel(): ReviewResultModel =
        ReviewResultModel(
            ratingId = ratingId,
            sorting = sorting,
            ratingItemText = ratingItemText,
            alignmentFlg = alignmentFlg,
            ratingItemType = ratingItemType,
            stepRatingCount = stepRatingCount,
            stepRatingMinText = stepRatingMinText,
            stepRatingMaxText = stepRatingMaxText,
            stepRatingResult = stepRatingResult,
            booleanRatingResult = booleanRatingResult,
            textRatingResult = textRatingResult,
        )
}

// プレビュー用ダミーデータ
val previewReviewInfoList = listOf<ReviewInfo>(
    ReviewInfo("012", 1, "この商品はどうでしたか", false, "02"),
    ReviewInfo("012", 1, "サービスはどうでしたか", false, "02"),
    ReviewInfo("012", 1, "その他要望を記入ください", false, "03"),
)
