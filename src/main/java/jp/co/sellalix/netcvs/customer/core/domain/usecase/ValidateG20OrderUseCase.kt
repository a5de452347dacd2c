/*
 * Runs a pre-order check for a logged-in member and turns the server's error list into one
 * ValidateResult for the caller. invoke checks login first. validationOrder then calls the cart
 * repository on the IO dispatcher and bridges the result back through suspendCoroutine, letting
 * retryCheck decide whether to repeat the call after a failure. handleErrorCode picks the outcome:
 * delivery-fee and price-change codes return early with their dialog results. Any other response
 * gathers amounts and times from specific error entries into a success result. Messages are built
 * for every error entry before any of these branches is chosen.
 */
package jp.co.sellalix.netcvs.customer.core.domain.usecase

import jp.co.sellalix.netcvs.customer.core.domain.RetryCheck
import jp.co.sellalix.netcvs.customer.core.domain.repository.CartRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository
import jp.co.sellalix.netcvs.customer.core.model.OrderValidation
import jp.co.sellalix.netcvs.customer.core.model.OrderValidationResult
import jp.co.sellalix.netcvs.customer.core.model.constant.ApiErrorCode
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * G20発注前チェック実行UseCase
 *
 * G20発注前チェックを実行し、結果に応じた処理を行う
 */
