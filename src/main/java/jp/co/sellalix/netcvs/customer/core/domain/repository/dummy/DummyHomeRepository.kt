/*
 * Implements HomeRepository with canned preview data: the fair, display and order-history queries
 * return fixed objects regardless of their arguments. The delivery-info query picks one of four
 * preset responses at random on every call. Nothing is stored, so calls are independent and may
 * come in any order.
 */
package jp.co.sellalix.netcvs.customer.core.domain.repository.dummy

import jp.co.sellalix.netcvs.customer.core.domain.repository.HomeRepository
import jp.co.sellalix.netcvs.customer.core.model.FairDisplayType
import jp.co.sellalix.netcvs.customer.core.model.FairInfoList
import jp.co.sellalix.netcvs.customer.core.model.GoodsInfo
import jp.co.sellalix.netcvs.customer.core.model.HomeDeliveryInfoResponse
import jp.co.sellalix.netcvs.customer.core.model.HomeDisplayInfoListRow
import jp.co.sellalix.netcvs.customer.core.model.previewFairInfoList
import jp.co.sellalix.netcvs.customer.core.model.previewGoodsInfoList
import jp.co.sellalix.netcvs.customer.core.model.previewHomeDeliveryInfoOutOfHours
import jp.co.sellalix.netcvs.customer.core.model.previewHomeDeliveryInfoResponse
import jp.co.sellalix.netcvs.customer.core.model.previewHomeDeliveryInfoResponseForRiceStore
import jp.co.sellalix.netcvs.customer.core.model.previewHomeDeliveryInfoStopped
import jp.co.sellalix.netcvs.customer.core.model.previewHomeDisplayInfo
import timber.log.Timber as AppLogger

class DummyHomeRepository : HomeRepository {
    override suspend fun getDeliveryInfo(isNavigating: Boolean): HomeDeliveryInfoResponse? {
        // Picks uniformly from four candidates: the base response, two copies whose first copy
        // parameter is replaced by the out-of-hours or stopped value, and the rice-store response.
        // Two calls may return different variants, and although the return type allows null, none
        // of the candidates is null.
        val response = listOf(
            previewHomeDeliveryInfoResponse,
            previewHomeDeliveryInfoResponse.copy(previewHomeDeliveryInfoOutOfHours),
            previewHomeDeliveryInfoResponse.copy(previewHomeDeliveryInfoStopped),
            previewHomeDeliveryInfoResponseForRiceStore,
        ).random()

        // Logs the chosen variant at debug level, so the random pick can be traced.
        AppLogger.d("getDeliveryInfo=$response executed.")

        return response
    }

    /**
     * The display type and navigation flag are ignored, and the same fair list comes back every
     * time.
     */
    override suspend fun getFairInfo(fairDisplayType: FairDisplayType, isNavigating: Boolean): FairInfoList {
        return previewFairInfoList
    }

    override suspend fun getHomeDisplayInfo(): List<HomeDisplayInfoListRow> {
        return previewHomeDisplayInfo
    }

    override suspend fun getOrderHistoryGoodsInfoList(isNavigating: Boolean): List<GoodsInfo> {
        return previewGoodsInfoList
    }

}
