@file:JvmName("SevenNowApiExceptionKt")

package jp.co.sellalix.netcvs.customer.core.model.exception

import jp.co.sellalix.netcvs.customer.core.model.SevenNowApiError
import jp.co.sellalix.netcvs.customer.core.model.constant.ApiErrorCode
import jp.co.sellalix.netcvs.customer.core.model.constant.previewUnauthorizedErrorCodeForCommonErrorHandling
import jp.co.sellalix.netcvs.customer.core.model.previewUnavailableError

// Preview -------------------------------------------------------------------------------------------------------------
internal fun previewSevenNowApiException(): SevenNowApiException = listOf(
    SevenNowApiException.BadRequest(
        SevenNowApiError(
            errorCode = ApiErrorCode.values().random().toString(),
            ""
        )
    ),
    SevenNowApiException.Unauthorized(
        SevenNowApiError(
            errorCode = previewUnauthorizedErrorCodeForCommonErrorHandling().toString(),
            ""
        )
    ),
    SevenNowApiException.Unavailable(
        previewUnavailableError()
    ),
    SevenNowApiException.Conflict(),
    SevenNowApiException.Gone,
    SevenNowApiException.InternalError(
        null
    ),
    SevenNowApiException.NetworkError(),
    SevenNowApiException.Other()
).random()
