package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

/**
 * CME004ResponseSevenIdMmbrAgrmntReferModel.kt
 *
 * 7iD会員規約参照情報入手 SevenIdMmbrAgrmntRefer
 *
 * 7iD会員規約参照情報入手（CME004）のResponseのsevenIdMmbrAgrmntReferデータをJson形式で受け取るModelです。
 *
 * @property sevenNowIdFlg セブンナウ7i展開フラグ
 */

data class CME004ResponseSevenIdMmbrAgrmntReferModel(
    @Json(name = "sevenNowIdFlg")
    val sevenNowIdFlg: String? = null
)
