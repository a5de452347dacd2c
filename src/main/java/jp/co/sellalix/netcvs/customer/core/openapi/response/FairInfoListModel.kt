package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

/**
 * フェア情報リストモデル
 */
data class FairInfoListModel (
    /** レコードリスト */
    @Json(name = "fairInfoList")
    val fairInfoList: List<FairInfoRowModel>? = null,
    /** ログインフラグ */
    @Json(name = "loginFlg")
    val loginFlg: Boolean? = null,
    /** 生年月日登録フラグ */
    @Json(name = "registrationBirthFlg")
    val registrationBirthFlg: Boolean? = null,
    /** たばこ表示フラグ */
    @Json(name = "cigarettoDisplayFlag")
    val cigarettoDisplayFlag: Boolean? = null
)
