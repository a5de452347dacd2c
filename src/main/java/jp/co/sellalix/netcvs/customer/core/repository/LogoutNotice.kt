/*
 * Sends a CME008 forced-logout request for one member hash and reduces the reply to its result
 * code, or null.
 */
package jp.co.sellalix.netcvs.customer.core.repository

import jp.co.sellalix.netcvs.customer.core.network.extension.errorHandling
import jp.co.sellalix.netcvs.customer.core.openapi.response.CME008RequestForcedLogoutRequestModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.CME008RequestModel

internal suspend fun DefaultOrderRepository.logoutNoticeBody(
    commonMemberIdHash: String,
): String? {
    val request = CME008RequestModel(
        CME008RequestForcedLogoutRequestModel(commonMemberIdHash)
    )
    // The call runs inside handleG90NetworkError with false, and errorHandling is applied to that
    // result before the model is read.
    val response = handleG90NetworkError(false) {
        customerMembaseApi.aPICME008(
            cmE008RequestModel = request
        )
    }.errorHandling()

    // Null when the reply has no commonResponseInfo.
    return response.commonResponseInfo?.resultCode
}
