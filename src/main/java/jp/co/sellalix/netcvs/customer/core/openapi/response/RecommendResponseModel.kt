package jp.co.sellalix.netcvs.customer.core.openapi.response

import eb.JsonName

/**
 * 商品情報/Model
 *
 * @property recommendGoodsList おすすめ情報リスト
 */
data class RecommendResponseModel(
    /** おすすめ情報リスト */
    @JsonName("recommendGoodsList")
    val recommendGoodsList: List<RecommendGoodsListRowModel>? = null,
)
