/*
 * Provides sample cart list states for previews that differ mainly in whether an error code is
 * present.
 */
@file:JvmName("CartListStatusKt")

package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.model.constant.ApiErrorCode
import jp.co.sellalix.netcvs.customer.core.model.domain.Price

/**
 * Carries the CL_CUS0010 error with one added item, a 1000 subtotal with and without tax, a 100
 * delivery fee discount and a 200 minimum usage price.
 */
val previewCartStatus = CartListStatus(
        errorCodeList = listOf(ApiErrorCode.CL_CUS0010),
        totalQuantityInCart = 1,
        addGoodsList = listOf(previewCartGoodsInfo),
        pickedGoodsList = emptyList(),
        subtotalFeeTaxIn = Price(1000),
        subtotalFeeTaxEx = Price(1000),
        deliveryFeeDiscount = Price(100),
        minimumUsagePrice = Price(200),
    )


/**
 * Has the same figures but no errors; subtotalFeeTaxEx is omitted, so it takes the default that
 * CartListStatus declares.
 */
val previewCartListStatusNoError = CartListStatus(
        errorCodeList = emptyList(),
        totalQuantityInCart = 1,
        addGoodsList = listOf(previewCartGoodsInfo),
        pickedGoodsList = emptyList(),
        subtotalFeeTaxIn = Price(1000),
        deliveryFeeDiscount = Price(100),
        minimumUsagePrice =Price(200),
    )
