package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

/**
 * ログインスキップ非推奨設定 - Request JSON
 *
 * @property loginSkipSetting ログインスキップ非推奨設定
 */
data class CME007RequestModel(
    @Json(name = "loginSkipSetting")
    val loginSkipSetting: Boolean,
)
