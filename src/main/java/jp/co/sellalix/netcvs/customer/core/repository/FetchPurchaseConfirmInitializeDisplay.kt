/*
 * Requests COR008 data, passing both nullable arguments straight through, and returns the Retrofit
 * response for the caller to check.
 */
package jp.co.sellalix.netcvs.customer.core.repository

import jp.co.sellalix.netcvs.customer.core.openapi.response.COR008ResponseModel
import retrofit2.Response

internal suspend fun DefaultOrderRepository.fetchPurchaseConfirmInitializeDisplay(
    codePaymentManagementNo: String?,
    cartRestorePopupFlg: String?,
): Response<COR008ResponseModel> {
    return customerOrderApi.aPICOR008(
        codePaymentManagementNo = codePaymentManagementNo,
        cartRestorePopupFlg = cartRestorePopupFlg,
    )
}
