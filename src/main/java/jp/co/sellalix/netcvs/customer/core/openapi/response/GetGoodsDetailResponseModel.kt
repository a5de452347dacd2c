package jp.co.sellalix.netcvs.customer.core.openapi.response

import eb.j_2

/**
 * OpenAPI レスポンス用。商品単形情報取得API
 */
data class GetGoodsDetailResponseModel(
  @j_2(name = "goodsDetail") val goodsDetail: GoodsDetailedInfoModel,
  @j_2(name = "loginFlag") val loginFlag: Boolean,
  @j_2(name = "liquorMessage") val liquorMessage: LiquorMessageInfoModel? = null,
  @j_2(name = "liquorSalesManagerSign") val liquorSalesManagerSign: LiquorSalesManagerSignInfoModel? = null,
  @j_2(name = "cigaretteMessage") val cigaretteMessage: CigaretteMessageInfoModel? = null
)
