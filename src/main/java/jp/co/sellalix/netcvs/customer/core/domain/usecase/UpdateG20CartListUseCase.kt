/*
 * Changes one cart item's quantity through CartRepository and turns the server's cart status into
 * screen data. invoke sends minus presses to removeCartList and others to addCartList; both call
 * updateCartList, which runs the repository call on Dispatchers.IO and may repeat it through
 * retryCheck. A failed update goes to errorHandling, which turns a BadRequest into messages for
 * on400Exception and anything else into onFailure. A successful one is passed to linkToKarte and
 * then, converted by toG20UpdatedCartList, to onSuccess; the add path first undoes the addition
 * when shouldRestoreCartState is true.
 */
package jp.co.sellalix.netcvs.customer.core.domain.usecase

import jp.co.sellalix.netcvs.customer.core.analytics.DefaultKarteTracker
import jp.co.sellalix.netcvs.customer.core.model.CartListStatus
import jp.co.sellalix.netcvs.customer.core.model.constant.ApiErrorCode
import jp.co.sellalix.netcvs.customer.core.model.karte.GoodsDataForKarte
import jp.co.sellalix.netcvs.customer.core.domain.RetryCheck
import jp.co.sellalix.netcvs.customer.core.domain.repository.CartRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository
import jp.co.sellalix.netcvs.customer.core.model.G20GoodsErrorMessage
import jp.co.sellalix.netcvs.customer.core.model.GoodsPanelData
import jp.co.sellalix.netcvs.customer.core.model.GoodsRowData
import jp.co.sellalix.netcvs.customer.core.model.exception.SevenNowApiException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * カルテにカートイベントを送信する.
 */
internal fun cartEventForKarte(
    isLoggedIn: Boolean,
    cartListStatus: CartListStatus,
) {
    // Picked and added goods are joined, and distinct drops any entry equal to an earlier one
    // before each is converted to GoodsDataForKarte.
    val goodsDataForKarteList =
        cartListStatus.pickedGoodsList.plus(cartListStatus.addGoodsList).distinct().map {
            with(GoodsDataForKarte) { it.toGoodsDataForKarte() }
        }
    // status is true only when the cart holds at least one item; the added, deleted and stage ids
    // are sent empty and the screen id is fixed to g20.
    DefaultKarteTracker.cart(
        isLoggedIn = isLoggedIn,
        price = cartListStatus.subtotalFeeTaxEx,
        quantity = cartListStatus.totalQuantityInCart,
        status = cartListStatus.totalQuantityInCart > 0,
        items = goodsDataForKarteList,
        addedItemId = "",
        deletedItemId = "",
        screenId = "g20",
        stageId = "",
    )
}

/**
 * oldResult と 現 errorCodeList をマージし、重複を除く.
 */
internal fun CartListStatus.mergeErrorCodeList(
    oldResult: List<ApiErrorCode>,
): CartListStatus {
    // Old codes come first and distinct keeps each code's first occurrence: old [A, B] and current
    // [B, C] give [A, B, C].
    return copy(errorCodeList = oldResult.plus(errorCodeList).distinct())
}

/**
 * errorCodeList に CL_CUS0011 または CL_CUS1600 が含まれているかを判定する
 */
internal fun CartListStatus.shouldRestoreCartState(): Boolean {
    // A true result makes addCartList undo the quantity it just added; both codes also disable the
    // plus button.
    return errorCodeList.contains(ApiErrorCode.CL_CUS0011) ||
        errorCodeList.contains(ApiErrorCode.CL_CUS1600)
}

/**
 * Implements CoroutineScope to supply the dispatcher used by updateCartList for repository calls.
 */
