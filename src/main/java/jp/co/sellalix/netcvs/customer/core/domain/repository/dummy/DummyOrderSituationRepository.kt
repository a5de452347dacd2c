/*
 * Implements OrderSituationRepository with fixed results: the situation list is always the preview
 * list, local cleanup only logs and raises a flag, and updating local state always returns the
 * same action without reading the API rows.
 */
package jp.co.sellalix.netcvs.customer.core.domain.repository.dummy

import jp.co.sellalix.netcvs.customer.core.domain.repository.OrderSituationAction
import jp.co.sellalix.netcvs.customer.core.domain.repository.OrderSituationRepository
import jp.co.sellalix.netcvs.customer.core.model.OrderSituationListRow
import jp.co.sellalix.netcvs.customer.core.model.previewOrderSituationList

import timber.log.Timber as Logger

class DummyOrderSituationRepository : OrderSituationRepository {

    override suspend fun getOrderSituation(): List<OrderSituationListRow> = previewOrderSituationList

    override suspend fun deleteUnnecessaryLocalOrderSituation(apiResult: List<OrderSituationListRow>) {
        Logger.d("deleteUnnecessaryLocalOrderSituation called")
        isCalledDeleteUnnecessaryLocalOrderSituation = true
    }

    /**
     * Stays true once set; nothing in this class resets it.
     */
    var isCalledDeleteUnnecessaryLocalOrderSituation = false

    override suspend fun updateLocalOrderSituation(apiResult: List<OrderSituationListRow>): OrderSituationAction =
        OrderSituationAction.ShowG27ButtonWithBadge
}
