package jp.co.sellalix.netcvs.customer.core.repository

import jp.co.sellalix.netcvs.customer.core.model.ReorderRequest
import rg.z_2

/**
 * A null reorderRequest still makes the COR015 call, with request set to null.
 */
internal suspend fun DefaultOrderRepository.reorderRequestCall(reorderRequest: ReorderRequest?):z_2<Unit> =
    customerOrderApi.aPICOR015(
        request = reorderRequest?.toCOR015RequestModel()
    )
