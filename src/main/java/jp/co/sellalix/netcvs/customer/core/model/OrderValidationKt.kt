/*
 * Defines a fixed OrderValidation whose result is true yet still carries one error entry,
 * SC_W_CSA2251.
 */
@file:JvmName("OrderValidationKt")

package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.model.constant.ApiErrorCode

val previewOrderValidation = OrderValidation(
    result = true,
    errorInfoList = listOf(
        OrderValidationResult(
            ApiErrorCode.SC_W_CSA2251
        )
    )
)
