package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

/**
 * クチコミ詳細（クチコミ項目）
 */
data class ReviewResultModel(
    /**
     * ユーザ評価ID
     */
    @Json(name = "ratingId") val ratingId: String,
    /**
     * ソート順
     */
    @Json(name = "sorting") val sorting: Int,
    /**
     * クチコミ項目テキスト
     */
    @Json(name = "ratingItemText") val ratingItemText: String,
    /**
     * アラインメントフラグ
     */
    @Json(name = "alignmentFlg") val alignmentFlg: Boolean,
    /**
     * クチコミ項目種別
     */
    @Json(name = "ratingItemType") val ratingItemType: String? = null,
    /**
     * 段階評価項目段数
     */
    @Json(name = "stepRatingCount") val stepRatingCount: Int? = null,
    /**
     * 段階評価項目最低項目名称
     */
    @Json(name = "stepRatingMinText") val stepRatingMinText: String? = null,
    /**
     * 段階評価項目最高項目名称
     */
    @Json(name = "stepRatingMaxText") val stepRatingMaxText: String? = null,
    /**
     * 段階評価結果
     */
    @Json(name = "stepRatingResult") val stepRatingResult: String? = null,
    /**
     * 真偽評価結果
     */
    @Json(name = "booleanRatingResult") val booleanRatingResult: Boolean? = null,
    /**
     * テキスト評価結果
     */
    @Json(name = "textRatingResult") val textRatingResult: String? = null,
)
