package jp.co.sellalix.netcvs.customer.core.openapi.response

import eb.j_2

/**
 * ログインスキップ非推奨設定 - Request JSON
 *
 * @property loginSkipSetting ログインスキップ非推奨設定
 */
data class CME007RequestModel(
    @j_2(name = "loginSkipSetting")
    val loginSkipSetting: Boolean,
)
