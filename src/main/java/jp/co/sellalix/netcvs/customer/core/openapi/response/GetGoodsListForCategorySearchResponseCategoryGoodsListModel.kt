package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

/**
 * OpenAPI レスポンス用。商品グループ
 */
data class GetGoodsListForCategorySearchResponseCategoryGoodsListModel(
  @Json(name = "categoryCode") val categoryCode: String,
  @Json(name = "categoryHierarchyDiv") val categoryHierarchyDiv: String,
  @Json(name = "goodsList") val goodsList: List<GoodsListForCategorySearchRowModel>
)
