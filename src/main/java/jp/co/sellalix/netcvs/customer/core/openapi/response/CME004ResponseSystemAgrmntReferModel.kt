package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

/**
 * CME004ResponseSystemAgrmntReferModel.kt
 *
 * 7iD会員規約参照情報入手 SystemAgrmntRefer
 *
 * 7iD会員規約参照情報入手（CME004）のResponseのsystemAgrmntReferデータをJson形式で受け取るModelです。
 *
 * @property systemAgrmntReferFlg システム別規約同意フラグ
 */

data class CME004ResponseSystemAgrmntReferModel(
    @Json(name = "systemAgrmntReferFlg")
    val systemAgrmntReferFlg: String? = null
)
