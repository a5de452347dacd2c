package jp.co.sellalix.netcvs.customer.core.openapi.response

import eb.j_2

/**
 * OpenAPI レスポンス用。商品一覧向けカテゴリで検索API
 */
data class GetGoodsListForCategorySearchResponseModel(
  @j_2(name = "categoryGoodsList") val categoryGoodsList: List<GetGoodsListForCategorySearchResponseCategoryGoodsListModel>,
  @j_2(name = "shelfDisplayGoodsCount") val shelfDisplayGoodsCount: Int,
  @j_2(name = "loginFlag") val loginFlag: Boolean,
  @j_2(name = "liquorModalDispFlag") val liquorModalDispFlag: Boolean,
  @j_2(name = "cigaretteModalDispFlag") val cigaretteModalDispFlag: Boolean,
  @j_2(name = "cigaretteLinkDisplayFlag") val cigaretteLinkDisplayFlag: Boolean,
  @j_2(name = "liquorPurchaseLoginMessageDispFlag") val liquorPurchaseLoginMessageDispFlag: Boolean
)
