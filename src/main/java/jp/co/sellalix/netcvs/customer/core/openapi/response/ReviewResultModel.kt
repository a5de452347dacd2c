package jp.co.sellalix.netcvs.customer.core.openapi.response

import json.JsonName

/**
 * クチコミ詳細（クチコミ項目）
 */
data class ReviewResultModel(
    /**
     * ユーザ評価ID
     */
    @JsonName(name = "ratingId") val ratingId: String,
    /**
     * ソート順
     */
    @JsonName(name = "sorting") val sorting: Int,
    /**
     * クチコミ項目テキスト
     */
    @JsonName(name = "ratingItemText") val ratingItemText: String,
    /**
     * アラインメントフラグ
     */
    @JsonName(name = "alignmentFlg") val alignmentFlg: Boolean,
    /**
     * クチコミ項目種別
     */
    @JsonName(name = "ratingItemType") val ratingItemType: String? = null,
    /**
     * 段階評価項目段数
     */
    @JsonName(name = "stepRatingCount") val stepRatingCount: Int? = null,
    /**
     * 段階評価項目最低項目名称
     */
    @JsonName(name = "stepRatingMinText") val stepRatingMinText: String? = null,
    /**
     * 段階評価項目最高項目名称
     */
    @JsonName(name = "stepRatingMaxText") val stepRatingMaxText: String? = null,
    /**
     * 段階評価結果
     */
    @JsonName(name = "stepRatingResult") val stepRatingResult: String? = null,
    /**
     * 真偽評価結果
     */
    @JsonName(name = "booleanRatingResult") val booleanRatingResult: Boolean? = null,
    /**
     * テキスト評価結果
     */
    @JsonName(name = "textRatingResult") val textRatingResult: String? = null,
)
