/*
 * Maps cart goods and plain goods into the item record sent to Karte; both mappers are extensions
 * declared in the companion, so callers import them from it.
 */
package jp.co.sellalix.netcvs.customer.core.model.karte

import jp.co.sellalix.netcvs.customer.core.model.CartGoodsInfo
import jp.co.sellalix.netcvs.customer.core.model.GoodsInfo
import jp.co.sellalix.netcvs.customer.core.model.domain.Price

/**
 * カルテ連携における商品情報モデル
 *
 * @property itemId 商品ID
 */
data class GoodsDataForKarte(
    val itemId: String,
    val name: String,
    val price: Price?,
    val quantity: Int,
) {
    companion object {
        fun CartGoodsInfo.toGoodsDataForKarte(): GoodsDataForKarte {
            // Cigarettes take the tax-included price and other goods the tax-excluded one, each
            // falling back to its recommended price and staying null if both are missing.
            val price = if (cigaretteFlg) {
                taxInPrice ?: recommendedTaxInPrice
            } else {
                taxExPrice ?: recommendedTaxExPrice
            }
            // Quantity sums the added and picked counts, with null counted as zero.
            return GoodsDataForKarte(
                itemId = goodsCd,
                name = customerDisplayGoodsName.name,
                price = price,
                quantity = (addGoodsQuantity ?: 0) + (pickedGoodsQuantity ?: 0)
            )
        }

        fun GoodsInfo.toKarteFavoriteGoods(): GoodsDataForKarte {
            return GoodsDataForKarte(
                itemId = goodsCode,
                name = goodsName.name,
                price = null,
                quantity = 1
            )
        }
    }
}
