/*
 * Fetches member info through the repository on the IO dispatcher, stores three of its values in
 * the RAM repository and passes the result to the caller's callback. Failed fetches go to
 * retryCheck, which may start the fetch again. Two BadRequest error codes clear locally held
 * member state and send a G04ScreenParam carrying the logout flag and that code to the navigation
 * callback. Every other throwable goes to the error dialog callback.
 */
package jp.co.sellalix.netcvs.customer.core.domain.usecase

import jp.co.sellalix.netcvs.customer.core.analytics.DefaultKarteTracker
import jp.co.sellalix.netcvs.customer.core.domain.RetryCheck
import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository
import jp.co.sellalix.netcvs.customer.core.model.G04ScreenParam
import jp.co.sellalix.netcvs.customer.core.model.SevenIdMemberInfo
import jp.co.sellalix.netcvs.customer.core.model.constant.ApiErrorCode
import jp.co.sellalix.netcvs.customer.core.model.exception.SevenNowApiException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 会員情報を更新する
 */
class RefreshMemberInfoUseCase(
    private val memberRepository: MemberRepository,
    private val ramRepository: RamRepository,
    private val retryCheck: RetryCheck,
) : CoroutineScope {
    /**
     * This dispatcher is the scope's own context, and getMemberInfo also uses it to build a fresh
     * scope that runs the repository call.
     */
    override val coroutineContext: CoroutineDispatcher = Dispatchers.IO

    suspend operator fun invoke(
        needMemberInfo: Boolean = true,
        needDepositInfo: Boolean = false,
        navigateToG04Screen: suspend (screen: G04ScreenParam) -> Unit,
        showApiErrorDialog: suspend (error: Throwable) -> Unit,
        apiResult: suspend (SevenIdMemberInfo) -> Unit = {},
    ) {
        try {
            // getOrThrow turns a failed Result into a throw. Fetch errors therefore reach the same
            // catch as errors from the RAM updates or from apiResult.
            val apiResultSuccessValue = getMemberInfo(needMemberInfo, needDepositInfo).getOrThrow()
            ramRepository.updateAgeType(apiResultSuccessValue.ageType)
            ramRepository.updateCommonMemberIdHash(value = apiResultSuccessValue.commonMemberIdHash)
            // When memberAttributeInfoApi is null, null is still passed to the repository; the
            // update is not skipped.
            ramRepository.updateEncryptCommonMemberId(data = apiResultSuccessValue.memberAttributeInfoApi?.encryptCommonMemberId)
            apiResult(apiResultSuccessValue)
        } catch (throwable: Throwable) {
            // Both named codes lead to the same steps. Clearing finishes before the navigation
            // callback is invoked.
            when {
                throwable is SevenNowApiException.BadRequest &&
                        throwable.hasErrorCode(ApiErrorCode.LG_W_7ID2205) -> {
                    clearLocalMemberInfo()
                    navigateToG04Screen(
                        G04ScreenParam(
                            logoutFlag = true,
                            errorCode = ApiErrorCode.LG_W_7ID2205.name,
                        )
                    )
                }

                throwable is SevenNowApiException.BadRequest &&
                        throwable.hasErrorCode(ApiErrorCode.LG_W_7ID2207) -> {
                    clearLocalMemberInfo()
                    navigateToG04Screen(
                        G04ScreenParam(
                            logoutFlag = true,
                            errorCode = ApiErrorCode.LG_W_7ID2207.name,
                        )
                    )
                }

                else -> showApiErrorDialog(throwable)
            }
        }
    }

    /**
     * Bridges a launched coroutine back to the suspended caller through a continuation, and
     * success resumes with the value. On failure, retryCheck gets the error and a retry lambda,
     * which runs getMemberInfo again and resumes with whatever that yields, so each retry adds one
     * nested call. If retryCheck's own Result is a failure, that throwable is resumed as an
     * exception rather than as Result.failure.
     */
    private suspend fun getMemberInfo(
        needMemberInfo: Boolean,
        needDepositInfo: Boolean,
    ): Result<SevenIdMemberInfo> = suspendCoroutine { continuation ->
        CoroutineScope(coroutineContext).launch {
            runCatching {
                memberRepository.getMemberInfo(
                    needMemberInfo = needMemberInfo,
                    needDepositInfo = needDepositInfo,
                )
            }.onSuccess {
                continuation.resume(Result.success(it))
            }.onFailure {
                retryCheck(
                    error = it,
                    onRetryApi = {
                        continuation.resume(
                            getMemberInfo(
                                needMemberInfo = needMemberInfo,
                                needDepositInfo = needDepositInfo,
                            )
                        )
                    },
                ).onFailure { throwable -> continuation.resumeWithException(throwable) }
            }
        }
    }

    /**
     * Also turns off both tracker subscription attributes. The encrypted member id and the age
     * type are left unchanged.
     */
    private suspend fun clearLocalMemberInfo() {
        ramRepository.clearDeliveryListItem()
        ramRepository.clearEnterStoreInfo()
        ramRepository.updateCommonMemberIdHash(value = null)
        DefaultKarteTracker.attribute(subscribeFair = false, subscribeCoupon = false)
        memberRepository.deleteAppSessionToken()
    }
}
