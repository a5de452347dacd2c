/*
 * Adds a goods item to the cart and turns the outcome into either a G19 screen parameter or a call
 * on an error callback. For liquor it checks login and age type first, then updates the cart with
 * quantity 0 to read back the item's quantity and the error codes. Both limit error codes roll the
 * quantity back by one and raise a dialog error. Any other error code except CL_CUS0010 counts as
 * unexpected. Every failure goes through one onFailure branch to OnErrorCallback and the call
 * returns null, while cart updates run on Dispatchers.IO and resume the caller through
 * suspendCoroutine.
 */
package jp.co.sellalix.netcvs.customer.core.domain.usecase

import jp.co.sellalix.netcvs.customer.core.domain.RetryCheck
import jp.co.sellalix.netcvs.customer.core.domain.repository.CartRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository
import jp.co.sellalix.netcvs.customer.core.model.CartListStatus
import jp.co.sellalix.netcvs.customer.core.model.constant.ApiErrorCode
import jp.co.sellalix.netcvs.customer.core.model.domain.Price
import jp.co.sellalix.netcvs.customer.core.model.exception.SevenNowApiException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class AddToCartUseCase(
    private val cartRepository: CartRepository,
    private val memberRepository: MemberRepository,
    private val ramRepository: RamRepository,
    private val retryCheck: RetryCheck
) : CoroutineScope {

    /**
     * updateCartList launches each repository call in a new scope built from this IO dispatcher,
     * so the caller suspends instead of blocking.
     */
    override val coroutineContext: CoroutineDispatcher = Dispatchers.IO

    /**
     * カートに追加する処理.
     * @param goodsCode 商品コード
     * @param isLiquor お酒かどうか.trueならお酒
     * @param callback エラー時の処理
     * @return G19の遷移パラメータ. エラー時はnull
     */
    suspend operator fun invoke(
        goodsCode: String,
        isLiquor: Boolean,
        callback: OnErrorCallback
    ): G19ScreenParam? {
        // The dialog errors below are thrown on purpose so they land in this runCatching;
        // onFailure maps them to callbacks and getOrNull then yields null.
        return runCatching {
            // お酒の場合の処理
            if (isLiquor) {
                // Login is checked before age, so a guest sees the login guide rather than the
                // birth date prompt.
                if (!memberRepository.isLoggedIn()) {
                    // 未ログイン
                    throw G86AddToCartError.ShowLoginGuideDialog
                }
                // 年齢区分が"02"または未取得の場合は生年月日登録を促す
                if (ramRepository.ageType == "02" || ramRepository.ageType == null) {
                    // An age type of "02" and an age type not yet fetched are handled the same way
                    // here.
                    throw G86AddToCartError.ShowDateOfBirthRegistrationDialog
                }
            }

            // 数量0でカート更新をしてエラーコードを取得する
            val status: CartListStatus = updateCartList(goodsCode, 0).getOrThrow()

            //カートの結果をもとに商品個数取得
            val price = status.addGoodsList
                .firstOrNull { it.goodsCd == goodsCode }?.quantity
                ?: throw NoSuchElementException("対象商品の数量情報がありません")

            // エラーコードごとの処理
            when {
            // CL_CUS1600
                // 「たばこ注文上限金額」がnullの場合は、予期せぬエラーとする
                status.errorCodeList.contains(ApiErrorCode.CL_CUS1600) -> {
                    // 数量を更新する
                    updateCartList(goodsCode, price - 1, true).getOrThrow()
                    // The rollback runs before the null check, so the quantity is reduced even
                    // when the generic error is shown instead; for example, a read-back quantity
                    // of 3 sets the cart to 2.
                    status.cigaretteOrderMaxAmount?.let {
                        throw G86AddToCartError.ShowCigaretteSubtotalOverDialog(it)
                    } ?: run {
                        Timber.d("「たばこ注文上限金額」がnullのため代わりに予期せぬエラーを表示")
                        throw SevenNowApiException.Other()
                    }
                }

                // CL_CUS0011
                // 「合計金額」がnullの場合は、予期せぬエラーとする
                status.errorCodeList.contains(ApiErrorCode.CL_CUS0011) -> {
                    // 数量を更新する
                    updateCartList(goodsCode, price - 1, true).getOrThrow()
                    // CL_CUS1600 is tested first, so a status carrying both limit codes only shows
                    // the cigarette dialog.
                    status.maxPrice?.let {
                        throw G86AddToCartError.ShowSubtotalOverMaxPriceDialog(it)
                    } ?: run {
                        Timber.d("「合計金額」がnullのため代わりに予期せぬエラーを表示")
                        throw SevenNowApiException.Other()
                    }
                }
            }

            // Reached only when neither limit code is present; a list containing CL_CUS0010 sets
            // the cigarette flag even alongside other codes, while a list such as one holding only
            // an unknown code throws.
            val hasError: Boolean = status.errorCodeList.isNotEmpty()
            var isTransitionToCigarette = false
            if (hasError) {
                if (status.errorCodeList.contains(ApiErrorCode.CL_CUS0010)) {
                    isTransitionToCigarette = true
                } else {
                    // 予期せぬエラーとする
                    throw SevenNowApiException.Other()
                }
            }
            // The value named price is the item quantity read from addGoodsList, not an amount.
            G19ScreenParam(
                goodsCode,
                price,
                isTransitionToCigarette
            )
        }.onFailure { e ->
            when (e) {
                is G86AddToCartError.ShowLoginGuideDialog -> {
                    callback.showLoginGuideDialog()
                }
                is G86AddToCartError.ShowDateOfBirthRegistrationDialog -> {
                    callback.showDateOfBirthRegistrationDialog()
                }
                is G86AddToCartError.ShowSubtotalOverMaxPriceDialog -> {
                    // Both limit dialogs receive the maximum carried in the status that was read
                    // before the rollback.
                    callback.showSubtotalOverMaxPriceDialog(e.max)
                }
                is G86AddToCartError.ShowCigaretteSubtotalOverDialog -> {
                    callback.showCigaretteSubtotalOverDialog(e.max)
                }
                is G86AddToCartError.ShowBadRequestErrorDialog -> {
                    callback.showBadRequestErrorDialog(e.exception)
                }
                else -> {
                    // Covers the Other exception, the missing-quantity NoSuchElementException and
                    // any error resumed from the retry path.
                    callback.showApiErrorDialog(e)
                }
            }
        }.getOrNull()
    }

    /**
     * OnErrorCallback
     *
     * G-86画面での問い合わせ番号、企業別エラー以外のエラー処理を定義.
     */
    interface OnErrorCallback {
        /** ゲスト状態の場合のログインガイドメッセージを表示 */
        suspend fun showLoginGuideDialog()
        /** 生年月日未登録の場合のメッセージを表示 */
        suspend fun showDateOfBirthRegistrationDialog()
        /** タバコの合計金額オーバーの場合のメッセージを表示 */
        suspend fun showCigaretteSubtotalOverDialog(max: Price)
        /** カート内の合計金額が上限を超えた場合のメッセージを表示 */
        suspend fun showSubtotalOverMaxPriceDialog(max: Price)
        /** 動的エラーメッセージを表示 */
        suspend fun showBadRequestErrorDialog(badRequest: SevenNowApiException.BadRequest)
        /** 固定エラーメッセージを表示 */
        suspend fun showApiErrorDialog(throwable: Throwable)
    }

    /**
     * カート情報を更新する処理.
     * @param goodsCode 商品のコード
     * @param goodsQuantity 商品の数量
     * @param minusButtonPushFlg マイナスボタンを押した場合、チェックする
     * @return カートリストのステータス
     */
    private suspend fun updateCartList(
        goodsCode: String,
        goodsQuantity: Int,
        minusButtonPushFlg: Boolean = false
    ): Result<CartListStatus> = suspendCoroutine { continuation ->
        CoroutineScope(coroutineContext).launch {
            // カート情報を更新し、成功ならば、カートリストステータスを返す
            runCatching {
                // A null-free result here is wrapped in Result.success, which the callers unwrap
                // with getOrThrow.
                cartRepository.updateCartList(
                    goodsCode,
                    goodsQuantity,
                    minusButtonPushFlg
                )
            }.onSuccess {
                continuation.resume(Result.success(it))
            }.onFailure { e ->
                when (e) {
                    is SevenNowApiException.BadRequest ->{
                        // BadRequest is never retried; it is wrapped so invoke can pass the
                        // original exception to showBadRequestErrorDialog.
                        continuation.resumeWithException(G86AddToCartError.ShowBadRequestErrorDialog(e))
                    }
                    else -> {
                        // 共通処理のリトライ
                        retryCheck(
                            e
                        ) {
                            // カートを再更新し、その結果を返す
                            continuation.resume(
                                updateCartList(
                                    goodsCode,
                                    goodsQuantity,
                                    minusButtonPushFlg
                                )
                            )
                        }.onFailure {
                            // The lambda given to retryCheck resumes with the Result of a fresh
                            // recursive updateCartList call, so a retried attempt gets the same
                            // BadRequest and retry handling; a failure reported by retryCheck is
                            // resumed as an exception and reaches invoke's onFailure.
                            continuation.resumeWithException(it)
                        }
                    }
                }
            }
        }
    }
}
