/*
 * Represents SevenNowApi failures as a sealed set of exception types, so a `when` over them can be
 * exhaustive. BadRequest keeps every error it receives and derives from them the ApiErrorCode
 * values it recognizes. The other cases carry an optional error payload, an isNavigating flag or a
 * shouldReconnect flag, and Gone carries nothing.
 */
package jp.co.sellalix.netcvs.customer.core.model.exception

import jp.co.sellalix.netcvs.customer.core.model.SevenNowApiError
import jp.co.sellalix.netcvs.customer.core.model.UnavailableError
import jp.co.sellalix.netcvs.customer.core.model.constant.ApiErrorCode

sealed class SevenNowApiException : Exception() {
    class BadRequest(private vararg val errors: SevenNowApiError) : SevenNowApiException() {
        // Error codes not defined in ApiErrorCode are skipped
        val errorCodeList = errors.mapNotNull { runCatching { ApiErrorCode.valueOf(it.errorCode) }.getOrNull() }
        val errorList: List<SevenNowApiError> = errors.asList()
        /**
         * Name of the first recognized code, or an empty string when no error code matches an
         * ApiErrorCode entry.
         */
        val errorCode: String = errorCodeList.firstOrNull()?.name.orEmpty()
        /**
         * Taken from the first error whose token is non-null; any later tokens are ignored.
         */
        val requestTransactionToken: String? = errors.firstOrNull { it.requestTransactionToken != null }?.requestTransactionToken

        fun hasErrorCode(errorCode: ApiErrorCode) = errorCodeList.contains(errorCode)

        override fun toString(): String = buildString {
            append("BadRequest(errors=[")
            // Separators go only between entries, so two errors print as BadRequest(errors=[a,
            // b]).
            errors.forEachIndexed { index, error ->
                if (index > 0) append(", ")
                append(error)
            }
            append("])")
        }
    }

    data class Unauthorized(
        val data: SevenNowApiError?
    ) : SevenNowApiException() {
        val errorCode = data?.errorCode
    }

    data class InternalError(
        val data: SevenNowApiError?,
        val isNavigating: Boolean = false,
    ) : SevenNowApiException()

    data class Unavailable(
        val data: UnavailableError
    ) : SevenNowApiException()

    data class Conflict(
        val data: SevenNowApiError? = null,
        val isNavigating: Boolean = false
    ) : SevenNowApiException()

    object Gone : SevenNowApiException()

    data class NetworkError(val shouldReconnect: Boolean = false) : SevenNowApiException()

    data class Other(
        val data: UnavailableError? = null,
        val isNavigating: Boolean = false,
    ) : SevenNowApiException()
}
