package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

/**
 * OpenAPI レスポンス用。商品単形情報取得API
 */
data class GetGoodsDetailResponseModel(
  @Json(name = "goodsDetail") val goodsDetail: GoodsDetailedInfoModel,
  @Json(name = "loginFlag") val loginFlag: Boolean,
  @Json(name = "liquorMessage") val liquorMessage: LiquorMessageInfoModel? = null,
  @Json(name = "liquorSalesManagerSign") val liquorSalesManagerSign: LiquorSalesManagerSignInfoModel? = null,
  @Json(name = "cigaretteMessage") val cigaretteMessage: CigaretteMessageInfoModel? = null
)
