package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

/**
 * CME004ResponseModel.kt
 *
 * 7iD会員規約参照情報入手 FullJSON
 *
 * 7iD会員規約参照情報入手（CME004）のResponseデータをJson形式で受け取るModelです。
 *
 * @property sevenIdMmbrAgrmntRefer 7id会員規約関連
 * @property systemAgrmntRefer システム別規約参照
 */

data class CME004ResponseModel(
    @Json(name = "sevenIdMmbrAgrmntRefer")
    val sevenIdMmbrAgrmntRefer: CME004ResponseSevenIdMmbrAgrmntReferModel? = null,
    @Json(name = "systemAgrmntRefer")
    val systemAgrmntRefer: CME004ResponseSystemAgrmntReferModel? = null
)
