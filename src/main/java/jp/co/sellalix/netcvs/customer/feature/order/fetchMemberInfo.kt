/*
 * Loads member info through the repository and reports the outcome by resuming the given
 * continuation instead of returning it. On success it stores the info in UI state, runs updateRam,
 * and resumes with the Boolean from updateCreditCardLockedState. On failure it emits a UI event
 * chosen by exception type and error code, then resumes with that failure. Both paths end by
 * resuming the continuation, so it must not have been resumed before this call.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import jp.co.sellalix.netcvs.customer.core.model.constant.ApiErrorCode
import jp.co.sellalix.netcvs.customer.core.model.exception.SevenNowApiException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.update
import timber.log.Timber

@Suppress("CyclomaticComplexMethod")
internal suspend fun fetchMemberInfo(
    viewModel: G26ChangePaymentMethodViewModel,
    needMemberInfo: Boolean,
    needDepositInfo: Boolean,
    continuation: Continuation<Result<Boolean>>,
) {
    // runCatching also catches CancellationException, so a cancelled load goes through the failure
    // branch too.
    val memberInfoResult = runCatching {
        viewModel.memberRepository.getMemberInfo(
            needMemberInfo = needMemberInfo,
            needDepositInfo = needDepositInfo,
        )
    }

    val exception = memberInfoResult.exceptionOrNull()
    if (exception == null) {
        val memberInfo = memberInfoResult.getOrThrow()

        viewModel._uiState.update { it.copy(sevenIdMemberInfo = memberInfo) }
        with(viewModel) { memberInfo.updateRam() }
        continuation.resume(Result.success(with(viewModel) { memberInfo.updateCreditCardLockedState() }))
    } else {
        Timber.d(exception)
        if (exception is SevenNowApiException.BadRequest) {
            if (
                exception.hasErrorCode(ApiErrorCode.LG_W_7ID2205) ||
                exception.hasErrorCode(ApiErrorCode.LG_W_7ID2207)
            ) {
                viewModel.clearLocalMemberInfo()
                viewModel._uiEvent.emit(
                    G26UiEvent.NavigateToG04Screen(
                        errorType = exception.errorCode,
                        logoutFlag = true,
                    )
                )
            } else {
                viewModel._uiEvent.emit(G26UiEvent.ApiError(exception))
            }
        } else {
            // Only failures that are not BadRequest clear the entered CVVs; BadRequest paths keep
            // them.
            viewModel.clearInputtedCreditCvvList()
            if (exception is SevenNowApiException.InternalError) {
                viewModel._uiEvent.emit(G26UiEvent.MemberInfoErrorDialog)
            } else {
                viewModel._uiEvent.emit(G26UiEvent.ApiError(exception))
            }
        }
        // Runs after the event emit returns, so the caller sees the failure only once the event
        // has been sent.
        continuation.resume(Result.failure(exception))
    }
}
