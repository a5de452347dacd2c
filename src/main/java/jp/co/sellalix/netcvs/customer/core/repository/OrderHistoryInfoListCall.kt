package jp.co.sellalix.netcvs.customer.core.repository

import jp.co.sellalix.netcvs.customer.core.openapi.response.COR001ResponseModel
import rg.z_2

/**
 * Passes the COR001 result straight back; nothing here checks it for errors.
 */
suspend fun DefaultOrderRepository.orderHistoryInfoListCall(): z_2<COR001ResponseModel> {
    return customerOrderApi.aPICOR001()
}
