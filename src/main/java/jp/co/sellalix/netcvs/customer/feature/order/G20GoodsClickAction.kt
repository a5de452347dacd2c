/*
 * Bundles the cart screen's goods callbacks into one object: clicks take a screen parameter, add
 * and remove report a goods name and quantity, delete reports only the name, and the cart button
 * gets panel data.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import jp.co.sellalix.netcvs.customer.core.model.GoodsPanelData
import jp.co.sellalix.netcvs.customer.core.model.screen.G18ScreenParam

class G20GoodsClickAction(
    val onClickGoods: (screenParam: G18ScreenParam) -> Unit,
    val onGoodsAdded: (goodsName: String, quantity: Int) -> Unit,
    val onGoodsRemoved: (goodsName: String, quantity: Int) -> Unit,
    val onGoodsDeleted: (goodsName: String) -> Unit,
    /**
     * お気に入りボタンのクリックされた時の処理です。
     *
     * 第1引数に商品コード、第2引数にお気に入り登録済みの場合はtrue、未登録の場合はfalseです。
     * 第3引数にはレコメンド領域で押下された場合はtrue、それ以外はfalseです。
     */
    val onClickFavoriteButton: (String, Boolean, Boolean) -> Unit,
    val onClickCartButton: (goodsData: GoodsPanelData) -> Unit
)
