package jp.co.sellalix.netcvs.customer.core.domain.usecase

import jp.co.sellalix.netcvs.customer.core.model.CartListStatus
import jp.co.sellalix.netcvs.customer.core.model.G20GoodsErrorMessage
import jp.co.sellalix.netcvs.customer.core.model.GoodsRowData
import jp.co.sellalix.netcvs.customer.core.model.constant.ApiErrorCode

/**
 * 商品一覧更新結果
 *
 * @property cartListStatus カート内商品一覧の状態
 * @property addedGoodsList 最新の商品一覧 [G20CartGoodsPanelData]
 * @property pickedGoodsList 追加された商品一覧 [G20CartGoodsPanelData]のリスト
 * @property forYouRecommendationRowData おすすめ商品の Goods 情報を持つデータクラス
 * @property clientErrorCode 商品一覧更新時のエラーコード
 * @property g20GoodsErrorMessage G20商品エラーメッセージのリスト
 * @property plusButtonEnabled プラスボタンの活性状態
 */
data class G20UpdatedCartList(
    val cartListStatus: CartListStatus,
    val addedGoodsList: List<G20CartGoodsPanelData>,
    val pickedGoodsList: List<G20CartGoodsPanelData>,
    val forYouRecommendationRowData: GoodsRowData,
    val clientErrorCode: ApiErrorCode?,
    val g20GoodsErrorMessage: List<G20GoodsErrorMessage>,
    val plusButtonEnabled: Boolean,
)
