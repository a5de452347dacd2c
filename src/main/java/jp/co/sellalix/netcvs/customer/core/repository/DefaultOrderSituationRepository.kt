/*
 * Fetches order situation rows from the API with the member's session token and reconciles them
 * with a local table of order keys and situations. The two update methods take rows of the type
 * getOrderSituation returns. updateLocalOrderSituation compares them with the stored entities,
 * picks a UI action and, when something changed, rewrites the whole table.
 * deleteUnnecessaryLocalOrderSituation drops stored entities whose key no longer appears. Both key
 * a row by orderNo, then codePaymentManagementNo, then an empty string. All work runs on the
 * injected IO dispatcher, and each DB failure is sent to Crashlytics before being rethrown.
 */
package jp.co.sellalix.netcvs.customer.core.repository

import jp.co.sellalix.netcvs.customer.core.analytics.CrashlyticsTracker
import jp.co.sellalix.netcvs.customer.core.database.dao.OrderSituationDao
import jp.co.sellalix.netcvs.customer.core.database.entity.OrderSituationEntity
import jp.co.sellalix.netcvs.customer.core.domain.Dispatcher
import jp.co.sellalix.netcvs.customer.core.domain.SevenNowDispatchers
import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.OrderSituationAction
import jp.co.sellalix.netcvs.customer.core.domain.repository.OrderSituationRepository
import jp.co.sellalix.netcvs.customer.core.model.OrderSituationListRow
import jp.co.sellalix.netcvs.customer.core.network.HandleG90NetworkError
import jp.co.sellalix.netcvs.customer.core.network.extension.errorHandling
import jp.co.sellalix.netcvs.customer.core.openapi.api.CustomerOtherApi
import jp.co.sellalix.netcvs.customer.core.openapi.response.OrderSituationListModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class DefaultOrderSituationRepository(
    private val orderSituationDao: OrderSituationDao,
    private val customerOtherApi: CustomerOtherApi,
    private val memberRepository: MemberRepository,
    private val handleG90NetworkError: HandleG90NetworkError,
    @Dispatcher(SevenNowDispatchers.IO) private val ioDispatcher: CoroutineDispatcher,
) : OrderSituationRepository {

    override suspend fun getOrderSituation(): List<OrderSituationListRow> =
        withContext(ioDispatcher) {
            val appSessionToken = memberRepository.getAppSessionToken()
            // The call runs through handleG90NetworkError and its result through errorHandling;
            // the cast that follows throws ClassCastException if the result is another type.
            val response = handleG90NetworkError(true, {
                customerOtherApi.getOrderSituation(
                    appSessionToken
                )
            })
            (response.errorHandling(true) as OrderSituationListModel).let {
                // A null orderSituationList gives an empty list, never null.
                it.orderSituationList?.map { orderSituationRow ->
                    OrderSituationListRow.of(
                        orderSituationRow
                    )
                } ?: listOf()
            }
        }

    override suspend fun updateLocalOrderSituation(apiResult: List<OrderSituationListRow>) =
        withContext(ioDispatcher) {
            // NoAction survives only when no row counts as changed.
            var action: OrderSituationAction = OrderSituationAction.NoAction
            val localData = try {
                orderSituationDao.getAll()
            } catch (e: Throwable) {
                CrashlyticsTracker.sendTracker(
                    e, CrashlyticsTracker.ErrorIdType.SEVENNOW_APP_DB_ACC_ERR
                )
                throw e
            }
            // Rows are checked in order. A changed row that needs the modal wins and ends the
            // loop; any other changed row sets the badge action, which later unchanged rows never
            // reset. Example: stored ("A","10"), rows ("A","11") then ("B","18") with neither
            // orderStatus 21 nor 22: A sets the badge, B sets ShowG27Modal through situation 18,
            // and the loop stops.
            for (row in apiResult) {
                if (!isChanged(row, localData)) continue
                if (shouldShowG27Modal(row)) {
                    action = OrderSituationAction.ShowG27Modal
                    break
                }
                action = OrderSituationAction.ShowG27ButtonWithBadge
            }
            // On any change the table is cleared and refilled with every API row, not just the
            // changed ones, so the next comparison runs against this result.
            if (action != OrderSituationAction.NoAction) {
                try {
                    orderSituationDao.deleteAll()
                } catch (e: Throwable) {
                    CrashlyticsTracker.sendTracker(
                        e, CrashlyticsTracker.ErrorIdType.SEVENNOW_APP_DB_ACC_ERR
                    )
                    throw e
                }
                apiResult.forEach { row ->
                    try {
                        orderSituationDao.upsert(
                            OrderSituationEntity(
                                orderNo = row.orderNo ?: row.codePaymentManagementNo ?: "",
                                orderStatus = row.orderSituation

                            )
                        )
                    } catch (e: Throwable) {
                        CrashlyticsTracker.sendTracker(
                            e, CrashlyticsTracker.ErrorIdType.SEVENNOW_APP_DB_ACC_ERR
                        )
                        throw e
                    }
                }
            }
            action
        }
    /**
     * When stored data exists, a row counts as changed if no stored entity equals one built from
     * its key and orderSituation, so a new key and a new situation for a known key both count.
     */
    private fun isChanged(
        row: OrderSituationListRow,
        localData: List<OrderSituationEntity>,
    ): Boolean {
        return if (localData.isEmpty()) {
            true
        } else {
            if (row.orderNo == null && row.orderSituation == "17") {// keyed by the code payment management number
                localData.contains(
                    OrderSituationEntity(
                        row.codePaymentManagementNo ?: "",
                        row.orderSituation
                    )
                )
            } else {
                localData.contains(
                    OrderSituationEntity(
                        row.orderNo ?: row.codePaymentManagementNo ?: "",
                        row.orderSituation
                    )
                )
            }
        }.not()
    }

    // Order status 21/22 or situation 17-20 calls for the G27 modal
    private fun shouldShowG27Modal(row: OrderSituationListRow) =
        listOf("21", "22").contains(row.orderStatus) || listOf(
            "17", "18", "19", "20"
        ).contains(row.orderSituation)

    /**
     * An entity is deleted when no API row yields its orderNo through the same key fallback.
     * Example: stored "A" and "B" with rows keyed only "A" removes "B". An empty apiResult removes
     * every stored entity.
     */
    override suspend fun deleteUnnecessaryLocalOrderSituation(apiResult: List<OrderSituationListRow>) =
        withContext(ioDispatcher) {
            // The outer catch also reports and rethrows failures of getAll itself.
            try {
                for (data in orderSituationDao.getAll()) {
                    val found = apiResult.any { row ->
                        (row.orderNo ?: row.codePaymentManagementNo ?: "") == data.orderNo
                    }

                    if (!found) {
                        try {
                            orderSituationDao.delete(data)
                        } catch (e: Throwable) {
                            CrashlyticsTracker.sendTracker(
                                e,
                                CrashlyticsTracker.ErrorIdType.SEVENNOW_APP_DB_ACC_ERR
                            )
                            throw e
                        }
                    }
                }
            } catch (e: Throwable) {
                CrashlyticsTracker.sendTracker(
                    e,
                    CrashlyticsTracker.ErrorIdType.SEVENNOW_APP_DB_ACC_ERR
                )
                throw e
            }
        }
}
