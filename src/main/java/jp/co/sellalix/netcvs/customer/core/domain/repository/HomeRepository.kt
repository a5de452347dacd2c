/*
 * Declares the home screen data contract as suspend calls: display rows, fair info for a given
 * FairDisplayType, delivery info, and goods from order history.
 */
package jp.co.sellalix.netcvs.customer.core.domain.repository

import jp.co.sellalix.netcvs.customer.core.model.FairDisplayType
import jp.co.sellalix.netcvs.customer.core.model.FairInfoList
import jp.co.sellalix.netcvs.customer.core.model.GoodsInfo
import jp.co.sellalix.netcvs.customer.core.model.HomeDeliveryInfoResponse
import jp.co.sellalix.netcvs.customer.core.model.HomeDisplayInfoListRow

interface HomeRepository {
    suspend fun getHomeDisplayInfo(): List<HomeDisplayInfoListRow>

    suspend fun getFairInfo(fairDisplayType: FairDisplayType, isNavigating: Boolean = false): FairInfoList
    /**
     * This call and the order history goods call return nullable types, so callers must handle
     * null.
     */
    suspend fun getDeliveryInfo(isNavigating: Boolean = false): HomeDeliveryInfoResponse?
    suspend fun getOrderHistoryGoodsInfoList(isNavigating: Boolean = false): List<GoodsInfo>?
}
