package jp.co.sellalix.netcvs.customer.core.model

/**
 * アプリ利用不可エラー情報
 */
data class UnavailableError(
    /** メンテナンスHTML */
    val maintenanceHtml: String
)
