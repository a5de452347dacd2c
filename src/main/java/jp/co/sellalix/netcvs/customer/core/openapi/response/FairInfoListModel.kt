package jp.co.sellalix.netcvs.customer.core.openapi.response

import json.JsonName

/**
 * フェア情報リストモデル
 */
data class FairInfoListModel (
    /** レコードリスト */
    @JsonName(name = "fairInfoList")
    val fairInfoList: List<FairInfoRowModel>? = null,
    /** ログインフラグ */
    @JsonName(name = "loginFlg")
    val loginFlg: Boolean? = null,
    /** 生年月日登録フラグ */
    @JsonName(name = "registrationBirthFlg")
    val registrationBirthFlg: Boolean? = null,
    /** たばこ表示フラグ */
    @JsonName(name = "cigarettoDisplayFlag")
    val cigarettoDisplayFlag: Boolean? = null
)
