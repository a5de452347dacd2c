/*
 * Holds one page of goods-list results together with its display flags. The factory in the
 * companion object builds it from a GetGoodsListResponse: it turns each raw goods entry into panel
 * data using the given s3Url and copies the next-page offset and every flag unchanged.
 */
package jp.co.sellalix.netcvs.customer.core.domain.usecase

import jp.co.sellalix.netcvs.customer.core.model.GetGoodsListResponse
import jp.co.sellalix.netcvs.customer.core.model.GoodsPanelData
import jp.co.sellalix.netcvs.customer.core.model.NextGoodsListOffset

data class InfiniteFetchGoodsList(
  val goodsList: List<GoodsPanelData>,
  val nextGoodsListOffset: NextGoodsListOffset?,
  val additionalDisplayGoodsFlag: Boolean,
  val loginFlag: Boolean,
  val liquorModalDisplayFlag: Boolean,
  val cigaretteModalDisplayFlag: Boolean,
  val cigaretteLinkDisplayFlag: Boolean,
  val liquorPurchaseLoginMessageDisplayFlag: Boolean
) {
  companion object {
    /**
     * The goods keep their response order. The response's nextParam becomes nextGoodsListOffset,
     * which may be null.
     */
    fun of(value: GetGoodsListResponse, s3Url: String): InfiniteFetchGoodsList {
      return InfiniteFetchGoodsList(
        value.goodsList.map { GoodsPanelData.of(it, s3Url) },
        value.nextParam,
        value.additionalDispGoodsFlag,
        value.loginFlag,
        value.liquorModalDispFlag,
        value.cigaretteModalDispFlag,
        value.cigaretteLinkDisplayFlag,
        value.liquorPurchaseLoginMessageDispFlag
      )
    }
  }
}
