/*
 * Wraps a GoodsPanelData with cart quantities so that two cart-info models map to one panel shape.
 * Both factories turn null quantities into zero, and a sold-out error message hides the quantity
 * counter.
 */
package jp.co.sellalix.netcvs.customer.core.domain.usecase

import jp.co.sellalix.netcvs.customer.core.model.CartGoodsInfo
import jp.co.sellalix.netcvs.customer.core.model.CartInitGoodsInfo
import jp.co.sellalix.netcvs.customer.core.model.GoodsPanelData

/**
 * G-20用のGoodsPanelData
 */
data class G20CartGoodsPanelData(
    val goodsPanelData: GoodsPanelData,
    val goodsCode: String,
    val quantity: Int,
    val addedQuantity: Int,     // 追加希望数
    val pickedQuantity: Int,    // 既にピック済み数
    val errorMessage: String? = null,
) {
    /**
     * True unless errorMessage contains 品切れ; a null message makes the safe call yield null, and !=
     * true turns that into true, so the counter shows.
     */
    val showCounter = errorMessage?.contains("品切れ") != true

    companion object {
        /**
         * errorMessage stays null here, so showCounter is always true for panels built from init
         * info.
         */
        fun of(value: CartInitGoodsInfo, s3Url: String) = G20CartGoodsPanelData(
            goodsPanelData = GoodsPanelData.of(value, s3Url),
            goodsCode = value.goodsCd,
            quantity = value.quantity ?: 0,
            addedQuantity = value.addGoodsQuantity ?: 0,
            pickedQuantity = value.pickedGoodsQuantity ?: 0,
        )

        /**
         * Maps the same fields as the init factory, but also passes the favorite flag on to
         * GoodsPanelData.
         */
        fun of(value: CartGoodsInfo, isFavorite: Boolean, s3Url: String) = G20CartGoodsPanelData(
            goodsPanelData = GoodsPanelData.of(value, isFavorite, s3Url),
            goodsCode = value.goodsCd,
            quantity = value.quantity ?: 0,
            addedQuantity = value.addGoodsQuantity ?: 0,
            pickedQuantity = value.pickedGoodsQuantity ?: 0,
        )
    }
}
