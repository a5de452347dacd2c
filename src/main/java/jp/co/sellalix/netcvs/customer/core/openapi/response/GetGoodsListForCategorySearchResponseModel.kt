package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

/**
 * OpenAPI レスポンス用。商品一覧向けカテゴリで検索API
 */
data class GetGoodsListForCategorySearchResponseModel(
  @Json(name = "categoryGoodsList") val categoryGoodsList: List<GetGoodsListForCategorySearchResponseCategoryGoodsListModel>,
  @Json(name = "shelfDisplayGoodsCount") val shelfDisplayGoodsCount: Int,
  @Json(name = "loginFlag") val loginFlag: Boolean,
  @Json(name = "liquorModalDispFlag") val liquorModalDispFlag: Boolean,
  @Json(name = "cigaretteModalDispFlag") val cigaretteModalDispFlag: Boolean,
  @Json(name = "cigaretteLinkDisplayFlag") val cigaretteLinkDisplayFlag: Boolean,
  @Json(name = "liquorPurchaseLoginMessageDispFlag") val liquorPurchaseLoginMessageDispFlag: Boolean
)
