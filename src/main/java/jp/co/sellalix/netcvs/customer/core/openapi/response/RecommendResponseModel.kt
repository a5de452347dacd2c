package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

/**
 * 商品情報/Model
 *
 * @property recommendGoodsList おすすめ情報リスト
 */
data class RecommendResponseModel(
    /** おすすめ情報リスト */
    @Json(name = "recommendGoodsList")
    val recommendGoodsList: List<RecommendGoodsListRowModel>? = null,
)
