/*
 * Deletes one item from the cart through the repository and rebuilds the cart screen state from
 * the cart status that comes back. invoke first waits on deleteCartList, which runs the repository
 * call in a coroutine on the IO dispatcher and passes failures to retryCheck. The returned status
 * then drives everything else: the rebuilt added and picked panels, the price merge into the
 * recommendation row, a warning code and the mapped error messages. An analytics cart event with
 * the deleted code is sent only after the result object is built.
 */
package jp.co.sellalix.netcvs.customer.core.domain.usecase

import jp.co.sellalix.netcvs.customer.core.analytics.DefaultKarteTracker
import jp.co.sellalix.netcvs.customer.core.domain.RetryCheck
import jp.co.sellalix.netcvs.customer.core.domain.repository.CartRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository
import jp.co.sellalix.netcvs.customer.core.model.CartListStatus
import jp.co.sellalix.netcvs.customer.core.model.G20GoodsErrorMessage
import jp.co.sellalix.netcvs.customer.core.model.GoodsPanelData
import jp.co.sellalix.netcvs.customer.core.model.GoodsRowData
import jp.co.sellalix.netcvs.customer.core.model.constant.ApiErrorCode
import jp.co.sellalix.netcvs.customer.core.model.karte.GoodsDataForKarte

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class Delete20CartListUseCase(
    private val cartRepository: CartRepository,
    private val getG20GoodsErrorMessageUseCase: GetG20GoodsErrorMessageUseCase,
    private val memberRepository: MemberRepository,
    private val retryCheck: RetryCheck,
) : CoroutineScope {
    /**
     * deleteCartList launches its repository call in a new scope built from this context, so that
     * call runs on the IO dispatcher.
     */
    override val coroutineContext = Dispatchers.IO

    /**
     * Turns the repository call into a suspending Result. suspendCoroutine throws if a
     * continuation is resumed twice, so each path must resume it at most once.
     */
    private suspend fun deleteCartList(
        goodsCode: String,
    ): Result<CartListStatus> = suspendCoroutine { continuation ->
        CoroutineScope(coroutineContext).launch {
            runCatching {
                cartRepository.deleteCartList(goodsCode)
            }.onSuccess {
                continuation.resume(Result.success(it))
            }.onFailure { error ->
                // 失敗時は RetryCheck に再試行を委ねる
                retryCheck(error) {
                    // The nested call suspends until its own attempt is settled, and this caller
                    // is then resumed with that Result.
                    continuation.resume(deleteCartList(goodsCode = goodsCode))
                }.onFailure {
                    // Reached when retryCheck returns a failed Result, so the caller receives that
                    // exception.
                    continuation.resumeWithException(it)
                }
            }
        }
    }

    /**
     * An empty cart outranks a minimum-usage shortage. For example, quantity 0 with shortage 300.0
     * gives CL_G200003, quantity 2 with 300.0 gives CL_G200006, and quantity 2 with a null
     * shortage counts as 0.0 and gives null.
     */
    private fun handleWarningErrorCode(
        cartListStatus: CartListStatus,
    ): ApiErrorCode? {
        return when  {
            cartListStatus.totalQuantityInCart == 0 -> ApiErrorCode.CL_G200003
            (cartListStatus.minimumUsageShortagePrice?.raw ?: 0.0) > 0.0
                -> ApiErrorCode.CL_G200006
            else -> null
        }
    }

    private fun linkToKarte(
        isLoggedIn: Boolean,
        cartListStatus: CartListStatus,
        deletedGoodsCode: String,
    ) {
        // distinct drops elements that are equal across the picked and added lists, so each such
        // item is sent only once.
        val goodsList = (cartListStatus.pickedGoodsList + cartListStatus.addGoodsList).distinct().map {
            with(GoodsDataForKarte) { it.toGoodsDataForKarte() }
        }
        DefaultKarteTracker.cart(
            isLoggedIn,
            cartListStatus.subtotalFeeTaxEx,
            cartListStatus.totalQuantityInCart,
            cartListStatus.totalQuantityInCart > 0,
            goodsList,
            "",
            deletedGoodsCode,
            "g20",
            "",
        )
    }

    /**
     * For each recommendation panel, this takes the first cart item with the same goods code,
     * searching picked items before added ones. The recommended prices become the base prices and
     * the cart prices become the discounted prices. Panels with no matching cart item are returned
     * unchanged.
     */
    private fun mergeGoodsPrice(
        goodsList: List<GoodsPanelData>,
        result: CartListStatus,
    ): List<GoodsPanelData> {
        val merged = result.pickedGoodsList + result.addGoodsList
        return goodsList.map { data ->
            val mergedData = merged.find { it.goodsCd == data.code }
            mergedData?.let {
                data.copy(
                    taxExPrice = it.recommendedTaxExPrice,
                    taxInPrice = it.recommendedTaxInPriceDecimal,
                    discountedTaxExPrice = it.taxExPrice,
                    discountedTaxInPrice = it.taxInPriceDecimal,
                    isCigarette = it.cigaretteFlg,
                    isDiscount = it.discountFlg,
                )
            } ?: data
        }
    }

    /**
     * [goodsCode]カートリストから特定の商品を削除します。
     */
    suspend operator fun invoke(
        goodsCode: String,
        currentAddedGoodsList: List<G20CartGoodsPanelData>,
        currentPickedGoodsList: List<G20CartGoodsPanelData>,
        forYouRecommendationRowData: GoodsRowData,
        strings: GetG20GoodsErrorMessageUseCaseStrings,
        s3Url: String,
    ): G20DeleteCartList {
        // If the deletion fails, the exception leaves invoke here, before any list is built.
        val result = deleteCartList(goodsCode = goodsCode).getOrThrow()

        // Panels are rebuilt from the server's list. The favorite flag is carried over from the
        // current panel with the same goods code, and items not shown before default to false.
        val addGoodsList = result.addGoodsList.map { cartGoodsInfo ->
            val goodsPanelData = currentAddedGoodsList.find {
                it.goodsCode == cartGoodsInfo.goodsCd
            }?.goodsPanelData
            G20CartGoodsPanelData.of(
                value = cartGoodsInfo,
                isFavorite = goodsPanelData?.isFavorite ?: false,
                s3Url = s3Url,
            )
        }

        val pickedGoodsList = result.pickedGoodsList.map { cartGoodsInfo ->
            val goodsPanelData = currentPickedGoodsList.find {
                it.goodsCode == cartGoodsInfo.goodsCd
            }?.goodsPanelData
            G20CartGoodsPanelData.of(
                value = cartGoodsInfo,
                isFavorite = goodsPanelData?.isFavorite ?: false,
                s3Url = s3Url,
            )
        }

        val updatedRowData = forYouRecommendationRowData.copy(
            goodsList = mergeGoodsPrice(
                goodsList = forYouRecommendationRowData.goodsList,
                result = result,
            )
        )

        val warningErrorCode = handleWarningErrorCode(result)

        // mapNotNull leaves out every error code for which the message use case returns null.
        val errorMessages: List<G20GoodsErrorMessage> = result.errorCodeList.mapNotNull {
            getG20GoodsErrorMessageUseCase(
                apiErrorCode = it,
                strings = strings,
                cartListStatus = result,
            )
        }

        return G20DeleteCartList(
            cartListStatus = result,
            addedGoodsList = addGoodsList,
            pickedGoodsList = pickedGoodsList,
            forYouRecommendationRowData = updatedRowData,
            warningErrorCode = warningErrorCode,
            g20GoodsErrorMessage = errorMessages,
        ).also {
            // The login state is read at send time, and the deleted code is the one passed to
            // invoke.
            linkToKarte(
                isLoggedIn = memberRepository.isLoggedIn(),
                cartListStatus = result,
                deletedGoodsCode = goodsCode,
            )
        }
    }
}