class UpdateG20CartListUseCase(
    private val cartRepository: CartRepository,
    private val getG20GoodsErrorMessageUseCase: GetG20GoodsErrorMessageUseCase,
    private val memberRepository: MemberRepository,
    private val retryCheck: RetryCheck,
) : CoroutineScope {
    override val coroutineContext: CoroutineDispatcher = Dispatchers.IO
    /**
     * goodsQuantity is passed through unchanged to the chosen path. A failed first update reports
     * to exactly one of on400Exception or onFailure and skips onSuccess; linkToKarte defaults to
     * cartEventForKarte and is called before onSuccess.
     */
    suspend operator fun invoke(
        goodsCode: String,
        goodsQuantity: Int,
        minusButtonPushFlg: Boolean,
        currentAddedGoodsList: List<G20CartGoodsPanelData>,
        currentPickedGoodsList: List<G20CartGoodsPanelData>,
        forYouRecommendationRowData: GoodsRowData,
        strings: GetG20GoodsErrorMessageUseCaseStrings,
        onSuccess: (G20UpdatedCartList) -> Unit,
        on400Exception: suspend (
            messages: List<G20GoodsErrorMessage>,
            isPlusButtonEnabled: Boolean,
        ) -> Unit,
        onFailure: suspend (exception: Throwable) -> Unit,
        s3Url: String,
        linkToKarte: (isLoginState: Boolean, cartListStatus: CartListStatus) -> Unit = ::cartEventForKarte,
    ) {
        if (minusButtonPushFlg) {
            removeCartList(
                goodsCode = goodsCode,
                goodsQuantity = goodsQuantity,
                currentAddedGoodsList = currentAddedGoodsList,
                currentPickedGoodsList = currentPickedGoodsList,
                forYouRecommendationRowData = forYouRecommendationRowData,
                strings = strings,
                onSuccess = onSuccess,
                on400Exception = on400Exception,
                onFailure = onFailure,
                s3Url = s3Url,
                linkToKarte = linkToKarte,
            )
        } else {
            addCartList(
                goodsCode = goodsCode,
                goodsQuantity = goodsQuantity,
                currentAddedGoodsList = currentAddedGoodsList,
                currentPickedGoodsList = currentPickedGoodsList,
                forYouRecommendationRowData = forYouRecommendationRowData,
                strings = strings,
                onSuccess = onSuccess,
                on400Exception = on400Exception,
                onFailure = onFailure,
                s3Url = s3Url,
                linkToKarte = linkToKarte,
            )
        }
    }

    private suspend fun addCartList(
        goodsCode: String,
        goodsQuantity: Int,
        currentAddedGoodsList: List<G20CartGoodsPanelData>,
        currentPickedGoodsList: List<G20CartGoodsPanelData>,
        forYouRecommendationRowData: GoodsRowData,
        strings: GetG20GoodsErrorMessageUseCaseStrings,
        onSuccess: (G20UpdatedCartList) -> Unit,
        on400Exception: suspend (
            messages: List<G20GoodsErrorMessage>,
            isPlusButtonEnabled: Boolean,
        ) -> Unit,
        onFailure: suspend (exception: Throwable) -> Unit,
        s3Url: String,
        linkToKarte: (isLoginState: Boolean, cartListStatus: CartListStatus) -> Unit,
    ) {
        // The first request never sets the minus flag; on failure the error callbacks run and the
        // return below leaves addCartList, so no event and no onSuccess follow.
        val cartListStatus =
            updateCartList(
                goodsCode,
                goodsQuantity,
                minusButtonPushFlg = false,
            ).getOrElse { e ->
                errorHandling(
                    exception = e,
                    strings = strings,
                    on400Exception = on400Exception,
                    onFailure = onFailure,
                )
                return
            }

        // 加算した分を取り消し
        val rollBackCartListStatus =
            if (cartListStatus.shouldRestoreCartState()) {
                // The rollback quantity comes from the server's addGoodsList entry for this goods
                // code, not from goodsQuantity: an entry of 3 sends 2 with the minus flag set.
                val quantity =
                    cartListStatus.addGoodsList.firstOrNull { it.goodsCd == goodsCode }
                        ?.addGoodsQuantity
                // No matching entry means nothing to undo, so the first status is kept.
                if (quantity != null) {
                    // If the rollback request fails, errorHandling fires an error callback but
                    // getOrNull yields null, so the first status is used and linkToKarte and
                    // onSuccess still run after it. On success the first status's codes are merged
                    // ahead of the rollback's, which keeps CL_CUS0011 or CL_CUS1600 in the list
                    // and the plus button disabled.
                    updateCartList(
                        goodsCode,
                        quantity.toInt() - 1,
                        minusButtonPushFlg = true,
                    ).onFailure { e ->
                        errorHandling(
                            exception = e,
                            strings = strings,
                            on400Exception = on400Exception,
                            onFailure = onFailure,
                        )
                    }
                        .getOrNull()
                        ?.mergeErrorCodeList(cartListStatus.errorCodeList)
                        ?: cartListStatus
                } else {
                    cartListStatus
                }
            } else {
                cartListStatus
            }
        // The event carries the status after any rollback, so it matches what onSuccess shows.
        linkToKarte(
            memberRepository.isLoggedIn(),
            rollBackCartListStatus,
        )
        onSuccess(
            rollBackCartListStatus.toG20UpdatedCartList(
                currentAddedGoodsList = currentAddedGoodsList,
                currentPickedGoodsList = currentPickedGoodsList,
                forYouRecommendationRowData = forYouRecommendationRowData,
                strings = strings,
                s3Url = s3Url,
            ),
        )
    }

    /**
     * Sends any non-BadRequest to onFailure. A BadRequest whose codes are all expected goes to
     * on400Exception with messages and a plus-button flag from its errorCodeList; one with an
     * unexpected code goes to onFailure with the failure from handle400Error.
     */
    private suspend fun errorHandling(
        exception: Throwable,
        strings: GetG20GoodsErrorMessageUseCaseStrings,
        on400Exception: suspend (
            messages: List<G20GoodsErrorMessage>,
            isPlusButtonEnabled: Boolean,
        ) -> Unit,
        onFailure: suspend (exception: Throwable) -> Unit,
    ) {
        if (exception !is SevenNowApiException.BadRequest) {
            onFailure(exception)
            return
        }

        exception.handle400Error(strings)
            .onSuccess { messages ->
                val isPlusButtonEnabled = isPlusButtonEnabled(exception.errorCodeList)
                on400Exception(messages, isPlusButtonEnabled)
            }
            .onFailure { onFailure(it) }
    }

    private suspend fun removeCartList(
        goodsCode: String,
        goodsQuantity: Int,
        currentAddedGoodsList: List<G20CartGoodsPanelData>,
        currentPickedGoodsList: List<G20CartGoodsPanelData>,
        forYouRecommendationRowData: GoodsRowData,
        strings: GetG20GoodsErrorMessageUseCaseStrings,
        onSuccess: (G20UpdatedCartList) -> Unit,
        on400Exception: suspend (
            messages: List<G20GoodsErrorMessage>,
            isPlusButtonEnabled: Boolean,
        ) -> Unit,
        onFailure: suspend (exception: Throwable) -> Unit,
        s3Url: String,
        linkToKarte: (isLoginState: Boolean, cartListStatus: CartListStatus) -> Unit,
    ) {
        // The minus path passes the flag true and never rolls back; failures are handled as in
        // addCartList and end the method.
        val cartListStatus =
            updateCartList(goodsCode, goodsQuantity, true)
                .getOrElse { e ->
                    errorHandling(
                        exception = e,
                        strings = strings,
                        on400Exception = on400Exception,
                        onFailure = onFailure,
                    )
                    return
                }

        linkToKarte(
            memberRepository.isLoggedIn(),
            cartListStatus,
        )
        onSuccess(
            cartListStatus.toG20UpdatedCartList(
                currentAddedGoodsList = currentAddedGoodsList,
                currentPickedGoodsList = currentPickedGoodsList,
                forYouRecommendationRowData = forYouRecommendationRowData,
                strings = strings,
                s3Url = s3Url,
            ),
        )
    }

    /**
     * Builds the screen model from this status; the current panel lists are read only to carry
     * over each goods' favourite flag by goods code.
     */
    private suspend fun CartListStatus.toG20UpdatedCartList(
        currentAddedGoodsList: List<G20CartGoodsPanelData>,
        currentPickedGoodsList: List<G20CartGoodsPanelData>,
        forYouRecommendationRowData: GoodsRowData,
        strings: GetG20GoodsErrorMessageUseCaseStrings,
        s3Url: String,
    ): G20UpdatedCartList {
        // When no current added panel with this goods code is found, isFavorite is false.
        val addGoodsPanelData =
            addGoodsList.map { addedGoods ->
                val isFavorite =
                    currentAddedGoodsList.firstOrNull { it.goodsCode == addedGoods.goodsCd }
                        ?.goodsPanelData
                        ?.isFavorite
                        ?: false

                G20CartGoodsPanelData.of(
                    value = addedGoods,
                    isFavorite = isFavorite,
                    s3Url = s3Url,
                )
            }

        // Picked goods follow the same rule against currentPickedGoodsList.
        val pickedGoodsPanelData =
            pickedGoodsList.map { pickedGoods ->
                val isFavorite =
                    currentPickedGoodsList.firstOrNull { it.goodsCode == pickedGoods.goodsCd }
                        ?.goodsPanelData
                        ?.isFavorite
                        ?: false

                G20CartGoodsPanelData.of(
                    value = pickedGoods,
                    isFavorite = isFavorite,
                    s3Url = s3Url,
                )
            }

        // The local shadows the parameter; its goods prices are replaced from this status by
        // mergeGoodsPrice.
        val forYouRecommendationRowData =
            forYouRecommendationRowData.copy(
                goodsList = mergeGoodsPrice(forYouRecommendationRowData.goodsList, this),
            )

        // clientErrorCode comes from the minimum-usage shortage, messages from each error code
        // with nulls dropped, and the plus flag from isPlusButtonEnabled.
        return G20UpdatedCartList(
            cartListStatus = this,
            addedGoodsList = addGoodsPanelData,
            pickedGoodsList = pickedGoodsPanelData,
            forYouRecommendationRowData = forYouRecommendationRowData,
            clientErrorCode = handleClientErrorCode(this),
            g20GoodsErrorMessage = errorCodeList.mapNotNull { code -> getG20GoodsErrorMessageUseCase(code, strings, this) },
            plusButtonEnabled = isPlusButtonEnabled(errorCodeList),
        )
    }

    /**
     * A shortage of 300.0 returns CL_G200005; a null shortage counts as 0.0 and returns null.
     */
    private fun handleClientErrorCode(status: CartListStatus): ApiErrorCode? {
        // 最低利用金額不足
        if ((status.minimumUsageShortagePrice?.raw ?: 0.0) > 0.0) {
            return ApiErrorCode.CL_G200005
        }
        return null
    }

    private fun isPlusButtonEnabled(errorCodeList: List<ApiErrorCode>): Boolean {
        val disabledErrorCodeList =
            listOf(
                ApiErrorCode.CL_CUS0006,
                ApiErrorCode.CL_CUS0009,
                ApiErrorCode.CL_CUS0008,
                ApiErrorCode.CL_CSA2202,
                ApiErrorCode.CL_CUS0010,
                ApiErrorCode.CL_CUS0011,
                ApiErrorCode.CL_CUS1600,
            )
        // Any one of the seven codes disables the plus button; an empty list keeps it enabled.
        return errorCodeList.none { it in disabledErrorCodeList }
    }

    /**
     * Builds messages for every code with no cart status, passing the server's texts for
     * CL_CUS0006 and CL_CUS0008; the result fails if any code is outside errorCodes, which adds
     * CL_G200005 to the seven plus-button codes.
     */
    private suspend fun SevenNowApiException.BadRequest.handle400Error(
        strings: GetG20GoodsErrorMessageUseCaseStrings,
    ): Result<List<G20GoodsErrorMessage>> {
        val errorCodes =
            listOf(
                ApiErrorCode.CL_CUS0006,
                ApiErrorCode.CL_CSA2202,
                ApiErrorCode.CL_CUS0009,
                ApiErrorCode.CL_CUS0008,
                ApiErrorCode.CL_CUS0010,
                ApiErrorCode.CL_CUS0011,
                ApiErrorCode.CL_CUS1600,
                ApiErrorCode.CL_G200005,
            )

        // Both stay empty when the server sends no matching entry; for repeated entries the last
        // one wins.
        var errorMessageAbbr = ""
        var errorMessageNudge = ""
        for (error in errorList) {
            when (error.errorCode) {
                ApiErrorCode.CL_CUS0006.name -> {
                    errorMessageAbbr = error.errorMessage
                }
                ApiErrorCode.CL_CUS0008.name -> {
                    errorMessageNudge = error.errorMessage
                }
            }
        }

        val messages =
            errorCodeList.mapNotNull {
                getG20GoodsErrorMessageUseCase(
                    it,
                    strings,
                    null,
                    errorMessageAbbr,
                    errorMessageNudge,
                )
            }
        // 想定外のエラーコードが含まれる場合は失敗として扱う
        return if (errorCodeList.all { it in errorCodes }) {
            Result.success(messages)
        } else {
            Result.failure(SevenNowApiException.Other())
        }
    }

    /**
     * suspendCoroutine holds the caller until the launched coroutine resumes it with the result.
     * On failure retryCheck decides whether its block runs; that block calls updateCartList again
     * and resumes with that call's Result, and when retryCheck returns a failure the caller is
     * resumed with the original exception e.
     */
    private suspend fun updateCartList(
        goodsCode: String,
        goodsQuantity: Int,
        minusButtonPushFlg: Boolean,
    ): Result<CartListStatus> =
        suspendCoroutine { continuation ->
            CoroutineScope(coroutineContext).launch {
                runCatching {
                    cartRepository.updateCartList(
                        goodsCode = goodsCode,
                        goodsQuantity = goodsQuantity,
                        minusButtonPushFlg = minusButtonPushFlg,
                    )
                }.onSuccess {
                    continuation.resume(Result.success(it))
                }.onFailure { e ->
                    retryCheck(e) {
                        continuation.resume(updateCartList(goodsCode, goodsQuantity, minusButtonPushFlg))
                    }.onFailure {
                        continuation.resumeWithException(e)
                    }
                }
            }
        }

    /**
     * Each recommendation panel takes prices and flags from the cart goods with the same code;
     * picked goods are searched before added ones, and panels with no match are returned
     * unchanged. The recommended prices fill taxExPrice and taxInPrice, and the cart prices fill
     * the discounted fields.
     */
    private fun mergeGoodsPrice(
        goodsPanelData: List<GoodsPanelData>,
        cartListStatus: CartListStatus,
    ): List<GoodsPanelData> {
        // 表示金額はcartListStatus由来の値を使う
        val goodsList = (cartListStatus.pickedGoodsList + cartListStatus.addGoodsList)
        return goodsPanelData.map { goodsPanel ->
            val targetGoods = goodsList.firstOrNull { goods -> goods.goodsCd == goodsPanel.code } ?: return@map goodsPanel
            goodsPanel.copy(
                isCigarette = targetGoods.cigaretteFlg,
                isDiscount = targetGoods.discountFlg,
                taxExPrice = targetGoods.recommendedTaxExPrice,
                taxInPrice = targetGoods.recommendedTaxInPriceDecimal,
                discountedTaxExPrice = targetGoods.taxExPrice,
                discountedTaxInPrice = targetGoods.taxInPriceDecimal,
            )
        }
    }
}
