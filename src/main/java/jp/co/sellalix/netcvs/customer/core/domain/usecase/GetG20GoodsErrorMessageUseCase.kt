/*
 * Turns an API error code into a user-facing G20 error message built from the supplied strings, or
 * returns null for codes it does not handle. One invoke takes a cart-level code and the other
 * takes a per-item validation result. Both read code master values through PropertyRepository and
 * splice them, or amounts from the input, between fixed string pieces.
 */
package jp.co.sellalix.netcvs.customer.core.domain.usecase

import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository
import jp.co.sellalix.netcvs.customer.core.model.CartListStatus
import jp.co.sellalix.netcvs.customer.core.model.G20GoodsErrorMessage
import jp.co.sellalix.netcvs.customer.core.model.OrderValidationResult
import jp.co.sellalix.netcvs.customer.core.model.constant.ApiErrorCode

/**
 * G20 エラーメッセージ取得ユースケース
 */
class GetG20GoodsErrorMessageUseCase(
    private val propertyRepository: PropertyRepository,
) {
    // type1: API固有エラー形式
    suspend operator fun invoke(
        apiErrorCode: ApiErrorCode,
        strings: GetG20GoodsErrorMessageUseCaseStrings,
        cartListStatus: CartListStatus?,
        // CUS0006エラーの場合のメッセージ
        cus0006Message: String? = "",
        // CUS0008エラーの場合のメッセージ
        defaultMessage: String? = "",
    ): G20GoodsErrorMessage? {
        // If the cart status or its maxPrice is null, this is empty, so CUS0011 still builds a
        // message with blank amounts.
        val maxPrice = cartListStatus?.maxPrice?.withComma ?: ""
        // Both master values are fetched on every call, before the code is checked, even when the
        // branch taken does not use them.
        val orderAmountMax = propertyRepository.getCodeMasterValue1("0087")
        val cartLimit = propertyRepository.getCodeMasterValue1("0167")

        val message = when (apiErrorCode) {
            ApiErrorCode.CL_CSA2202 -> {
                strings.CS_G20_070
            }

            ApiErrorCode.CL_CUS0006 -> {
                // A caller passing null here makes the whole result null, while the default empty
                // string yields a message with empty text.
                cus0006Message
            }

            ApiErrorCode.CL_CUS0008 -> {
                defaultMessage
            }

            ApiErrorCode.CL_CUS0009 -> {
                // For example, a master value of "20" yields CS_G20_071 + "20" + CS_G20_072.
                strings.CS_G20_071 + cartLimit + strings.CS_G20_072
            }

            ApiErrorCode.CL_CUS0010 -> {
                strings.CS_G20_074 + "\n" + strings.CS_G20_075
            }

            ApiErrorCode.CL_CUS0011 -> {
                strings.CS_G20_076 +
                        maxPrice +
                        strings.CS_G20_077 +
                        "\n" +
                        strings.CS_G20_078 +
                        maxPrice +
                        strings.CS_G20_079
            }

            ApiErrorCode.CL_CUS1600 -> {
                strings.CS_G20_080 + orderAmountMax + strings.CS_G20_081
            }

            else -> null
        }

        // The goods code is always null for cart-level errors, since they are not tied to one
        // item.
        return message?.let { G20GoodsErrorMessage(goodsCode = null, message = message) }
    }

    /**
     * type2: 商品別エラー形式
     *
     * @param validationError エラー内容
     * @param strings 文言
     */
    suspend operator fun invoke(
        validationError: OrderValidationResult,
        strings: GetG20GoodsErrorMessageUseCaseStrings
    ): G20GoodsErrorMessage? {
        // A missing purchaseAmountMax becomes empty text in both places it appears in the
        // SC_W_CSA0100 message.
        val titleAmountMax = validationError.purchaseAmountMax ?: ""
        val orderAmountMax = propertyRepository.getCodeMasterValue1("0087")
        // A missing quantity becomes 0, so SC_W_CSA1201 then reads CS_G20_083 + "0" + CS_G20_084.
        val saleEnabledQuantity = validationError.saleEnabledQuantity ?: 0
        val message = when (validationError.errorCode) {
            ApiErrorCode.SC_W_CSA2294 -> {
                strings.CS_G20_085
            }

            ApiErrorCode.SC_W_CSA0099 -> {
                strings.CS_G20_086
            }

            ApiErrorCode.SC_W_CSA0100 -> {
                strings.CS_G20_076 +
                        titleAmountMax +
                        strings.CS_G20_077 +
                        "\n" +
                        strings.CS_G20_078 +
                        titleAmountMax +
                        strings.CS_G20_079
            }

            ApiErrorCode.SC_W_CSA1612 -> {
                strings.CS_G20_080 + orderAmountMax + strings.CS_G20_081
            }

            ApiErrorCode.SC_W_CSA1200 -> {
                strings.CS_G20_082
            }

            ApiErrorCode.SC_W_CSA1201 -> {
                strings.CS_G20_083 + saleEnabledQuantity + strings.CS_G20_084
            }

            // These two codes share one message.
            ApiErrorCode.SC_W_CSA2265,
            ApiErrorCode.SC_W_CSA0065,
                -> strings.CS_G20_087

            ApiErrorCode.SC_I_CSA0124,
                -> strings.CS_G20_051

            else -> null
        }
        // Unhandled codes give a null message, and so a null result.
        return message?.let {
            // SC-W-CSA1200、SC-W-CSA1201の場合のみ商品コードを付与する
            if (validationError.errorCode == ApiErrorCode.SC_W_CSA1200 ||
                validationError.errorCode == ApiErrorCode.SC_W_CSA1201
            ) {
                G20GoodsErrorMessage(
                    goodsCode = validationError.goodsCode,
                    message = message,
                )
            } else {
                // All other handled codes get a message with no goods code, so it is not linked to
                // a single item.
                G20GoodsErrorMessage(
                    goodsCode = null,
                    message = message,
                )
            }
        }
    }
}