class ValidateG20OrderUseCase(
    private val cartRepository: CartRepository,
    private val memberRepository: MemberRepository,
    private val getG20GoodsErrorMessageUseCase: GetG20GoodsErrorMessageUseCase,
    private val retryCheck: RetryCheck
) : CoroutineScope {
    /**
     * validationOrder launches its work in a new scope on this context, so the repository call
     * runs on the IO dispatcher rather than on the caller's thread.
     */
    override val coroutineContext: CoroutineDispatcher = Dispatchers.IO

    /**
     * 発注前チェックを実行し、結果に応じた処理を行う
     *
     * @param taxExDeliveryFee 税抜き配送料
     * @param strings エラーメッセージ生成用の文字列リソース群
     * @return バリデーション結果
     */
    suspend operator fun invoke(
        taxExDeliveryFee: Int,
        strings: GetG20GoodsErrorMessageUseCaseStrings
    ): ValidateResult {
        // 未ログインの場合
        if (!memberRepository.isLoggedIn()) {
            // Returns before any network call, so a logged-out member never reaches the pre-order
            // check.
            return ValidateResult.showG89LoginGuideDialog()
        }

        // 発注前チェックを実行
        val orderValidation = validationOrder(taxExDeliveryFee).getOrThrow()

        // 発注前チェックのレスポンスを処理
        return handleErrorCode(orderValidation, strings)
    }

    /**
     * 発注前チェックを実行する（リトライ付き）
     *
     * @param taxExDeliveryFee 税抜き配送料
     * @return 発注前チェック結果
     */
    private suspend fun validationOrder(taxExDeliveryFee: Int): Result<OrderValidation> =
        suspendCoroutine { continuation ->
            CoroutineScope(coroutineContext).launch {
                // runCatching routes a repository exception to onFailure instead of letting it
                // escape the launched coroutine.
                runCatching {
                    cartRepository.validationOrder(taxExDeliveryFee)
                }.onSuccess { orderValidation ->
                    continuation.resume(Result.success(orderValidation))
                }.onFailure { throwable ->
                    // 失敗時はリトライ確認を行い、リトライ時は再度発注前チェックを実行
                    retryCheck(throwable) {
                        // On retry the function calls itself, and the nested attempt's Result
                        // resumes this same continuation, so the caller keeps waiting until one
                        // attempt succeeds or retry is declined.
                        continuation.resume(validationOrder(taxExDeliveryFee))
                    }.onFailure {
                        // Resumes with the failure that retryCheck hands to onFailure, which
                        // invoke then rethrows.
                        continuation.resume(Result.failure(it))
                    }
                }
            }
        }

    /**
     * 発注前チェックのレスポンスコードに応じた処理を行う
     *
     * @param orderValidation 発注前チェック結果
     * @param strings エラーメッセージ生成用の文字列リソース群
     * @return バリデーション結果
     */
    private suspend fun handleErrorCode(
        orderValidation: OrderValidation,
        strings: GetG20GoodsErrorMessageUseCaseStrings
    ): ValidateResult {
        // エラーコードの優先順位に従って最初に該当するエラーコードを取得
        val apiErrorCode = when {
            // The branches are tested in order, so if the list holds both 2251 and 0065, 2251
            // becomes the warningMessageCode.
            orderValidation.errorInfoList.any { it.errorCode == ApiErrorCode.SC_W_CSA2251 } ->
                ApiErrorCode.SC_W_CSA2251

            orderValidation.errorInfoList.any { it.errorCode == ApiErrorCode.SC_W_CSA2265 } ->
                ApiErrorCode.SC_W_CSA2265

            orderValidation.errorInfoList.any { it.errorCode == ApiErrorCode.SC_W_CSA0065 } ->
                ApiErrorCode.SC_W_CSA0065

            else -> null
        }

        // 各エラーコードに該当するメッセージを生成
        val g20GoodsErrorMessageList = orderValidation.errorInfoList.mapNotNull {
            // mapNotNull drops entries for which no message is produced, so this list can be
            // shorter than errorInfoList, or empty.
            getG20GoodsErrorMessageUseCase(it, strings)
        }

        // This check runs before the 0099 check, so a response holding both codes only shows the
        // delivery-fee dialog.
        if (orderValidation.errorInfoList.any { it.errorCode == ApiErrorCode.SC_I_CSA0124 }) {
            // 配送料変更のダイアログ表示
            return ValidateResult.showDeliveryFeeChangeDialog(g20GoodsErrorMessageList)
        }

        if (orderValidation.errorInfoList.any { it.errorCode == ApiErrorCode.SC_W_CSA0099 }) {
            // 価格変更のエラー処理
            return ValidateResult.handlePriceChangedError(g20GoodsErrorMessageList)
        }

        // 各エラーコードに該当する情報を取得
        val cigaretteAmount = orderValidation.errorInfoList.firstOrNull {
            // Takes the first matching entry; when the code is absent the value stays null in
            // OrderValidationResult.
            it.errorCode == ApiErrorCode.SC_W_CSA1612
        }?.cigaretteAmount

        val purchaseAmountMax = orderValidation.errorInfoList.firstOrNull {
            it.errorCode == ApiErrorCode.SC_W_CSA0100
        }?.purchaseAmountMax

        val serviceMaxPrice = orderValidation.errorInfoList.firstOrNull {
            it.errorCode == ApiErrorCode.SC_W_CSA0065
        }?.serviceMaxPrice

        // Each of the three 0065 lookups takes the first matching entry, so subtotal, maximum and
        // shortage all come from the same entry.
        val taxExSubtotal = orderValidation.errorInfoList.firstOrNull {
            it.errorCode == ApiErrorCode.SC_W_CSA0065
        }?.taxExSubtotal

        val minimumUsageShortagePrice = orderValidation.errorInfoList.firstOrNull {
            it.errorCode == ApiErrorCode.SC_W_CSA0065
        }?.minimumUsageShortagePrice

        val orderEnabledStartTime = orderValidation.errorInfoList.firstOrNull {
            it.errorCode == ApiErrorCode.SC_W_CSA2251
        }?.orderEnabledStartTime

        val orderEnabledEndTime = orderValidation.errorInfoList.firstOrNull {
            it.errorCode == ApiErrorCode.SC_W_CSA2251
        }?.orderEnabledEndTime

        // バリデーション結果を作成
        val orderValidationResult = OrderValidationResult(
            cigaretteAmount = cigaretteAmount,
            purchaseAmountMax = purchaseAmountMax,
            taxExSubtotal = taxExSubtotal,
            serviceMaxPrice = serviceMaxPrice,
            minimumUsageShortagePrice = minimumUsageShortagePrice,
            orderEnabledStartTime = orderEnabledStartTime,
            orderEnabledEndTime = orderEnabledEndTime
        )

        // 結果を作成して返す
        val g20ValidationCheck = G20ValidationCheck(
            validationResult = orderValidation.result,
            warningMessageCode = apiErrorCode,
            g20GoodsErrorMessage = g20GoodsErrorMessageList,
            orderValidationResult = orderValidationResult
        )

        // Reached for any response without 0124 or 0099. For an empty error list, apiErrorCode and
        // every amount and time are null.
        return ValidateResult.success(g20ValidationCheck)
    }
}
