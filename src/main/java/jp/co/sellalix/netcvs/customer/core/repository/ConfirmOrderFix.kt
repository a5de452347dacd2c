package jp.co.sellalix.netcvs.customer.core.repository

import jp.co.sellalix.netcvs.customer.core.openapi.response.COR017RequestModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.COR017ResponseModel
import rg.z_2

/**
 * The caller builds the whole COR017RequestModel; it is sent to aPICOR017 as given.
 */
internal suspend fun DefaultOrderRepository.confirmOrderFix(request: COR017RequestModel): z_2<COR017ResponseModel> {
    return customerOrderApi.aPICOR017(cOR017RequestModel = request)
}
