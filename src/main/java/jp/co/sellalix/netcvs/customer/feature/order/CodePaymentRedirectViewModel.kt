/*
 * Runs the three outcome calls of a code payment (success, cancel and failure) against the order
 * repository, using three identifiers read once from the saved state. Each call suspends its
 * caller, launches the request in viewModelScope and resumes the caller with a Result. On failure,
 * the error goes to retryCheck with a block that repeats the same call. A failure that retryCheck
 * yields resumes the caller instead. Separately, the class fetches an error URL and updates a flag
 * in the purchase confirmation data held in RamRepository.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.co.sellalix.netcvs.customer.core.domain.RetryCheck
import jp.co.sellalix.netcvs.customer.core.domain.repository.OrderRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetCustomerSystemErrorUrlUseCase
import jp.co.sellalix.netcvs.customer.core.model.CodePaymentRequest
import jp.co.sellalix.netcvs.customer.core.model.CodePaymentResponse
import jp.co.sellalix.netcvs.customer.core.model.FailureCodeSettlementRequest
import jp.co.sellalix.netcvs.customer.core.model.FailureCodeSettlementResponse
import jp.co.sellalix.netcvs.customer.core.model.ram.PurchaseConfirmScreenInputData
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class CodePaymentRedirectViewModel(
  savedStateHandle: SavedStateHandle,
  private val orderRepository: OrderRepository,
  private val getCustomerSystemErrorUrlUseCase: GetCustomerSystemErrorUrlUseCase,
  private val ramRepository: RamRepository,
  private val retryCheck: RetryCheck,
) : ViewModel() {
  /**
   * The `!!` makes construction throw if any of the three keys is missing from the saved state, so
   * the navigation route must supply all of them.
   */
  val actionId: String = savedStateHandle.get<String>("action_id")!!
  val codePaymentManagementNo: String = savedStateHandle.get<String>("code_payment_management_no")!!
  private val codePaymentValidCheckId: String = savedStateHandle.get<String>("code_payment_valid_check_id")!!

  /**
   * This bridges work launched in viewModelScope back to the suspending caller. The caller gets a
   * success Result or a retried call's result. A failure that retryCheck reports comes back as a
   * failed Result.
   */
  suspend fun successCodePayment(): Result<CodePaymentResponse> = suspendCoroutine { continuation ->
    viewModelScope.launch {
      runCatching {
        // An empty identifier throws IllegalArgumentException here, which then takes the same
        // retryCheck path as a failed request.
        require(actionId.isNotEmpty() && codePaymentManagementNo.isNotEmpty() && codePaymentValidCheckId.isNotEmpty()) {
          "必須項目が空です"
        }
        // A null response becomes a NullPointerException through `!!`, so it is handled as a
        // failure rather than resumed as a success.
        orderRepository.successCodePayment(
          CodePaymentRequest(
            actionId = actionId,
            codePaymentManagementNo = codePaymentManagementNo,
            codePaymentValidCheckId = codePaymentValidCheckId,
          )
        )!!
      }.onSuccess {
        continuation.resume(Result.success(it))
      }.onFailure {
        // On retry, the whole call is repeated and its result handed to the waiting caller
        retryCheck(it) {
          // The repeated call starts its own coroutine and continuation; only its final Result is
          // passed on to this continuation.
          continuation.resume(successCodePayment())
        }.onFailure { continuation.resume(Result.failure(it)) }
      }
    }
  }

  /**
   * Uses the same flow as successCodePayment, but without the check for empty identifiers.
   */
  suspend fun cancelCodePayment(): Result<CodePaymentResponse> = suspendCoroutine { continuation ->
    viewModelScope.launch {
      runCatching {
        orderRepository.cancelCodePayment(
          CodePaymentRequest(
            actionId = actionId,
            codePaymentManagementNo = codePaymentManagementNo,
            codePaymentValidCheckId = codePaymentValidCheckId,
          )
        )!!
      }.onSuccess {
        continuation.resume(Result.success(it))
      }.onFailure {
        retryCheck(it) {
          continuation.resume(cancelCodePayment())
        }.onFailure { continuation.resume(Result.failure(it)) }
      }
    }
  }

  /**
   * Reports a failed settlement with the same identifiers and the same resume and retry flow,
   * returning a FailureCodeSettlementResponse.
   */
  suspend fun failedCodePayment(): Result<FailureCodeSettlementResponse> = suspendCoroutine { continuation ->
    viewModelScope.launch {
      runCatching {
        orderRepository.failedCodePayment(
          FailureCodeSettlementRequest(
            actionId = actionId,
            codePaymentManagementNo = codePaymentManagementNo,
            codePaymentValidCheckId = codePaymentValidCheckId,
          )
        )!!
      }.onSuccess {
        continuation.resume(Result.success(it))
      }.onFailure {
        retryCheck(it) {
          continuation.resume(failedCodePayment())
        }.onFailure { continuation.resume(Result.failure(it)) }
      }
    }
  }

  suspend fun getUrl(): String = getCustomerSystemErrorUrlUseCase(null)

  /**
   * Copies the current input data with only usePointClearFlag changed and writes it back, so the
   * other fields keep their values.
   */
  fun setUsePointClearFlag(value: Boolean) =
    ramRepository.updatePurchaseConfirmScreenInputData(
      ramRepository.purchaseConfirmScreenInputData.copy(usePointClearFlag = value)
    )
}
