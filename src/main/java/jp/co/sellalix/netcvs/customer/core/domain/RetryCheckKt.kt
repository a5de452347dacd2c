/*
 * Decides which errors RetryCheck retries: only Unauthorized exceptions whose errorCode string
 * equals the name of ApiErrorCode.SC_W_CSA9005.
 */
package jp.co.sellalix.netcvs.customer.core.domain

import jp.co.sellalix.netcvs.customer.core.model.constant.ApiErrorCode
import jp.co.sellalix.netcvs.customer.core.model.exception.SevenNowApiException

internal fun Throwable.isRetryApiTarget(): Boolean {
    return this is SevenNowApiException.Unauthorized && this.errorCode == ApiErrorCode.SC_W_CSA9005.name
}
