package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

/**
 * 取込み履歴(商品)取得(OpenAPI)レスポンスモデル。
 *
 * @param orderHistoryGoodsInfoList 取込み履歴一覧
 */
data class OrderHistoryGoodsInfoResponseModel(
    @Json(name = "orderHistoryGoodsInfoList")
    val orderHistoryGoodsInfoList: List<OrderHistoryGoodsInfoListRowModel>
)
