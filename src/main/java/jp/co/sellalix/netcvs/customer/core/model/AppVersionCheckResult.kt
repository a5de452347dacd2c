/*
 * Maps the checkResult code of a version check response onto four outcome types; any other code
 * gives null, so callers must handle an unknown result.
 */
package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.openapi.response.AppVersionModel

sealed interface AppVersionCheckResult {
    object UpToDate : AppVersionCheckResult
    data class UpdateSuggested(val latestVersion: String): AppVersionCheckResult
    object UpdateRequired : AppVersionCheckResult
    data class ChangeBaseUrl(val domain: String?) : AppVersionCheckResult

    companion object {
        /**
         * For example, code "01" yields UpdateSuggested carrying newAppVersion, while "03" passes
         * domain through even when it is null.
         */
        fun of(value: AppVersionModel): AppVersionCheckResult? = when(value.checkResult) {
            "00" -> UpToDate
            "01" -> UpdateSuggested(value.newAppVersion)
            "02" -> UpdateRequired
            "03" -> ChangeBaseUrl(value.domain)
            else -> null
        }
    }
}
