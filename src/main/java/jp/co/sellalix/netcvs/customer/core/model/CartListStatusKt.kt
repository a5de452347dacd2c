@file:JvmName("CartListStatusKt")

package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.model.constant.ApiErrorCode
import jp.co.sellalix.netcvs.customer.core.model.domain.Price

/**
 * Preview carrying error code CL_CUS0010 and an explicit totalPrice of 1000.
 */
val previewCartStatus = CartListStatus(
        errorCodeList = listOf(ApiErrorCode.CL_CUS0010),
        storeId = 1,
        products = listOf(previewCartGoodsInfo),
        withUnusableProducts = emptyList(),
        goodsTotalPrice = Price(1000),
        totalPrice = Price(1000),
        couponTotalDiscount = Price(100),
        minimumOrderAmount = Price(200),
        taxRate = 10,
    )


/**
 * Same cart with no errors. totalPrice is not passed, so the constructor default applies.
 */
val previewCartListStatusNoError = CartListStatus(
        errorCodeList = emptyList(),
        storeId = 1,
        products = listOf(previewCartGoodsInfo),
        withUnusableProducts = emptyList(),
        goodsTotalPrice = Price(1000),
        couponTotalDiscount = Price(100),
        minimumOrderAmount =Price(200),
        taxRate = 10,
    )
