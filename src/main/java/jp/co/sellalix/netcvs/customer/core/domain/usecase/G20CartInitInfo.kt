/*
 * Groups the cart's initial view info, the added and picked goods panel lists, a recommendation
 * goods row, an optional API error code and the dialog flags into one immutable value.
 */
package jp.co.sellalix.netcvs.customer.core.domain.usecase

import jp.co.sellalix.netcvs.customer.core.model.CartInitialViewInfo
import jp.co.sellalix.netcvs.customer.core.model.GoodsRowData
import jp.co.sellalix.netcvs.customer.core.model.constant.ApiErrorCode

data class G20CartInitInfo(
    val initialCartInfo: CartInitialViewInfo,
    val addedGoodsList: List<G20CartGoodsPanelData>,
    val pickedGoodsList: List<G20CartGoodsPanelData>,
    val forYouRecommendationRowData: GoodsRowData,
    val errorCode: ApiErrorCode?,
    val g20CartInitInfoDialog: G20CartInitInfoDialog
)
