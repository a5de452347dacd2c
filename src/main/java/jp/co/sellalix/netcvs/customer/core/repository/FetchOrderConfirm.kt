package jp.co.sellalix.netcvs.customer.core.repository

import jp.co.sellalix.netcvs.customer.core.openapi.response.COR023ResponseModel
import rg.z_2

/**
 * Takes no arguments and returns whatever aPICOR023 yields, without transformation.
 */
internal suspend fun DefaultOrderRepository.fetchOrderConfirm(): z_2<COR023ResponseModel> {
    return customerOrderApi.aPICOR023()
}
