package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

/**
 * OpenAPIのレスポンス.
 */
data class CST011ResponseModel(
    /** 表示パターン */
    @Json(name = "displayPattern") val displayPattern: String? = null,
    /** エラーメッセージ */
    @Json(name = "errorMessage") val errorMessage: String? = null,
    /** ステップメッセージ */
    @Json(name = "stepMessage") val stepMessage: String? = null,
    /** プロストID */
    @Json(name = "proostId") val proostId: String? = null,
    /** タバコ削除フラグ */
    @Json(name = "cigaretteDeleteFlg") val cigaretteDeleteFlg: Boolean? = null,
    /** 作業中判定フラグ */
    @Json(name = "workInProgressJudgeFlg") val workInProgressJudgeFlg: Boolean? = null,
    /** プロスト配送連番 */
    @Json(name = "proostDeliverySeqNo") val proostDeliverySeqNo: Int? = null
)
