/*
 * Sends a reorder request through aPICOR015 and returns the raw response unchecked.
 */
package jp.co.sellalix.netcvs.customer.core.repository

import jp.co.sellalix.netcvs.customer.core.model.ReorderRequest
import retrofit2.Response

/**
 * A null reorderRequest is sent as a null body without conversion.
 */
internal suspend fun DefaultOrderRepository.reorderRequestCall(reorderRequest: ReorderRequest?):Response<Unit> =
    customerOrderApi.aPICOR015(
        coR015RequestModel = reorderRequest?.toCOR015RequestModel()
    )
