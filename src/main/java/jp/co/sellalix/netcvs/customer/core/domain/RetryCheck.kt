/*
 * Retries a failed call once after refreshing the app session token, but only when
 * isRetryApiTarget accepts the error; any other error comes back unchanged as a failed Result.
 */
package jp.co.sellalix.netcvs.customer.core.domain

import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository
import jp.co.sellalix.netcvs.customer.core.model.exception.SevenNowApiException

class RetryCheck constructor(
    private val memberRepository: MemberRepository
) {
    suspend operator fun <T> invoke(
        error: Throwable,
        onRetryApi: suspend () -> T
    ): Result<T> {
        if (error.isRetryApiTarget()) {
            // runCatching turns any failure of the token fetch into false, which ends in
            // Result.failure(SevenNowApiException.Other) rather than a thrown exception.
            val fetchSessionFlag = runCatching { memberRepository.fetchAppSessionToken() }.isSuccess
            if (fetchSessionFlag) {
                if (memberRepository.isLoggedIn()) {
                    memberRepository.saveAppSessionToken()
                }
                // Anything thrown by onRetryApi is not caught here and reaches the caller.
                return Result.success(onRetryApi.invoke())
            } else {
                return Result.failure(SevenNowApiException.Other())
            }
        } else {
            return Result.failure(error)
        }
    }
}
