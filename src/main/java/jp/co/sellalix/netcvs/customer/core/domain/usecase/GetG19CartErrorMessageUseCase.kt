/*
 * Converts cart API error codes plus cart status into an ordered list of display messages. by200
 * merges the given codes with the status's own codes, dropping duplicates. by400Error converts
 * only when every code belongs to the five codes handled below; otherwise it runs the callback and
 * returns an empty list. Both paths end in convertG19ErrorMessage, which joins text fragments
 * around limits and prices.
 */
package jp.co.sellalix.netcvs.customer.core.domain.usecase

import jp.co.sellalix.netcvs.customer.core.model.CartListStatus
import jp.co.sellalix.netcvs.customer.core.model.constant.ApiErrorCode
import jp.co.sellalix.netcvs.customer.core.model.constant.ApiErrorCode.CL_CSA2202
import jp.co.sellalix.netcvs.customer.core.model.constant.ApiErrorCode.CL_CUS0009
import jp.co.sellalix.netcvs.customer.core.model.constant.ApiErrorCode.CL_CUS0010
import jp.co.sellalix.netcvs.customer.core.model.constant.ApiErrorCode.CL_CUS0011
import jp.co.sellalix.netcvs.customer.core.model.constant.ApiErrorCode.CL_CUS1600

/**
 * カートエラーコードからエラーメッセージを取得
 */
class GetG19CartErrorMessageUseCase {
    /**
     * HTTP200の場合のエラーメッセージ変換
     */
    fun by200(
        errorCodeList: List<ApiErrorCode> = listOf(),
        cartListStatus: CartListStatus,
        strings: GetG19CartErrorUseCaseStrings,
        cartGoodsLimit: Int,
        shouldAddPriceChangeMessage: Boolean = false
    ): List<String> = convertG19ErrorMessage(
        errorCodeList.union(cartListStatus.errorCodeList).toList(),
        cartListStatus,
        strings,
        cartGoodsLimit,
        shouldAddPriceChangeMessage
    )

    /**
     * HTTP400の場合のエラーメッセージ変換
     */
    fun by400Error(
        errorCodeList: List<ApiErrorCode>,
        cartListStatus: CartListStatus,
        strings: GetG19CartErrorUseCaseStrings,
        showG95UnExpectedDialog: () -> Unit,
        cartGoodsLimit: Int,
        shouldAddPriceChangeMessage: Boolean = false
    ): List<String> {
        // all returns true for an empty list, so an empty 400 code list still reaches the
        // conversion and can only yield the shortage message or, if the flag is set, the price
        // change message.
        val isContainsCategorizingErrorCode = errorCodeList.all {
            listOf(
                CL_CUS0009,
                CL_CUS1600,
                CL_CUS0011,
                CL_CUS0010,
                CL_CSA2202
            ).contains(it)
        }
        return if (isContainsCategorizingErrorCode)
            this.convertG19ErrorMessage(errorCodeList, cartListStatus, strings, cartGoodsLimit, shouldAddPriceChangeMessage)
        else {
            // The caller gets no messages here, so the callback alone reports the unexpected
            // error.
            showG95UnExpectedDialog()
            emptyList()
        }
    }

    private fun convertG19ErrorMessage(
        errorCodeList: List<ApiErrorCode>,
        cartListStatus: CartListStatus,
        strings: GetG19CartErrorUseCaseStrings,
        cartGoodsLimit: Int,
        shouldAddPriceChangeMessage: Boolean
    ): List<String> =
        mutableListOf<String>().apply {
            // Messages come out in this fixed order whatever the order of the codes, and a
            // repeated code still adds one message. With a limit of 30, the message is CS_G19_024
            // + "30" + CS_G19_025.
            if (errorCodeList.contains(CL_CUS0009)) {
                add(strings.CS_G19_024 + cartGoodsLimit + strings.CS_G19_025)
            }
            if (errorCodeList.contains(CL_CSA2202)) {
                add(strings.CS_G19_026)
            }
            if (errorCodeList.contains(CL_CUS1600)) {
                // A null maximum amount leaves the two fragments joined with nothing between them.
                add(strings.CS_G19_027 + (cartListStatus.cigaretteOrderMaxAmount?.withComma ?: "") + strings.CS_G19_028)
            }
            if (errorCodeList.contains(CL_CUS0011)) {
                // The same maximum price is inserted twice, between three fragments.
                add(strings.CS_G19_029 + (cartListStatus.maxPrice?.withComma ?: "") + strings.CS_G19_030 + (cartListStatus.maxPrice?.withComma ?: "") + strings.CS_G19_031)
            }
            // This message depends only on cart status, not on any error code; a null or zero
            // shortage skips it.
            if ((cartListStatus.minimumUsageShortagePrice?.raw ?: 0.0) > 0.0) {
                add(strings.CS_G19_032 + (cartListStatus.minimumUsageShortagePrice?.withComma ?: "") + strings.CS_G19_033)
            }
            // The code and the flag together still add this message once.
            if (errorCodeList.contains(CL_CUS0010) || shouldAddPriceChangeMessage) {
                add(strings.CS_G19_034)
            }
        }
}
