/*
 * Wraps a block so anything it throws is reported to Crashlytics as a data-access error.
 */
package jp.co.sellalix.netcvs.customer.core.repository.inline

import jp.co.sellalix.netcvs.customer.core.analytics.CrashlyticsTracker

inline fun <T,R> T.letWithDataError(block: (T) -> R): R {
    // Reporting does not swallow the error: getOrThrow rethrows it to the caller.
    return runCatching { block(this) }.onFailure { CrashlyticsTracker.sendTracker(it, CrashlyticsTracker.ErrorIdType.SEVENNOW_APP_DATA_ACC_ERR) }.getOrThrow()
}
