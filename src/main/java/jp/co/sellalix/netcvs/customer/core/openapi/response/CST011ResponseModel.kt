package jp.co.sellalix.netcvs.customer.core.openapi.response

import json.JsonName

/**
 * OpenAPIのレスポンス.
 */
data class CST011ResponseModel(
    /** 表示パターン */
    @JsonName(name = "displayPattern") val displayPattern: String? = null,
    /** エラーメッセージ */
    @JsonName(name = "errorMessage") val errorMessage: String? = null,
    /** ステップメッセージ */
    @JsonName(name = "stepMessage") val stepMessage: String? = null,
    /** プロストID */
    @JsonName(name = "proostId") val proostId: String? = null,
    /** タバコ削除フラグ */
    @JsonName(name = "cigaretteDeleteFlg") val cigaretteDeleteFlg: Boolean? = null,
    /** 作業中判定フラグ */
    @JsonName(name = "workInProgressJudgeFlg") val workInProgressJudgeFlg: Boolean? = null,
    /** プロスト配送連番 */
    @JsonName(name = "proostDeliverySeqNo") val proostDeliverySeqNo: Int? = null
)
