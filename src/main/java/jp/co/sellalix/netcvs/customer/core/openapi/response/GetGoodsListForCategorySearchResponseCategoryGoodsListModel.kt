package jp.co.sellalix.netcvs.customer.core.openapi.response

import eb.j_2

/**
 * OpenAPI レスポンス用。商品グループ
 */
data class GetGoodsListForCategorySearchResponseCategoryGoodsListModel(
  @j_2(name = "categoryCode") val categoryCode: String,
  @j_2(name = "categoryHierarchyDiv") val categoryHierarchyDiv: String,
  @j_2(name = "goodsList") val goodsList: List<GoodsListForCategorySearchRowModel>
)
