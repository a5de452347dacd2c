/*
 * getOrderSituation returns the same row list type that the local update and delete methods take
 * as apiResult.
 */
package jp.co.sellalix.netcvs.customer.core.domain.repository

import jp.co.sellalix.netcvs.customer.core.model.OrderSituationListRow

interface OrderSituationRepository {
    suspend fun getOrderSituation(): List<OrderSituationListRow>
    suspend fun updateLocalOrderSituation(
        apiResult: List<OrderSituationListRow>
    ): OrderSituationAction
    suspend fun deleteUnnecessaryLocalOrderSituation(apiResult: List<OrderSituationListRow>)
}
