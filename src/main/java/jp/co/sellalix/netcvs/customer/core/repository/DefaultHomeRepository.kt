/*
 * Implements HomeRepository by fetching home-screen data from CustomerGoodsApi and turning each
 * response into a domain model. Every method follows the same steps: it switches to the IO
 * dispatcher, makes the call through handleG90NetworkError, unwraps the response with
 * errorHandling, then maps the body. No state is shared between calls, so they can run in any
 * order.
 */
package jp.co.sellalix.netcvs.customer.core.repository

import jp.co.sellalix.netcvs.customer.core.analytics.CrashlyticsTracker
import jp.co.sellalix.netcvs.customer.core.domain.Dispatcher
import jp.co.sellalix.netcvs.customer.core.domain.SevenNowDispatchers
import jp.co.sellalix.netcvs.customer.core.domain.repository.HomeRepository
import jp.co.sellalix.netcvs.customer.core.model.FairDisplayType
import jp.co.sellalix.netcvs.customer.core.model.FairInfoList
import jp.co.sellalix.netcvs.customer.core.model.GoodsInfo
import jp.co.sellalix.netcvs.customer.core.model.HomeDeliveryInfoResponse
import jp.co.sellalix.netcvs.customer.core.model.HomeDisplayInfoListRow
import jp.co.sellalix.netcvs.customer.core.network.HandleG90NetworkError
import jp.co.sellalix.netcvs.customer.core.network.extension.errorHandling
import jp.co.sellalix.netcvs.customer.core.openapi.api.CustomerGoodsApi

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class DefaultHomeRepository(
    val customerGoodsApi: CustomerGoodsApi,
    private val handleG90NetworkError: HandleG90NetworkError,
    @Dispatcher(SevenNowDispatchers.IO) private val ioDispatcher: CoroutineDispatcher
) : HomeRepository {

    override suspend fun getDeliveryInfo(isNavigating: Boolean): HomeDeliveryInfoResponse = withContext(ioDispatcher) {
        val response = handleG90NetworkError(true) {
            customerGoodsApi.getDeliveryInfo()
        }
        val model = response.errorHandling(isNavigating)
        // Only the model conversion sits inside runCatching, so errors from the request or from
        // errorHandling propagate without this report. A conversion failure is sent to
        // Crashlytics, and getOrThrow then rethrows it so the caller still sees it.
        runCatching { HomeDeliveryInfoResponse.of(model) }.onFailure {
            CrashlyticsTracker.sendTracker(it, CrashlyticsTracker.ErrorIdType.SEVENNOW_APP_DATA_ACC_ERR)
        }.getOrThrow()
    }

    override suspend fun getFairInfo(fairDisplayType: FairDisplayType, isNavigating: Boolean): FairInfoList = withContext(ioDispatcher) {
        val response = handleG90NetworkError(true) {
            // The display type's apiParameter is the only argument sent with the request.
            customerGoodsApi.getFairInfo(fairDisplayType.apiParameter)
        }
        val model = response.errorHandling(isNavigating)
        runCatching { FairInfoList.of(model) }.onFailure {
            CrashlyticsTracker.sendTracker(it, CrashlyticsTracker.ErrorIdType.SEVENNOW_APP_DATA_ACC_ERR)
        }.getOrThrow()
    }

    /**
     * Unlike the other methods, this one takes no isNavigating flag, so errorHandling runs with
     * its default arguments.
     */
    override suspend fun getHomeDisplayInfo(): List<HomeDisplayInfoListRow> = withContext(ioDispatcher) {
        val response = handleG90NetworkError(true) {
            customerGoodsApi.getHomeDisplayInfo()
        }

        // A failing HomeDisplayInfoListRow.of is not reported to Crashlytics here; it propagates
        // directly to the caller.
        response.errorHandling().homeDisplayInfoList.map {
            HomeDisplayInfoListRow.of(it)
        }
    }

    override suspend fun getOrderHistoryGoodsInfoList(isNavigating: Boolean): List<GoodsInfo> = withContext(ioDispatcher) {
        // This is the only call that passes false to handleG90NetworkError; the other three pass
        // true.
        val response = handleG90NetworkError(false) {
            customerGoodsApi.getOrderHistoryGoodsInfoList()
        }

        response.errorHandling(isNavigating).orderHistoryGoodsInfoList.map {
            GoodsInfo.of(it)
        }
    }

}
