package jp.co.sellalix.netcvs.customer.core.domain.usecase

import jp.co.sellalix.netcvs.customer.core.model.CartListStatus
import jp.co.sellalix.netcvs.customer.core.model.G20GoodsErrorMessage
import jp.co.sellalix.netcvs.customer.core.model.GoodsRowData
import jp.co.sellalix.netcvs.customer.core.model.constant.ApiErrorCode

/**
 * カート削除関連
 */
data class G20DeleteCartList(
    val cartListStatus : CartListStatus,
    val addedGoodsList : List<G20CartGoodsPanelData>,
    val pickedGoodsList : List<G20CartGoodsPanelData>,
    val forYouRecommendationRowData : GoodsRowData,
    val warningErrorCode : ApiErrorCode?,
    val g20GoodsErrorMessage : List<G20GoodsErrorMessage>
)
